/*
 * Screen started with NOMOR_SELESAI, NOMOR_DETAIL_SELESAI and KET_SELESAI extras that lays out a
 * list, a loading bar and a centered tvFound text but loads nothing into them. ShowFotoVideo runs
 * on start and on every pull-to-refresh, and it only rereads telp and email from SessionManager.
 * Up and Back both open MainActivity and finish this screen.
 */
package com.brimerix.konsultasi.ui.selesai;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.help.SessionManager;

public class KonsultasiSelesaiPilihLampiranActivity extends AppCompatActivity {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvFound)
    TextView tvFound;
    @BindView(R.id.rvList)
    RecyclerView rvList;



    String telp,nomor, nomor_detail, ket, status, nama, mytab, statuss,email;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    SessionManager manager;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_selesai_pilih_lampiran);
        // Must come before tvFound and refresh are used, since they stay null until bound.
        ButterKnife.bind(this);
        nomor = getIntent().getStringExtra("NOMOR_SELESAI");
        nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_SELESAI");
        ket = getIntent().getStringExtra("KET_SELESAI");
        tvFound.setGravity(Gravity.CENTER);
        // Created before ShowFotoVideo, which reads the session through it.
        manager = new SessionManager(this);
        ShowFotoVideo();

        refresh.setColorSchemeResources(R.color.sumsel_700);
        // A swipe reruns ShowFotoVideo.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

        // A failure while reading the session is printed and ignored, leaving the fields
        // unchanged.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rereads telp and email only; it touches no view and makes no request.
     */
    private void ShowFotoVideo() {
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Up returns to MainActivity with no extras, and finish removes this screen.
            Intent intent = new Intent(KonsultasiSelesaiPilihLampiranActivity.this, MainActivity.class);
            // setFlags overwrites the previous flags, so the intent ends with
            // FLAG_ACTIVITY_NO_HISTORY plus the CLEAR_TOP added next.
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When the Back key is released it follows the same route as Up; other keys keep the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(KonsultasiSelesaiPilihLampiranActivity.this, MainActivity.class);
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
