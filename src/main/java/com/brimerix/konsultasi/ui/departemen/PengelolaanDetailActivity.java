/*
 * Shows a name and a description, received as the NAMA_KATEGORI and KET_KATEGORI intent extras, in
 * two text views under the title PENGADAAN. No network call is made; the screen shows only what
 * the caller passed in. Up and back both start PengelolaanActivity and finish this screen, so
 * leaving it always goes to the list screen.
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

public class PengelolaanDetailActivity extends AppCompatActivity {

    @BindView(R.id.tvNamaKategori)
    TextView tvNamaKategori;
    @BindView(R.id.tvKetKategori)
    TextView tvKetKategori;

    SessionManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengelolaan_detail);
        ButterKnife.bind(this);
        manager = new SessionManager(this);
        // getStringExtra returns null when an extra is absent, and setText with null shows an
        // empty view instead of failing.
        String namaKategori = getIntent().getStringExtra("NAMA_KATEGORI");
        String ketKategori = getIntent().getStringExtra("KET_KATEGORI");

        // Throws NullPointerException if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("PENGADAAN");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        tvNamaKategori.setText(namaKategori);
        tvKetKategori.setText(ketKategori);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up starts PengelolaanActivity with no flags, unlike the back key handler below.
            Intent intent = new Intent(PengelolaanDetailActivity.this, PengelolaanActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back adds CLEAR_TOP, so activities above an existing PengelolaanActivity in the task are
        // cleared before this screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(PengelolaanDetailActivity.this, PengelolaanActivity.class);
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
