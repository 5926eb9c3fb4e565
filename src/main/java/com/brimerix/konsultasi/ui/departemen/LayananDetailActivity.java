/*
 * Shows one category's name and description, taken from the "NAMA_KATEGORI" and "KET_KATEGORI"
 * intent extras, with no network call. onCreate binds the two text views, sets the title and up
 * button, and writes the extras into them. The up button and the back key both start
 * LayananActivity and finish this screen, so going back creates the list again through its
 * onCreate and reloads it from the server.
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

public class LayananDetailActivity extends AppCompatActivity {

    @BindView(R.id.tvNamaKategori)
    TextView tvNamaKategori;
    @BindView(R.id.tvKetKategori)
    TextView tvKetKategori;

    SessionManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layanan_detail);
        ButterKnife.bind(this);

        manager = new SessionManager(this);

        // getStringExtra returns null when the extra is absent, and a TextView shows null text as
        // empty.
        String namaKategori = getIntent().getStringExtra("NAMA_KATEGORI");
        String ketKategori = getIntent().getStringExtra("KET_KATEGORI");

        // requireNonNull throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("LPSE");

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
            // Unlike the back-key path, this start sets no intent flags.
            case android.R.id.home:
                startActivity(new Intent(this, LayananActivity.class));
                LayananDetailActivity.this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Intercepts back on key release so it opens the list screen instead of the default back
        // step; returning true stops further handling, and other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(this, LayananActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            LayananDetailActivity.this.finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
