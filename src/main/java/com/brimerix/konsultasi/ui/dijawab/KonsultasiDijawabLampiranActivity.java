/*
 * Loads the attachment list of one answered consultation and shows it in a RecyclerView with
 * swipe-to-refresh. The consultation is fixed when the screen is created, from the NOMOR_DIJAWAB
 * and KODE_DIJAWAB extras. Each request also carries the phone and email read from SessionManager.
 * onCreate starts the first load through ShowFotoVideo, and every pull calls it again. The
 * Retrofit callback stops the spinners and then installs a new adapter, shows tvFound, or leaves
 * the list as it was.
 */
package com.brimerix.konsultasi.ui.dijawab;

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
import com.brimerix.konsultasi.adapter.dijawab.AdapterKonsultasiDijawabLampiran;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiLampiran;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiLampiran;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the attachments of one answered consultation, chosen by the number and code in the intent
 * extras.
 */
public class KonsultasiDijawabLampiranActivity extends AppCompatActivity {

    /**
     * Gets a new layout manager and adapter on each successful load.
     */
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Visible only after an answer with isSuccess false.
     */
    @BindView(R.id.tvFound)
    TextView tvFound;

    /**
     * nomor and kode are read once and sent with every load, so each pull reloads the same
     * consultation. telp and email are read from the session again before each load. judul only
     * sets the title.
     */
    String judul, nomor, kode, email, telp, nama, status;
    SessionManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_dijawab_pilih_lampiran);
        ButterKnife.bind(this);

        nomor = getIntent().getStringExtra("NOMOR_DIJAWAB");
        judul = getIntent().getStringExtra("JUDUL_DIJAWAB");
        kode = getIntent().getStringExtra("KODE_DIJAWAB");

        tvFound.setGravity(Gravity.CENTER);
        // Must be created before ShowFotoVideo, which reads the phone and email from it.
        manager = new SessionManager(this);
        // If JUDUL_DIJAWAB is missing, the title is set to null. This line throws if the theme
        // gives no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(judul);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The first load is queued here, before the try block below runs, so it takes the phone
        // and email that ShowFotoVideo reads itself.
        ShowFotoVideo();
        refresh.setColorSchemeResources(R.color.sumsel_700);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull starts a separate request, and its callback stops the spinner in every
                // outcome.
                ShowFotoVideo();
            }
        });
        // These reads run after the first load is already queued. If one throws, the stack trace
        // is printed and the fields keep their earlier values.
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
     * Reads the phone and email from the session, then queues one request keyed by them plus nomor
     * and kode. If the session read throws, the previous telp and email go into the request; on
     * the first call those are still null.
     */
    private void ShowFotoVideo() {

        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getInstance builds a new Retrofit with the base URL read at this moment, so a change to
        // the konsultasi.server property takes effect at the next load.
        Call<ResponseKonsultasiLampiran> call = ConfigRetrofit.getInstance().getKonsultasiUserDijawabLampiran(telp, email, nomor, kode);
        call.enqueue(new Callback<ResponseKonsultasiLampiran>() {
            @Override
            public void onResponse(Call<ResponseKonsultasiLampiran> call, Response<ResponseKonsultasiLampiran> response) {
                // isSuccessful covers HTTP 2xx only; the body's isSuccess flag separately decides
                // whether the rows are shown.
                if (response.isSuccessful()) {
                    boolean success = response.body().isIsSuccess();
                    List<DataItemKonsultasiLampiran> dataItems = response.body().getData();

                    if (success) {
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        rvList.setHasFixedSize(true);
                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiDijawabLampiranActivity.this));
                        AdapterKonsultasiDijawabLampiran adapterLampiran = new AdapterKonsultasiDijawabLampiran(dataItems, KonsultasiDijawabLampiranActivity.this);
                        rvList.setAdapter(adapterLampiran);
                        tvFound.setVisibility(View.GONE);
                    } else {
                        // isSuccess false: tvFound is shown, but rows from an earlier success stay
                        // under it.
                        tvFound.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                    }
                } else {
                    // HTTP error: the spinners stop, and nothing else changes.
                    progressBar.setVisibility(View.GONE);
                    refresh.setRefreshing(false);
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseKonsultasiLampiran> call, Throwable t) {
                // Without an HTTP answer the screen is handled as for an HTTP error, and the cause
                // goes only to the log.
                progressBar.setVisibility(View.GONE);
                refresh.setRefreshing(false);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes back to KonsultasiDijawabActivity, which reloads its own list.
            Intent intent = new Intent(KonsultasiDijawabLampiranActivity.this, KonsultasiDijawabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // CLEAR_TOP reuses a KonsultasiDijawabActivity already in the task and closes what is
            // above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed on key-up and leads to the answered-consultations list instead of the
        // default navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(KonsultasiDijawabLampiranActivity.this, KonsultasiDijawabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        // Keys other than Back keep the default handling.
        return super.onKeyUp(keyCode, event);
    }
}
