/*
 * Shows a scrolling list of items fetched from the server through ConfigRetrofit's getKategoriCari
 * call, which is sent with the fixed argument "03". onCreate binds the views, sets up the action
 * bar and the pull-to-refresh gesture, and then calls getData. A pull on the list goes through
 * refreshData back to getData. getData enqueues the request; its callback, run on the main thread,
 * hides the progress bar, stops the refresh spinner, and then either passes the list to
 * showListData or shows tvFound. Up and back both start MainActivity and finish this screen.
 */
package com.brimerix.konsultasi.ui.departemen;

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
import com.brimerix.konsultasi.adapter.AdapterKategoriPengelolaan;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.DataItemKategoriCari;
import com.brimerix.konsultasi.model.ResponseKategoriCari;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengelolaanActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these four fields, so they are null before that call.
     */
    @BindView(R.id.rvListHash)
    RecyclerView rvListHash;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvFound)
    TextView tvFound;

    SessionManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengelolaan);
        // This must come after setContentView so the bound ids exist in the inflated layout; every
        // @BindView field stays null until it returns.
        ButterKnife.bind(this);

        // Throws NullPointerException if the activity's theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("PENGADAAN");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        tvFound.setGravity(Gravity.CENTER);
        // The spinner stays visible until one of the getData callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        manager = new SessionManager(this);
        rvListHash.setLayoutManager(new LinearLayoutManager(this));

        refresh.setColorSchemeResources(R.color.sumsel_700);
        // A pull gesture only schedules a new fetch; the spinner it shows is cleared by the same
        // callbacks that clear the progress bar.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // The first load runs last, after the layout manager and the refresh listener are in
        // place.
        getData();
    }

    /**
     * Posts getData to the current thread's message queue instead of calling it directly, so the
     * request starts after the refresh dispatch has returned.
     */
    private void refreshData() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }

    /**
     * Each call sends a new request and nothing cancels an earlier one, so two quick pulls can
     * produce two responses, each one installing its own adapter.
     */
    private void getData() {
        Call<ResponseKategoriCari> responseKategoriPengelolaanCall = ConfigRetrofit.getInstance().getKategoriCari("03");
        responseKategoriPengelolaanCall.enqueue(new Callback<ResponseKategoriCari>() {
            @Override
            public void onResponse(Call<ResponseKategoriCari> call, Response<ResponseKategoriCari> response) {
                // isSuccessful covers only HTTP 2xx; the body's own flag is checked next, so a 200
                // reply whose flag is false shows tvFound instead of a list.
                if (response.isSuccessful()) {
                    boolean sukses = response.body().isIsSuccess();
                    List<DataItemKategoriCari> dataItems = response.body().getData();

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
                    // A non-2xx reply stops both indicators but leaves tvFound and any list
                    // already shown as they were.
                    refresh.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseKategoriCari> call, Throwable t) {
                // Network or conversion errors end up here; only the loading indicators are
                // cleared and the previous list stays on screen.
                refresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Builds a new adapter over the given list on every call, replacing the earlier one, and sets
     * a new layout manager over the one set in onCreate.
     */
    private void showListData(List<DataItemKategoriCari> list) {
        rvListHash.setHasFixedSize(true);
        rvListHash.setLayoutManager(new LinearLayoutManager(this));
        AdapterKategoriPengelolaan kategoriPengelolaan = new AdapterKategoriPengelolaan(list, this);
        rvListHash.setAdapter(kategoriPengelolaan);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up starts MainActivity with CLEAR_TOP, so activities above an existing MainActivity in
        // the task are removed, and then finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(PengelolaanActivity.this, MainActivity.class);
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
        // Back is handled on key release and always leads to MainActivity rather than to whatever
        // screen opened this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(PengelolaanActivity.this, MainActivity.class);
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
