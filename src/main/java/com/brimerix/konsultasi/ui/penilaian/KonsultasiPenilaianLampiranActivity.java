/*
 * Lists the attachments of one assessment item chosen on the previous screen. It reads the item's
 * number, title and code from intent extras, shows the title in the action bar, and loads the
 * attachments with the user's phone and email from SessionManager. Pull-to-refresh repeats the
 * same load. A successful reply fills the list, a server-side failure shows tvFound, and any other
 * outcome only stops the indicators. The up arrow and the back key both return to
 * KonsultasiPenilaianActivity and close this screen.
 */
package com.brimerix.konsultasi.ui.penilaian;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.adapter.penilaian.AdapterKonsultasiPenilaianLampiran;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiLampiran;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiLampiran;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonsultasiPenilaianLampiranActivity extends AppCompatActivity {
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.tvFound) TextView tvFound;
    @BindView(R.id.rvList) RecyclerView rvList;
    @BindView(R.id.refresh) SwipeRefreshLayout refresh;

    SessionManager manager;
    /**
     * nomor and kode are sent with every request, and telp and email are reloaded from the session
     * before each one.
     */
    String judul, kode, nomor, status, email, telp, nama;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_penilaian_pilih_lampiran);
        ButterKnife.bind(this);
        // getStringExtra returns null when an extra is absent, and that null then flows into the
        // title or the request.
        nomor = getIntent().getStringExtra("NOMOR_NILAI");
        judul = getIntent().getStringExtra("JUDUL_NILAI");
        kode = getIntent().getStringExtra("KODE_NILAI");
        tvFound.setGravity(Gravity.CENTER);
        manager = new SessionManager(this);

        // requireNonNull throws NullPointerException when the activity has no action bar, so its
        // theme must supply one.
        Objects.requireNonNull(getSupportActionBar()).setTitle(judul);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Runs before the session block below, which is why ShowFotoVideo reads telp and email
        // itself.
        ShowFotoVideo();

        refresh.setColorSchemeResources(
                R.color.sumsel_700);

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

        // An exception here is only printed, and any field not yet read keeps its earlier value.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    private void ShowFotoVideo() {
        // Reading the session here makes every load, refreshes included, use current values; if
        // the read throws, the request still goes out with whatever the fields already hold.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each load makes a new call and keeps no reference to earlier ones, so overlapping
        // refreshes each update the screen when their replies arrive.
        Call<ResponseKonsultasiLampiran> call = ConfigRetrofit.getInstance().getKonsultasiUserPenilaianLampiran(telp, email, nomor, kode);
        call.enqueue(new Callback<ResponseKonsultasiLampiran>() {
            @Override
            public void onResponse(Call<ResponseKonsultasiLampiran> call, Response<ResponseKonsultasiLampiran> response) {
                if (response.isSuccessful()) {
                    // Uses the body's success flag, which shadows the status field; a server-side
                    // failure shows tvFound.
                    boolean status = response.body().isIsSuccess();
                    List<DataItemKonsultasiLampiran> list = response.body().getData();

                    if (status) {
                        progressBar.setVisibility(ProgressBar.GONE);
                        refresh.setRefreshing(false);
                        // The list setup is repeated on every successful reply, replacing the
                        // adapter with one built over the new data.
                        rvList.setHasFixedSize(true);
                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiPenilaianLampiranActivity.this));
                        AdapterKonsultasiPenilaianLampiran adapterKonsultasi = new AdapterKonsultasiPenilaianLampiran(list, KonsultasiPenilaianLampiranActivity.this);
                        rvList.setAdapter(adapterKonsultasi);
                        tvFound.setVisibility(View.GONE);
                    } else {
                        tvFound.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(ProgressBar.GONE);
                        refresh.setRefreshing(false);
                    }
                } else {
                    // A non-2xx reply stops both indicators and leaves the current list unchanged.
                    progressBar.setVisibility(ProgressBar.GONE);
                    refresh.setRefreshing(false);
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseKonsultasiLampiran> call, Throwable t) {
                // A network or conversion failure stops both indicators; the list and tvFound stay
                // as they were.
                progressBar.setVisibility(ProgressBar.GONE);
                refresh.setRefreshing(false);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow arrives as android.R.id.home; it leads to the same list screen
        // as the back key below.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(KonsultasiPenilaianLampiranActivity.this, KonsultasiPenilaianActivity.class);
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
        // Back is handled on key release, and returning true keeps the default back handling from
        // also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(KonsultasiPenilaianLampiranActivity.this, KonsultasiPenilaianActivity.class);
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
