/*
 * Shows the signed-in user's consultation list for assessment. The list is fetched from the server
 * with the user's phone and email from SessionManager and filtered by a keyword typed into the
 * search field. onCreate binds the views, starts an unfiltered load, and wires the search, clear,
 * back and pull-to-refresh controls. Every load goes through getKonsultasiPenilaian, which keeps
 * the newest call in latest so that an older reply arriving later is dropped. A successful reply
 * replaces the list through showListData, a server-side failure shows tvFound, and back, by button
 * or key, returns to MainActivity and closes this screen.
 */
package com.brimerix.konsultasi.ui.penilaian;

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
import com.brimerix.konsultasi.adapter.penilaian.AdapterKonsultasiPenilaian;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasi;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasi;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonsultasiPenilaianActivity extends AppCompatActivity {
    @BindView(R.id.btnBack) ImageButton btnBack;
    @BindView(R.id.etKeyword) EditText etKeyword;
    @BindView(R.id.tvKeyword) TextView tvKeyword;
    @BindView(R.id.btnClear) ImageButton btnClear;
    @BindView(R.id.rvListData) RecyclerView rvListData;
    @BindView(R.id.refresh) SwipeRefreshLayout refresh;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.btnSearch) ImageButton btnSearch;
    @BindView(R.id.tvFound) TextView tvFound;

    SessionManager manager;
    /**
     * Reloaded from the session before every request rather than read once, so each request uses
     * the current values.
     */
    String telp, email;
    /**
     * The most recent request; onResponse compares its call against this so that replies for
     * superseded keywords are ignored.
     */
    Call<ResponseKonsultasi> latest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_penilaian);

        // Must run after setContentView and before any view field is touched, because it fills the
        // @BindView fields from the inflated layout.
        ButterKnife.bind(this);

        tvFound.setGravity(Gravity.CENTER);

        // The bar stays visible until the first request ends, whether it succeeds or fails.
        progressBar.setVisibility(ProgressBar.VISIBLE);

        manager = new SessionManager(this);

        rvListData.setLayoutManager(new LinearLayoutManager(this));
        refresh.setColorSchemeResources(
                R.color.sumsel_700);

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Memanggil method "refreshData()"
                refreshData();
            }
        });

        // An empty keyword asks for the unfiltered list; pull-to-refresh sends the same request.
        getKonsultasiPenilaian("");

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enters search mode: the title text is swapped for the editable field, and the
                // search button is swapped for the clear button.
                etKeyword.setHint("Cari...");
                tvKeyword.setVisibility(View.GONE);
                etKeyword.setVisibility(View.VISIBLE);
                etKeyword.requestFocus();
                btnClear.setVisibility(View.VISIBLE);
                btnSearch.setVisibility(View.GONE);
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text fires afterTextChanged with an empty string, which reloads the
                // unfiltered list and brings the search button back before the lines below hide
                // the field.
                etKeyword.setText("");
                etKeyword.setHint("Penilaian");
                tvKeyword.setVisibility(View.VISIBLE);
                btnSearch.setVisibility(View.VISIBLE);
                etKeyword.setVisibility(View.GONE);

            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KonsultasiPenilaianActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task, and
                // finish then closes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit sends its own request with no debounce, so typing "abc" sends three
                // calls; only the answer to the latest call is shown.
                String cari = editable.toString();
                getKonsultasiPenilaian(cari);

                // Example: deleting the last character leaves length 0, so search comes back and
                // clear hides; any length of 1 or more shows clear instead.
                if (editable.length() <= 0) {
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
        (new Handler()).post(new Runnable() {
            @Override
            public void run() {
                getKonsultasiPenilaian("");
            }
        });
    }

    private void getKonsultasiPenilaian(String cari) {
        telp = manager.getUSER_TELP();
        email = manager.getUSER_EMAIL();
        // latest is overwritten before enqueueing, so any request still in flight no longer
        // matches. Example: typing "ab" sends a call for "a" and then one for "b"; if the "a"
        // reply arrives afterwards, call != latest and it returns without touching the views.
        latest = ConfigRetrofit.getInstance().getKonsultasiUserPenilaian(cari, telp, email);
        latest.enqueue(new Callback<ResponseKonsultasi>() {
            @Override
            public void onResponse(Call<ResponseKonsultasi> call, Response<ResponseKonsultasi> response) {
                // A stale reply returns before hiding the indicators; the reply to the latest call
                // is the one that stops them.
                if (call != latest) return;
                if (response.isSuccessful()) {
                    // The body's success flag decides between showing the list and showing
                    // tvFound; the list is read first but used only when the flag is true.
                    boolean status = response.body().isIsSuccess();
                    List<DataItemKonsultasi> list = response.body().getData();
                    if (status) {
                        tvFound.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        progressBar.setVisibility(ProgressBar.GONE);
                        showListData(list);
                    } else {
                        tvFound.setVisibility(View.VISIBLE);
                        refresh.setRefreshing(false);
                        progressBar.setVisibility(ProgressBar.GONE);
                    }

                } else {
                    // A non-2xx reply only stops the loading indicators and leaves the current
                    // list on screen.
                    refresh.setRefreshing(false);
                    progressBar.setVisibility(ProgressBar.GONE);
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseKonsultasi> call, Throwable t) {
                // A network or conversion failure stops both indicators and keeps whatever list is
                // already shown.
                refresh.setRefreshing(false);
                progressBar.setVisibility(ProgressBar.GONE);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    private void showListData(List<DataItemKonsultasi> list) {
        // A new adapter over the given list replaces the old one on each successful reply, and the
        // layout manager is set again each time.
        rvListData.setHasFixedSize(true);
        rvListData.setLayoutManager(new LinearLayoutManager(this));
        AdapterKonsultasiPenilaian adapterKonsultasi = new AdapterKonsultasiPenilaian(list, this);
        rvListData.setAdapter(adapterKonsultasi);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release; returning true consumes the event, so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(KonsultasiPenilaianActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            // Consumes the key after starting MainActivity and finishing this screen.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

}
