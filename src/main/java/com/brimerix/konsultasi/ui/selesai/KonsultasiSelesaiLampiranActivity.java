/*
 * Shows the attachments of one finished consultation, chosen by the number, title and code passed
 * in the starting Intent. ShowFotoVideo reads the user's phone and e-mail from SessionManager,
 * requests the attachment list through ConfigRetrofit together with nomor and kode, and builds a
 * new adapter from a successful reply. It runs once from onCreate and again on each
 * swipe-to-refresh. Both the up arrow and the back key return to KonsultasiSelesaiActivity and
 * finish this screen.
 */
package com.brimerix.konsultasi.ui.selesai;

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
import com.brimerix.konsultasi.adapter.selesai.AdapterKonsultasiSelesaiLampiran;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiLampiran;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiLampiran;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonsultasiSelesaiLampiranActivity extends AppCompatActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvFound)
    TextView tvFound;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    SessionManager manager;
    /**
     * nomor, judul and kode come from the Intent extras and stay fixed for the life of the screen;
     * telp and email are reread before each request.
     */
    String telp, email, nama, status, nomor, judul, kode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_selesai_pilih_lampiran);
        ButterKnife.bind(this);
        // These extras must be read before ShowFotoVideo runs, since the request sends nomor and
        // kode; a missing extra leaves its field null.
        nomor = getIntent().getStringExtra("NOMOR_SELESAI");
        judul = getIntent().getStringExtra("JUDUL_SELESAI");
        kode = getIntent().getStringExtra("KODE_SELESAI");
        tvFound.setGravity(Gravity.CENTER);
        manager = new SessionManager(KonsultasiSelesaiLampiranActivity.this);

        // Throws if the theme supplies no action bar; the title shown is the judul extra.
        Objects.requireNonNull(getSupportActionBar()).setTitle(judul);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The request goes out before the session fields below are filled, which works because
        // ShowFotoVideo reads telp and email itself.
        ShowFotoVideo();

        refresh.setColorSchemeResources(R.color.sumsel_700);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

        // nama and status are only stored here; if SessionManager throws, the exception is printed
        // and the fields not yet assigned keep their earlier values.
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
        // If reading the session throws, the request still goes out with whatever telp and email
        // held before.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No reply is discarded here, so overlapping refreshes each apply their own result in the
        // order the replies arrive.
        ConfigRetrofit.getInstance().getKonsultasiUserSelesaiLampiran(telp, email, nomor, kode)
                .enqueue(new Callback<ResponseKonsultasiLampiran>() {
                    @Override
                    public void onResponse(Call<ResponseKonsultasiLampiran> call, Response<ResponseKonsultasiLampiran> response) {
                        if (response.isSuccessful()) {
                            boolean isSuccess = response.body().isIsSuccess();
                            List<DataItemKonsultasiLampiran> dataresponse = response.body().getData();
                            // On success the layout manager and adapter are set anew, so the list
                            // shows exactly the data of the last successful reply.
                            if (isSuccess) {
                                progressBar.setVisibility(View.GONE);
                                refresh.setRefreshing(false);
                                rvList.setHasFixedSize(true);
                                rvList.setLayoutManager(new LinearLayoutManager(KonsultasiSelesaiLampiranActivity.this));
                                AdapterKonsultasiSelesaiLampiran adapter = new AdapterKonsultasiSelesaiLampiran(dataresponse, KonsultasiSelesaiLampiranActivity.this);
                                rvList.setAdapter(adapter);
                                tvFound.setVisibility(View.GONE);
                            } else {
                                // An isSuccess of false keeps the old list under the "not found"
                                // text.
                                tvFound.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                refresh.setRefreshing(false);
                            }
                        } else {
                            // An HTTP error status only stops the spinners and leaves the list and
                            // tvFound unchanged.
                            progressBar.setVisibility(View.GONE);
                            refresh.setRefreshing(false);
                        }
                        Log.d("TAG", response.message());
                    }

                    @Override
                    public void onFailure(Call<ResponseKonsultasiLampiran> call, Throwable t) {
                        // A network or conversion failure also only stops the spinners.
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        Log.d("TAG", String.valueOf(t.getMessage()));
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow starts KonsultasiSelesaiActivity with CLEAR_TOP, so if an instance is
        // already in the task the screens above it are removed, and this one finishes.
        if (item.getItemId() == android.R.id.home) {
            Intent setIntent = new Intent(KonsultasiSelesaiLampiranActivity.this, KonsultasiSelesaiActivity.class);
            setIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            setIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            setIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(setIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key, on release, does the same as the up arrow and returns true so the default
        // back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent setIntent = new Intent(KonsultasiSelesaiLampiranActivity.this, KonsultasiSelesaiActivity.class);
            setIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            setIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            setIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(setIntent);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
