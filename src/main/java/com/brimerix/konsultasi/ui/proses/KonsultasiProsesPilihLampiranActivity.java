/*
 * Screen that takes a consultation's number, detail number and description from the launching
 * intent, binds its views with ButterKnife and reads the user's phone and email from
 * SessionManager through ShowFotoVideo, once at creation and again on each pull to refresh. The
 * user's name and status are also read at creation, after the first ShowFotoVideo call. The action
 * bar's home button and a released back key both open MainActivity with clear-top and finish this
 * screen.
 */
package com.brimerix.konsultasi.ui.proses;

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

public class KonsultasiProsesPilihLampiranActivity extends AppCompatActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tvFound)
    TextView tvFound;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    String nomor, ket, mytab, nomor_detail, status;
    String statuss, telp, email, nama;

    SessionManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_proses_pilih_lampiran);

        // Binding has to happen before any bound field is touched; tvFound and refresh are used
        // further down and are only set by this call.
        ButterKnife.bind(this);
        // The keys NOMOR_PROSES, NOMOR_DETAIL_PROSES and KET_PROSES are read as strings; a missing
        // extra leaves the field null.
        nomor = getIntent().getStringExtra("NOMOR_PROSES");
        nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_PROSES");
        ket = getIntent().getStringExtra("KET_PROSES");

        tvFound.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

        // The manager must exist before ShowFotoVideo runs, since that method reads the session
        // through it.
        manager = new SessionManager(this);
        ShowFotoVideo();

        refresh.setColorSchemeResources(R.color.sumsel_700);
        // Each pull reruns ShowFotoVideo, which reads the session values again.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

        // An exception from any session read is printed, and the fields not yet read keep their
        // earlier values.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads only phone and email from the session; a failing read is printed and does not stop the
     * screen.
     */
    private void ShowFotoVideo() {
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the id the action bar gives its Up button.
        if (id == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
            // removed instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true for the back key keeps super.onKeyUp from also handling it, so the only
        // effect is the jump to MainActivity.
        if (keyCode ==  KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(KonsultasiProsesPilihLampiranActivity.this, MainActivity.class);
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
