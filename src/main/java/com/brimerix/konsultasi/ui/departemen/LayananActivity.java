/*
 * Shows a list of categories fetched from the server with the request code "01", with
 * pull-to-refresh and a "not found" text. onCreate binds the views, sets the title and up button,
 * shows the progress bar and calls getData. A swipe calls getData again through refreshData. Every
 * outcome of the Retrofit callback stops both loading indicators, and a body that reports success
 * is handed to showListData, which installs a new AdapterKategoriLayanan. The up button and the
 * back key both start MainActivity and finish this screen.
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
import com.brimerix.konsultasi.adapter.AdapterKategoriLayanan;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.DataItemKategoriCari;
import com.brimerix.konsultasi.model.ResponseKategoriCari;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LayananActivity extends AppCompatActivity {

    /**
     * Holds the category list; each successful load replaces its adapter instead of adding rows to
     * the old one.
     */
    @BindView(R.id.rvListHash)
    RecyclerView rvListHash;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Shown only when the server answers 2xx with a false success flag and hidden on a successful
     * load; other outcomes leave it as it was.
     */
    @BindView(R.id.tvFound)
    TextView tvFound;

    SessionManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layanan);
        ButterKnife.bind(this);
        // requireNonNull throws at startup if the theme provides no action bar, so the title is
        // only set when one exists.
        Objects.requireNonNull(getSupportActionBar()).setTitle("LPSE");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        tvFound.setGravity(Gravity.CENTER);
        // Stays visible until the first callback, success or failure, sets it to GONE.
        progressBar.setVisibility(View.VISIBLE);
        manager = new SessionManager(this);

        // showListData installs another LinearLayoutManager on each success, so this one only
        // serves until the first data arrives.
        rvListHash.setLayoutManager(new LinearLayoutManager(this));
        refresh.setColorSchemeResources(R.color.sumsel_700);
        // The swipe turns the refresh spinner on by itself; the callback in getData turns it off
        // with setRefreshing(false) on every path.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        getData();
    }

    /**
     * Posts getData to the current thread's queue, the main thread here, so the request starts
     * after the refresh event has finished dispatching rather than inside it.
     */
    private void refreshData() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }

    private void getData(){
        // enqueue returns at once, and under Retrofit's Android default the callbacks run on the
        // main thread, which lets them touch views directly; "01" is the only request argument
        // that differs from the sibling list screen.
        ConfigRetrofit.getInstance().getKategoriCari("01").enqueue(new Callback<ResponseKategoriCari>() {
            @Override
            public void onResponse(Call<ResponseKategoriCari> call, Response<ResponseKategoriCari> response) {
                // isSuccessful covers HTTP 200 to 299, and the body is read only in that case.
                if (response.isSuccessful()) {
                    boolean isSuccessfull = response.body().isIsSuccess();
                    List<DataItemKategoriCari> listData = response.body().getData();

                    // For example, a 200 with isSuccess false shows the text and keeps whatever
                    // list was already on screen, while isSuccess true hides the text and shows
                    // the new data.
                    if (isSuccessfull){
                        tvFound.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        showListData(listData);

                    }else {
                        tvFound.setVisibility(View.VISIBLE);
                        refresh.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);

                    }

                } else {
                    // On a non-2xx status only the indicators stop; the text and the current list
                    // keep their previous state.
                    refresh.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
                // Runs for every HTTP response, including non-2xx ones.
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseKategoriCari> call, Throwable t) {

                // A network failure leaves the found text as it was.
                refresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                Log.d("TAG", String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Each call builds a new adapter over the given list and sets it, so a refresh swaps the whole
     * content; setHasFixedSize tells the RecyclerView that adapter changes do not alter its own
     * size.
     */
    private void showListData(List<DataItemKategoriCari> list) {

        rvListHash.setHasFixedSize(true);
        rvListHash.setLayoutManager(new LinearLayoutManager(this));

        AdapterKategoriLayanan setData = new AdapterKategoriLayanan(list, this);
        rvListHash.setAdapter(setData);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                // CLEAR_TOP removes the activities above an existing MainActivity in the task
                // instead of stacking another copy on top; this screen then finishes so it is not
                // returned to.
                Intent i = new Intent(this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                LayananActivity.this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handles back on key release with the same path as the up button, and returns true so the
        // default back handling does not also run; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            LayananActivity.this.finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
