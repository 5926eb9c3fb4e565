/*
 * Shows the signed-in user's notifications in a scrolling list, fetched from the server through
 * ConfigRetrofit using the session's phone and email plus a search keyword. onCreate removes this
 * app's posted notifications, wires the pull-to-refresh, search, clear and back controls, and
 * makes the first request with an empty keyword. The first load, each refresh and each keyword
 * edit all go through getNotif, which records its call in latest so that only the newest answer
 * touches the screen. A successful answer with a true success flag replaces the list adapter, a
 * false flag shows the not-found text instead, and any other outcome only stops the refresh and
 * progress indicators.
 */
package com.brimerix.konsultasi.ui.notifikasi;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.adapter.AdapterNotif;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.DataItemNotif;
import com.brimerix.konsultasi.model.ResponseNotif;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotifikasiActivity extends AppCompatActivity {

    @BindView(R.id.rvListData)
    RecyclerView rvListData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.tvKeyword)
    TextView tvKeyword;
    @BindView(R.id.etKeyword)
    EditText etKeyword;
    @BindView(R.id.btnClear)
    ImageButton btnClear;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvFound)
    TextView tvFound;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    /**
     * Read on every request rather than once, so the phone and email sent always come from the
     * current session values.
     */
    SessionManager manager;
    String telp, email;
    /**
     * The most recently enqueued request. The callbacks compare against it, so an older request
     * that finishes late cannot overwrite the results for a newer keyword. For example, typing "a"
     * then "ab" sends two calls; if the "a" answer arrives second, call != latest and it is
     * dropped.
     */
    Call<ResponseNotif> latest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifikasi);
        ButterKnife.bind(this);

        tvFound.setGravity(Gravity.CENTER);

        // Shown before the first request; every non-superseded callback branch hides it again.
        progressBar.setVisibility(View.VISIBLE);

        manager = new SessionManager(this);

        // Opening this screen removes every notification this app has posted from the status bar;
        // the null check covers getSystemService returning null.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        rvListData.setLayoutManager(new LinearLayoutManager(this));
        refresh.setColorSchemeResources(R.color.sumsel_700);
        // A pull always reloads with an empty keyword, not with whatever text is currently in the
        // search box.
        refresh.setOnRefreshListener(() -> refreshData());

        // The first load uses an empty keyword, and the progress bar stays visible until an
        // answer arrives.
        getNotif("");

        // Only swaps the title for the editable field; no request is sent until the text actually
        // changes.
        btnSearch.setOnClickListener(v -> {
            etKeyword.setHint("Cari...");
            tvKeyword.setVisibility(View.GONE);
            etKeyword.setVisibility(View.VISIBLE);
            etKeyword.requestFocus();
            btnClear.setVisibility(View.VISIBLE);
            btnSearch.setVisibility(View.GONE);
        });

        // Setting the text to "" fires afterTextChanged, which runs getNotif("") and restores the
        // search button, so clearing also reloads the unfiltered list.
        btnClear.setOnClickListener(v -> {
            etKeyword.setText("");
            etKeyword.setHint("Notifikasi");
            tvKeyword.setVisibility(View.VISIBLE);
            btnSearch.setVisibility(View.VISIBLE);
            etKeyword.setVisibility(View.GONE);
        });

        // Finishing after starting MainActivity keeps this screen off the back stack.
        btnBack.setOnClickListener(v -> {
            Intent iMain = new Intent(NotifikasiActivity.this, MainActivity.class);
            iMain.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(iMain);
            finish();
        });

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit sends its own request; only the answer to the latest one is shown.
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();

                // Runs before the buttons are toggled and fires on every change, including a
                // change to empty text.
                getNotif(keyword);

                // With empty text the search button is shown and the clear button hidden; with any
                // text it is the reverse.
                if (s.length() <= 0) {
                    btnSearch.setVisibility(View.VISIBLE);
                    btnClear.setVisibility(View.GONE);
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                    btnSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    private void refreshData() {
        // Posting to a Handler on the current looper defers the reload to a later pass of the main
        // thread instead of running it inside the refresh listener.
        new Handler().post(() -> getNotif(""));
    }

    private void getNotif(String keyword) {
        telp = this.manager.getUSER_TELP();
        email = this.manager.getUSER_EMAIL();

        // Assigning latest before enqueue means any request still pending from an earlier call is
        // superseded from this point on.
        latest = ConfigRetrofit.getInstance().getNotifikasi(keyword, telp, email);
        latest.enqueue(new Callback<ResponseNotif>() {
            @Override
            public void onResponse(Call<ResponseNotif> call, Response<ResponseNotif> response) {
                // A superseded answer is ignored entirely, including the indicators, because the
                // newer call will stop them when it answers.
                if (call != latest) return;
                // isSuccessful covers HTTP 2xx codes; inside that, the body's own success flag
                // decides between showing the list and showing the not-found text.
                if (response.isSuccessful()) {
                    boolean isSuccess = response.body().isIsSuccess();
                    List<DataItemNotif> listData = response.body().getData();

                    if (isSuccess) {
                        tvFound.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        showListData(listData);
                    } else {
                        // The previous adapter, if any, stays in place beneath the not-found text.
                        tvFound.setVisibility(View.VISIBLE);
                        refresh.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx answer leaves both the list and the not-found text as they were.
                    refresh.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseNotif> call, Throwable t) {
                // A network failure leaves the current list unchanged.
                refresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The back key is handled on release: it opens MainActivity and finishes this screen, and
     * returning true stops the default back handling from also running.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent iMain = new Intent(this, MainActivity.class);
                iMain.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                iMain.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                iMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iMain);
                finish();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Each call builds a new adapter from the given list and replaces the old one rather than
     * updating it; setHasFixedSize tells the RecyclerView that adapter changes do not alter its
     * own size.
     */
    private void showListData(List<DataItemNotif> listData) {
        this.rvListData.setHasFixedSize(true);
        this.rvListData.setLayoutManager(new LinearLayoutManager(this));
        AdapterNotif adapterNotif = new AdapterNotif(listData, this);
        this.rvListData.setAdapter(adapterNotif);
    }
}
