/*
 * Lists the signed-in user's "baru" consultations by sending the phone and email stored in
 * SessionManager through the shared Retrofit service. A successful reply fills the RecyclerView
 * with an AdapterKonsultasiBaru. The first load starts in onCreate with the progress bar showing,
 * and a pull on the SwipeRefreshLayout repeats the same request. Every callback path hides the
 * progress bar and stops the refresh spinner, and tvFound appears only when the server answers
 * with isSuccess false. Up and back both start MainActivity and finish this activity.
 */
package com.brimerix.konsultasi.ui.baru;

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
import com.brimerix.konsultasi.adapter.baru.AdapterKonsultasiBaru;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasi;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasi;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonsultasiBaruActivity extends AppCompatActivity {

    @BindView(R.id.rvListData)
    RecyclerView rvListData;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tvFound)
    TextView tvFound;

    /**
     * Created in onCreate before the first getData call, which reads the credentials from it on
     * every load.
     */
    SessionManager manager;
    String telp, email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_baru);

        // Must run after setContentView so the @BindView fields are filled before any of them is
        // used below.
        ButterKnife.bind(this);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Konsultasi Baru");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        tvFound.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        progressBar.setVisibility(View.VISIBLE);
        manager = new SessionManager(this);

        rvListData.setLayoutManager(new LinearLayoutManager(this));
        // Starts the first load; the request is asynchronous, so onCreate continues and sets up
        // the refresh listener while it runs.
        getData();
        refresh.setColorSchemeResources(R.color.sumsel_700);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    private void refreshData() {
        // Posts the reload to the main thread's queue, so it runs after the current refresh
        // callback has returned rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }

    private void getData(){
        // Credentials are reread on each load, so a session that changed since the last load is
        // picked up on refresh.
        telp = manager.getUSER_TELP();
        email = manager.getUSER_EMAIL();
        Call<ResponseKonsultasi> call = ConfigRetrofit.getInstance().getKonsultasiUserBaru(telp, email);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, which lets them touch the views directly.
        call.enqueue(new Callback<ResponseKonsultasi>() {
            @Override
            public void onResponse(Call<ResponseKonsultasi> call, Response<ResponseKonsultasi> response) {
                if (response.isSuccessful()){
                    boolean status = response.body().isIsSuccess();
                    List<DataItemKonsultasi> list = response.body().getData();
                    // isSuccess is the server's own flag: an HTTP 2xx reply with false shows
                    // tvFound and leaves any list from an earlier load in place.
                    if (status){
                        tvFound.setVisibility(TextView.GONE);
                        refresh.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        showListData(list);
                    }else {
                        tvFound.setVisibility(TextView.VISIBLE);
                        refresh.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);

                    }

                }else {
                    // A non-2xx reply only clears the loading indicators; no message is shown and
                    // the list is unchanged.
                    refresh.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseKonsultasi> call, Throwable t) {
                // Network or parsing failures are only logged, and the screen keeps whatever it
                // showed before.
                refresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                Log.d("TAG", String.valueOf(t.getMessage()));

            }
        });
    }

    private void showListData(List<DataItemKonsultasi> list) {
        // A fresh adapter is built for each successful load, replacing the previous one rather
        // than updating it.
        rvListData.setHasFixedSize(true);
        rvListData.setLayoutManager(new LinearLayoutManager(this));
        AdapterKonsultasiBaru adapter = new AdapterKonsultasiBaru(list, this);
        rvListData.setAdapter(adapter);
    }

    //action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Returns to MainActivity; CLEAR_TOP removes activities above an existing MainActivity
            // in the task instead of stacking another copy.
            Intent intent = new Intent(this, MainActivity.class);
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
        // The back release is consumed here, giving the same exit as the up arrow.
        if (keyCode ==  KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(KonsultasiBaruActivity.this, MainActivity.class);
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
