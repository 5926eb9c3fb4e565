/*
 * Displays the logged-in user's profile using only values cached in SessionManager, with no
 * network call, and links to the password-change screen. onCreate reads name, email, phone, agency
 * and status once, so changes to the session while this screen is open are not shown. The password
 * button and the back key start another activity and finish this one. The Up button goes to
 * MainActivity without any flags.
 */
package com.brimerix.konsultasi.ui.profil;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.help.SessionManager;

import java.util.Objects;

public class ProfilActivity extends AppCompatActivity {
    SessionManager manager;
    @BindView(R.id.tvInstansi)
    TextView tvInstansi;
    @BindView(R.id.tvNama)
    TextView tvNama;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvTelp)
    TextView tvTelp;
    @BindView(R.id.tvStatusUser)
    TextView tvStatusUser;
    @BindView(R.id.btnUbahPassword)
    TextView btnUbahPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profil);
        ButterKnife.bind(this);

        manager = new SessionManager(this);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if the theme has no action bar, so this screen depends on one.
        Objects.requireNonNull(actionBar).setTitle("Profil");
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // huruf pertama status menjadi kapital, sisanya huruf kecil
        String value = manager.getUSER_STATUS().substring(0, 1).toUpperCase() + manager.getUSER_STATUS().substring(1).toLowerCase();
        // value, computed just above, keeps the first character upper case and lowers the rest,
        // e.g. "aDMIN" becomes "Admin"; an empty status makes substring(0, 1) throw and a null one
        // throws NullPointerException, before any text is set.
        tvNama.setText(manager.getUSER_NAMA().toUpperCase());
        tvEmail.setText(manager.getUSER_EMAIL());
        tvTelp.setText(manager.getUSER_TELP());
        tvInstansi.setText(manager.getUSER_INSTANSI());
        tvStatusUser.setText(value);

        btnUbahPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is finished when leaving, and UbahPasswordActivity comes back by
                // starting a new ProfilActivity, which reloads the session values.
                Intent intent = new Intent(ProfilActivity.this, UbahPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });


    }

    //NOTE = Panggil atau Inisialisasi MENU
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike the back key, Up starts MainActivity with no flags, so it may sit on top of
            // an existing MainActivity instance.
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // BACK is handled on key up and consumed, so it opens MainActivity with NO_HISTORY and
        // CLEAR_TOP instead of the default back step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
