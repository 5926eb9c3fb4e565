/*
 * Lists the user's finished consultations fetched through ConfigRetrofit and lets the user narrow
 * them with a keyword. Every load goes through getKonsultasiSelesai, which reads the phone and
 * e-mail from SessionManager, stores the new call in latest and, on a successful reply, hands the
 * data to showListData to build a fresh adapter. The first load, swipe-to-refresh and emptying the
 * search box all request with an empty keyword, while each edit of the box requests with its text.
 * Back navigation, by button or by key, starts MainActivity and finishes this screen.
 */
package com.brimerix.konsultasi.ui.selesai;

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
import com.brimerix.konsultasi.adapter.selesai.AdapterKonsultasiSelesai;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasi;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasi;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonsultasiSelesaiActivity extends AppCompatActivity {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.etKeyword)
    EditText etKeyword;
    @BindView(R.id.tvKeyword)
    TextView tvKeyword;
    @BindView(R.id.btnClear)
    ImageButton btnClear;
    @BindView(R.id.rvListData)
    RecyclerView rvListData;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.tvFound)
    TextView tvFound;

    /**
     * Built in onCreate before the first request, because getKonsultasiSelesai reads the user's
     * phone and e-mail from it on every call.
     */
    SessionManager manager;
    String telp, email;
    /**
     * Holds the most recently sent request; onResponse drops any reply whose call differs from it,
     * so the list always matches the newest keyword sent.
     */
    Call<ResponseKonsultasi> latest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_selesai);
        ButterKnife.bind(this);
        // Centers the "not found" text, which stays hidden until a reply arrives with isSuccess
        // false.
        tvFound.setGravity(Gravity.CENTER);
        progressBar.setVisibility(View.VISIBLE);
        manager = new SessionManager(KonsultasiSelesaiActivity.this);
        rvListData.setLayoutManager(new LinearLayoutManager(KonsultasiSelesaiActivity.this));
        refresh.setColorSchemeResources(R.color.sumsel_700);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // An empty keyword loads the unfiltered list; the progress bar stays visible until an
        // answer hides it.
        getKonsultasiSelesai("");

        // Only swaps the title text for the editable box and the search icon for the clear icon;
        // no request is sent until the text changes.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etKeyword.setHint("Cari...");
                tvKeyword.setVisibility(View.GONE);
                etKeyword.setVisibility(View.VISIBLE);
                etKeyword.requestFocus();
                btnClear.setVisibility(View.VISIBLE);
                btnSearch.setVisibility(View.GONE);
            }
        });

        // Setting the text to empty also runs afterTextChanged below, which requests the
        // unfiltered list and brings the search icon back before the box is hidden here.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etKeyword.setText("");
                etKeyword.setHint("Selesai");
                tvKeyword.setVisibility(View.VISIBLE);
                btnSearch.setVisibility(View.VISIBLE);
                etKeyword.setVisibility(View.GONE);
            }
        });

        // Starts MainActivity as a new screen and finishes this one, so this list is not left on
        // the back stack behind it.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent setIntent = new Intent(KonsultasiSelesaiActivity.this, MainActivity.class);
                setIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                setIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(setIntent);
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
                // A request is sent on every keystroke; only the reply to the latest one is shown.
                getKonsultasiSelesai(editable.toString());
                // An empty box shows the search icon and a non-empty one the clear icon, so
                // exactly one of the two is visible after each edit.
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

    /**
     * The reload is posted to a Handler on the calling thread's looper, so it runs after the
     * refresh callback returns; it always uses an empty keyword, whatever the box holds, and as
     * the newest call it makes any pending keyword reply be ignored.
     */
    private void refreshData() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                getKonsultasiSelesai("");
            }
        });
    }

    private void getKonsultasiSelesai(String keyword) {
        telp = manager.getUSER_TELP();
        email = manager.getUSER_EMAIL();
        // Replacing latest before enqueue marks every earlier call still in flight as stale.
        latest = ConfigRetrofit.getInstance().getKonsultasiUserSelesai(keyword, telp, email);
        latest.enqueue(new Callback<ResponseKonsultasi>() {
                    @Override
                    public void onResponse(Call<ResponseKonsultasi> call, Response<ResponseKonsultasi> response) {
                        // Example: typing "ab" sends a request for "a" and then one for "ab"; if
                        // the "a" reply arrives last, its call is no longer latest and it returns
                        // here without touching the list or the spinners.
                        if (call != latest) return;
                        if (response.isSuccessful()) {
                            boolean isSuccess = response.body().isIsSuccess();
                            List<DataItemKonsultasi> dataresponse = response.body().getData();
                            // The server's own isSuccess flag chooses between showing the list and
                            // showing tvFound; in both branches the refresh spinner and progress
                            // bar stop.
                            if (isSuccess) {
                                tvFound.setVisibility(View.GONE);
                                refresh.setRefreshing(false);
                                progressBar.setVisibility(View.GONE);
                                showListData(dataresponse);
                            } else {
                                tvFound.setVisibility(View.VISIBLE);
                                refresh.setRefreshing(false);
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // An HTTP error status only stops the spinners; the current list and
                            // tvFound stay as they were.
                            refresh.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        }
                        Log.d("TAG", response.message());
                    }

                    @Override
                    public void onFailure(Call<ResponseKonsultasi> call, Throwable t) {
                        // A network or conversion failure also only stops the spinners and leaves
                        // the shown list unchanged.
                        refresh.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        Log.d("TAG", String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * Each call builds a new adapter over the given list, replacing whatever the RecyclerView
     * showed before.
     */
    private void showListData(List<DataItemKonsultasi> itemList) {
        rvListData.setHasFixedSize(true);
        rvListData.setLayoutManager(new LinearLayoutManager(KonsultasiSelesaiActivity.this));
        AdapterKonsultasiSelesai adapter = new AdapterKonsultasiSelesai(itemList, KonsultasiSelesaiActivity.this);
        rvListData.setAdapter(adapter);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handles back on key release by starting MainActivity with CLEAR_TOP added and finishing
        // this activity; returning true consumes the key so the default back handling does not
        // also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent setIntent = new Intent(KonsultasiSelesaiActivity.this, MainActivity.class);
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
