/*
 * Shows the attachments of one consultation. The nomor, judul and kode arrive as Intent extras,
 * the user's phone and email come from SessionManager, and all four go to
 * getKonsultasiUserBaruLampiran on the shared Retrofit service. A reply with isSuccess true builds
 * a new AdapterKonsultasiBaruLampiran for the list, while false shows tvFound. Pulling the
 * SwipeRefreshLayout reruns the same request with the same extras. Up and back start
 * KonsultasiBaruActivity and finish this one.
 */
package com.brimerix.konsultasi.ui.baru;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.adapter.baru.AdapterKonsultasiBaruLampiran;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiLampiran;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiLampiran;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonsultasiBaruLampiranActivity extends AppCompatActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tvFound)
    TextView tvFound;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * nomor, judul and kode are set once from the extras and reused by every reload. The status
     * field holds the session value and is separate from the boolean status inside onResponse,
     * which shadows it.
     */
    String kode, nomor, judul, status;
    String telp, email, nama;

    SessionManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with KonsultasiBaruPilihLampiranActivity, so both rely on the same
        // progressBar, tvFound, rvList and refresh ids.
        setContentView(R.layout.activity_konsultasi_baru_pilih_lampiran);

        ButterKnife.bind(this);
        // A missing extra leaves its field null, and that same null is reused on every reload.
        nomor = getIntent().getStringExtra("NOMOR_BARU");
        judul = getIntent().getStringExtra("JUDUL_BARU");
        kode = getIntent().getStringExtra("KODE_BARU");

        tvFound.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

        // manager has to exist before ShowFotoVideo below, which reads the credentials from it.
        manager = new SessionManager(this);

        Objects.requireNonNull(getSupportActionBar()).setTitle(judul);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ShowFotoVideo();

        refresh.setColorSchemeResources(R.color.sumsel_700);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

        // nama and status are read only here; telp and email are read again by each ShowFotoVideo
        // call.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void ShowFotoVideo() {
        // A session read that throws is only printed, and telp and email then keep their earlier
        // values, which are null before the first successful read.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Arguments are passed as telp, email, nomor and kode, in the order of the service method.
        Call<ResponseKonsultasiLampiran> call = ConfigRetrofit.getInstance().getKonsultasiUserBaruLampiran(telp, email, nomor, kode);
        call.enqueue(new Callback<ResponseKonsultasiLampiran>() {
            @Override
            public void onResponse(Call<ResponseKonsultasiLampiran> call, Response<ResponseKonsultasiLampiran> response) {
                if (response.isSuccessful()){
                    boolean status = response.body().isIsSuccess();
                    List<DataItemKonsultasiLampiran> list = response.body().getData();
                    if (status){
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        // Each successful reply replaces the adapter with a new one built from the
                        // returned list.
                        rvList.setHasFixedSize(true);
                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiBaruLampiranActivity.this));
                        AdapterKonsultasiBaruLampiran adapter = new AdapterKonsultasiBaruLampiran(list,KonsultasiBaruLampiranActivity.this);
                        rvList.setAdapter(adapter);
                        tvFound.setVisibility(TextView.GONE);
                    }else {
                        // With isSuccess false, tvFound is shown but any list from an earlier load
                        // stays on screen.
                        tvFound.setVisibility(TextView.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);

                    }

                }else {
                    // A non-2xx reply only stops the loading indicators.
                    progressBar.setVisibility(View.GONE);
                    refresh.setRefreshing(false);
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseKonsultasiLampiran> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                refresh.setRefreshing(false);
                // String.valueOf turns a null failure message into the text "null" instead of
                // passing null to Log.d.
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    // action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up goes to KonsultasiBaruActivity; CLEAR_TOP removes activities above an existing
            // instance of it in the task.
            Intent intent = new Intent(this, KonsultasiBaruActivity.class);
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
        // Consumes the back release so the default back handling does not also run.
        if (keyCode ==  KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(KonsultasiBaruLampiranActivity.this, KonsultasiBaruActivity.class);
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
