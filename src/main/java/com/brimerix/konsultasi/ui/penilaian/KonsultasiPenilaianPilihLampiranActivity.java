/*
 * Opens with a consultation number, detail number and label taken from Intent extras. It binds a
 * progress bar, label, list and refresh layout, centers the label and links pull-to-refresh to
 * ShowFotoVideo. ShowFotoVideo runs once on create and again on each refresh, and each time it
 * re-reads the phone and email from SessionManager. Both the up button and the hardware back key
 * open MainActivity and finish this screen.
 */
package com.brimerix.konsultasi.ui.penilaian;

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

public class KonsultasiPenilaianPilihLampiranActivity extends AppCompatActivity {

    SessionManager manager;
    /**
     * The session fields are filled in onCreate; nomor, nomor_detail and ket come from
     * NOMOR_NILAI, NOMOR_DETAIL_NILAI and KET_NILAI.
     */
    String nama, email, telp, status,nomor,nomor_detail,ket;
    String statuss,mytab;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvFound)
    TextView tvFound;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_penilaian_pilih_lampiran);
        // The views are bound here, so they can only be used after this line.
        ButterKnife.bind(this);

        nomor = getIntent().getStringExtra("NOMOR_NILAI");
        nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_NILAI");
        ket = getIntent().getStringExtra("KET_NILAI");

        tvFound.setGravity(Gravity.CENTER);

        manager = new SessionManager(KonsultasiPenilaianPilihLampiranActivity.this);
        // manager is created just above this call because ShowFotoVideo reads from it; swapping
        // the two lines would leave manager null.
        ShowFotoVideo();

        refresh.setColorSchemeResources(R.color.sumsel_700);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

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
     * Exceptions from the session getters are printed and swallowed, which leaves telp and email
     * with their earlier values.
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
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Leaving goes to MainActivity rather than the previous screen. CLEAR_TOP removes any
            // activities above an existing MainActivity in the task.
            Intent intent = new Intent(KonsultasiPenilaianPilihLampiranActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key does the same as the up button and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(KonsultasiPenilaianPilihLampiranActivity.this, MainActivity.class);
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
