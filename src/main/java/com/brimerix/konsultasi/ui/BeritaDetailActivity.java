/*
 * Shows one item passed in through the launching Intent. The "DATA_JUDUL" and "DATA_TANGGAL"
 * extras go into plain text views, and "DATA_JUDUL" also becomes the action bar title. The
 * "DATA_GAMBAR" and "DATA_ISI" extras are HTML strings rendered in two WebViews. Both the up arrow
 * and the back key leave by starting MainActivity and finishing this activity.
 */
package com.brimerix.konsultasi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;

import java.util.Objects;

public class BeritaDetailActivity extends AppCompatActivity {

    TextView tvJudulBerita, tvTanggalBerita;
    String fileUri;
    /**
     * ivGambarBerita is a WebView fed through loadData, so the "DATA_GAMBAR" extra has to be HTML
     * markup rather than a bare image address.
     */
    WebView ivGambarBerita, wvIsiBerita;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_berita_detail);

        String judul = getIntent().getStringExtra("DATA_JUDUL");
        String gambar = getIntent().getStringExtra("DATA_GAMBAR");
        String isi = getIntent().getStringExtra("DATA_ISI");
        String tanggal = getIntent().getStringExtra("DATA_TANGGAL");

        // The activity needs a theme that supplies an action bar: requireNonNull throws here
        // otherwise, before the null check below is reached.
        Objects.requireNonNull(getSupportActionBar()).setTitle(judul);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ivGambarBerita = findViewById(R.id.ivGambarBerita);
        tvJudulBerita = findViewById(R.id.tvJudulBerita);
        tvTanggalBerita = findViewById(R.id.tvTanggalBerita);
        wvIsiBerita = findViewById(R.id.wvIsiBerita);

        tvJudulBerita.setText(judul);
        tvTanggalBerita.setText(tanggal);

        ivGambarBerita.getSettings().setJavaScriptEnabled(true);
        // Both WebViews take their extras as inline HTML text with UTF-8 encoding; nothing is
        // fetched by URL here.
        ivGambarBerita.loadData(gambar, "text/html; charset=utf-8", "UTF-8");
        wvIsiBerita.getSettings().setJavaScriptEnabled(true);
        wvIsiBerita.loadData(isi, "text/html; charset=utf-8", "UTF-8");
    }

    // action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back key release, so the default back handling is skipped
        // and MainActivity is started instead.
        if (keyCode ==  KeyEvent.KEYCODE_BACK){
            startActivity(new Intent(BeritaDetailActivity.this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
