/*
 * Lists the current user's replied consultations, fetched with getKonsultasiUserDibalas using the
 * phone and email stored in SessionManager. onCreate binds the views and starts the first fetch,
 * and each pull-to-refresh goes through refreshData to getData again. The main-thread callback
 * clears the loading indicators and then either fills the list through showListData or shows
 * tvFound when the body's flag is false. Up and back both start MainActivity and finish this
 * screen.
 */
package com.brimerix.konsultasi.ui.dibalas;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.adapter.dibalas.AdapterKonsultasiDibalas;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasi;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasi;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonsultasiDibalasActivity extends AppCompatActivity {

    @BindView(R.id.rvListData)
    RecyclerView rvListData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvFound)
    TextView tvFound;

    /**
     * getData reads these from the session at the start of each fetch, so a change to the stored
     * user takes effect on the next pull.
     */
    String telp, email;
    SessionManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_dibalas);
        ButterKnife.bind(this);

        Objects.requireNonNull(getSupportActionBar()).setTitle("Konsultasi Dibalas");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        tvFound.setGravity(Gravity.CENTER);
        // The progress bar stays visible until a getData callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        manager = new SessionManager(this);
        rvListData.setLayoutManager(new LinearLayoutManager(this));
        // The request is enqueued before the refresh listener is set, but its callback cannot run
        // until onCreate returns to the main looper, so the views it touches are already bound.
        getData();
        refresh.setColorSchemeResources(R.color.sumsel_700);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * Posts the fetch to the current thread's queue so it starts after the refresh dispatch
     * returns.
     */
    private void refreshData() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }

    private void getData() {
        telp = manager.getUSER_TELP();
        email = manager.getUSER_EMAIL();

        // The stored phone and email go into the request unchecked; no request is skipped when the
        // session holds no user.
        Call<ResponseKonsultasi> responseKonsultasiCall = ConfigRetrofit.getInstance().getKonsultasiUserDibalas(telp, email);
        responseKonsultasiCall.enqueue(new Callback<ResponseKonsultasi>() {
            @Override
            public void onResponse(Call<ResponseKonsultasi> call, Response<ResponseKonsultasi> response) {
                // HTTP 2xx alone is not enough for a list; the body's own success flag must also
                // be true.
                if (response.isSuccessful()) {
                    boolean sukses = response.body().isIsSuccess();
                    List<DataItemKonsultasi> dataItems = response.body().getData();

                    if (sukses) {
                        tvFound.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        showListData(dataItems);
                    } else {
                        tvFound.setVisibility(View.VISIBLE);
                        refresh.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx reply stops the indicators and leaves tvFound and the list as they
                    // were.
                    refresh.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseKonsultasi> call, Throwable t) {
                // Connection or conversion errors only clear the indicators and log the message.
                refresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Installs a new adapter over the fetched list on every successful load, replacing the
     * previous one.
     */
    private void showListData(List<DataItemKonsultasi> listData) {
        rvListData.setHasFixedSize(true);
        rvListData.setLayoutManager(new LinearLayoutManager(this));
        AdapterKonsultasiDibalas adapterKonsultasi = new AdapterKonsultasiDibalas(listData, this);
        rvListData.setAdapter(adapterKonsultasi);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up starts MainActivity with CLEAR_TOP and finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(KonsultasiDibalasActivity.this, MainActivity.class);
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
        // The back key on release follows the same route as Up.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(KonsultasiDibalasActivity.this, MainActivity.class);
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
