/*
 * Shows the list of items for one consultation, identified by the number passed in by the
 * launching screen, fetched over Retrofit and shown in a RecyclerView. onCreate stores the intent
 * extras in fields and binds the views. It then calls ShowFotoVideo, which is also the
 * swipe-to-refresh handler, so every pull reissues the same request keyed by nomor. The callback
 * either fills the list or shows the "not found" text, and the info dialog reuses the stored
 * header fields. Both the back key and the Up button route to KonsultasiPenilaianActivity and
 * finish this screen.
 */
package com.brimerix.konsultasi.ui.penilaian;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.adapter.penilaian.AdapterKonsultasiPenilaianList;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiList;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiList;
import com.brimerix.konsultasi.network.ConfigRetrofit;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonsultasiPenilaianPilihListActivity extends AppCompatActivity {
    /**
     * tanggal, nomor, kategori, judul and isi are read once from the intent in onCreate and shown
     * later by InformationDialog; telp, email, nama and status are filled from SessionManager.
     */
    String tanggal, nomor, kategori, judul, isi, ket, status, nama;
    String tampil, RadioButtonPilih, user_status, email, telp, kode_rendom, nomor_detail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvFound)
    TextView tvFound;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * The dialog-related fields below are reassigned every time InformationDialog runs, so they
     * only point at the most recently built dialog.
     */
    ProgressDialog progressDialog;
    RadioButton radioButton_dijawab, radioButton_proses;
    RadioGroup radioGroup_pilih_jawaban;
    EditText edit_ket, edit_nomor_detail;
    TextView txt_kode_rendom, txt_tanggal, txt_nomor, txt_kategori, txt_judul;
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;
    WebView web_isi;
    @BindView(R.id.bottom_navigation_list)
    BottomNavigationView bottom_navigation_list;
    SessionManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_penilaian_pilih_list);
        ButterKnife.bind(this);

        // getStringExtra returns null for any extra the launcher did not put, and that null is
        // then used as the title, the dialog text or the request key.
        tanggal = getIntent().getStringExtra("TANGGAL_NILAI");
        nomor = getIntent().getStringExtra("NOMOR_NILAI");
        kategori = getIntent().getStringExtra("KATEGORI_NILAI");
        judul = getIntent().getStringExtra("JUDUL_NILAI");
        isi = getIntent().getStringExtra("ISI_NILAI");

        tvFound.setGravity(Gravity.CENTER);

        manager = new SessionManager(this);

        // requireNonNull throws NullPointerException if the theme gives no action bar, so this
        // screen needs an action-bar theme.
        Objects.requireNonNull(getSupportActionBar()).setTitle(judul);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The first load starts before the refresh listener is set; the progress bar stays visible
        // until a callback hides it.
        ShowFotoVideo();
        // ketika layar ditarik kebawah
        refresh.setColorSchemeResources(R.color.sumsel_700);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reruns the identical request; every answer calls setRefreshing(false).
                ShowFotoVideo();
            }
        });
        //untuk mendapatkan Values dari sserver ketika login berdasarkan SharedPreferences
        try {
            // Any exception from SessionManager is only printed, leaving these fields at their
            // previous values (null on first creation).
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //menu di bawah
        bottom_navigation_list.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_beranda:
                        // The second setFlags replaces the first, so the intent ends up with
                        // NO_HISTORY plus the added CLEAR_TOP; this screen is then finished.
                        Intent intent = new Intent(KonsultasiPenilaianPilihListActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        return true;
                    case R.id.nav_info:
                        InformationDialog();
                        return true;
                }
                // Unhandled items return false so the navigation bar does not mark them selected.
                return false;
            }
        });
    }

    /**
     * Builds a fresh dialog on each call by inflating informasi_data and filling it from the
     * header fields read in onCreate; nothing is fetched here.
     */
    private void InformationDialog() {
        dialog = new AlertDialog.Builder(KonsultasiPenilaianPilihListActivity.this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.informasi_data, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);

        txt_tanggal = dialogView.findViewById(R.id.tvTanggal);
        txt_nomor = dialogView.findViewById(R.id.tvNomorKonsultasi);
        txt_kategori = dialogView.findViewById(R.id.tvKategori);
        txt_judul = dialogView.findViewById(R.id.tvJudul);
        web_isi = dialogView.findViewById(R.id.wbIsi);

        txt_tanggal.setText(tanggal);
        txt_nomor.setText(nomor);
        txt_kategori.setText(kategori);
        txt_judul.setText(judul);
        // JavaScript stays off while isi is rendered as HTML markup.
        web_isi.getSettings().setJavaScriptEnabled(false);
        web_isi.loadDataWithBaseURL(null, isi, "text/html", "UTF-8", null);

        dialog.setNegativeButton("Keluar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void myProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }

    /**
     * Fetches the list for nomor and reports the result through the views; callbacks arrive on the
     * main thread, so they touch the views directly.
     */
    private void ShowFotoVideo() {
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ConfigRetrofit.getInstance().getKonsultasiUserPenilaianList(nomor)
                .enqueue(new Callback<ResponseKonsultasiList>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseKonsultasiList> call, @NonNull Response<ResponseKonsultasiList> response) {

                        if (response.isSuccessful()) {
                            // isIsSuccess is the server's own flag, separate from the HTTP status
                            // checked above.
                            boolean isSuccess = response.body().isIsSuccess();
                            List<DataItemKonsultasiList> dataList = response.body().getData();

                            if (isSuccess) {
                                progressBar.setVisibility(View.GONE);
                                refresh.setRefreshing(false);
                                // The layout manager and a new adapter are set on every successful
                                // load, so a refresh replaces the whole list instead of appending
                                // to it.
                                rvList.setHasFixedSize(true);
                                rvList.setLayoutManager(new LinearLayoutManager(KonsultasiPenilaianPilihListActivity.this));
                                AdapterKonsultasiPenilaianList adapter = new AdapterKonsultasiPenilaianList(dataList, KonsultasiPenilaianPilihListActivity.this);
                                rvList.setAdapter(adapter);
                                tvFound.setVisibility(View.GONE);
                            } else {
                                // When the server reports no success, the "not found" text is
                                // shown and the previous adapter, if any, stays in place.
                                tvFound.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                refresh.setRefreshing(false);
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            refresh.setRefreshing(false);
                        }
                        // The HTTP status message is logged for every response, successful or not.
                        Log.d("TAG", response.message());
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseKonsultasiList> call, @NonNull Throwable t) {
                        //Jika gagal pada waktu ngambil data API
                        progressBar.setVisibility(View.GONE);
                        // On a network error the list keeps whatever it showed before; only the
                        // spinners stop.
                        refresh.setRefreshing(false);
                        Log.d("TAG", String.valueOf(t.getMessage()));

                    }
                });

    }
    //NOTE = Panggil atau Inisialisasi MENU

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up button uses the same route as the back key: start KonsultasiPenilaianActivity
        // with NO_HISTORY and CLEAR_TOP (the second setFlags overrides EXCLUDE_FROM_RECENTS), then
        // finish.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, KonsultasiPenilaianActivity.class);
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
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // Returning true on key up for BACK stops the default back handling, so this explicit
        // navigation replaces it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, KonsultasiPenilaianActivity.class);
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
