/*
 * Shows one category's name and description from the "NAMA_KATEGORI" and "KET_KATEGORI" intent
 * extras, with the title "PEMBINAAN". onCreate binds the two text views, sets the action bar and
 * writes the extras into them without any server call. The up button and the back key both start
 * PembinaanActivity and finish this screen, so returning runs the list's onCreate, which fetches
 * its data again.
 */
package com.brimerix.konsultasi.ui.departemen;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.help.SessionManager;

import java.util.Objects;

public class PembinaanDetailActivity extends AppCompatActivity {

    @BindView(R.id.tvNamaKategori)
    TextView tvNamaKategori;
    @BindView(R.id.tvKetKategori)
    TextView tvKetKategori;

    SessionManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pembinaan_detail);
        ButterKnife.bind(this);

        manager = new SessionManager(this);

        // Either value is null when the extra was not supplied, and the TextView then shows empty
        // text.
        String namaKategori = getIntent().getStringExtra("NAMA_KATEGORI");
        String ketKategori = getIntent().getStringExtra("KET_KATEGORI");

        // requireNonNull throws if no action bar exists for this theme.
        Objects.requireNonNull(getSupportActionBar()).setTitle("PEMBINAAN");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        tvNamaKategori.setText(namaKategori);
        tvKetKategori.setText(ketKategori);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Starts the list screen with no intent flags, unlike the back-key path below.
            case android.R.id.home:
                startActivity(new Intent(this, PembinaanActivity.class));
                PembinaanDetailActivity.this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back on key release opens the list screen instead of the default back step; returning
        // true ends handling, and other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(this, PembinaanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            PembinaanDetailActivity.this.finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
