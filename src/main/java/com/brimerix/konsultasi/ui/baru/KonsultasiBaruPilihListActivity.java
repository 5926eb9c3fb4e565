/*
 * Shows a list fetched for one consultation, whose number, date, category, title and HTML body
 * arrive as intent extras. onCreate binds the views through ButterKnife, reads the extras, then
 * calls ShowFotoVideo, which requests the list by the consultation number over Retrofit and hands
 * it to AdapterKonsultasiBaruList. Pull-to-refresh repeats that same request. The bottom
 * navigation either returns to MainActivity or opens a dialog with the consultation details. Both
 * the toolbar up button and the back key start KonsultasiBaruActivity and finish this screen.
 */
package com.brimerix.konsultasi.ui.baru;

import android.annotation.SuppressLint;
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
import com.brimerix.konsultasi.adapter.baru.AdapterKonsultasiBaruList;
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

public class KonsultasiBaruPilihListActivity extends AppCompatActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvFound)
    TextView tvFound;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.bottom_navigation_list)
    BottomNavigationView bottom_navigation_list;

    /**
     * Dialog builder and the views found in its inflated layout; InformationDialog reassigns all
     * of them on every call, so they refer to the most recent dialog.
     */
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;
    TextView txt_tanggal, txt_nomor, txt_kategori, txt_judul;
    WebView web_isi;

    RadioGroup radioGroup_pilih_jawaban;
    RadioButton radioButton_proses, radioButton_dijawab;
    EditText edit_ket, edit_nomor_detail;
    TextView txt_kode_rendom;
    ProgressDialog progressDialog;
    SessionManager manager;

    String RadioButtonPilih, nomor_detail, nomor, telp, email, kategori;
    String judul, isi, status, nama, tanggal, tampil, user_status,kode_rendom,ket;


    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_baru_pilih_list);
        // Binding must follow setContentView, because it looks up the annotated views in the
        // layout just set, and every later use of progressBar, tvFound, rvList, refresh and the
        // bottom navigation depends on it.
        ButterKnife.bind(this);
        // A missing extra leaves its field null; nomor is the key sent for the list request, while
        // the other values only fill the title and the information dialog.
        tanggal = getIntent().getStringExtra("TANGGAL_BARU");
        nomor = getIntent().getStringExtra("NOMOR_BARU");
        kategori = getIntent().getStringExtra("KATEGORI_BARU");
        judul = getIntent().getStringExtra("JUDUL_BARU");
        isi = getIntent().getStringExtra("ISI_BARU");

        tvFound.setGravity(Gravity.CENTER);

        //-----------CEK SESSION--------------//
        manager = new SessionManager(this);

        //------SET ACTION BAR----------//
        Objects.requireNonNull(getSupportActionBar()).setTitle(judul);
        // Enabling the up arrow is what makes the home item reach onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        //----LOAD DATA------//
        ShowFotoVideo();

        //----REFRESH PAGE----//
        refresh.setColorSchemeResources(R.color.sumsel_700);
        // Each swipe reruns the same request; the refresh indicator is cleared on every result.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

        //=========GET INFORMATION FROM SESSION==========//
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        } catch (Exception e) {
            e.printStackTrace();
        }

        bottom_navigation_list.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true marks the tapped item as handled and selected; any other item
                // returns false.
                switch (item.getItemId()){
                    case R.id.nav_beranda:
                        Intent intent = new Intent(KonsultasiBaruPilihListActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        // Because setFlags overwrites all flags, the intent is left with
                        // NO_HISTORY and CLEAR_TOP only.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        return true;

                    case R.id.nav_info:
                        InformationDialog();

                        return true;
                }

                return false;
            }
        });

    }

    /**
     * Builds a fresh dialog on each tap from the informasi_data layout, fills it with the values
     * read from the intent and renders isi as HTML in a WebView with JavaScript turned off.
     */
    private void InformationDialog() {
        dialog = new AlertDialog.Builder(KonsultasiBaruPilihListActivity.this);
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
        web_isi.getSettings().setJavaScriptEnabled(false);
        // The mime type declares UTF-8 so non-ASCII characters in the HTML body display as
        // written.
        web_isi.loadData(isi, "text/html; charset=utf-8", "UTF-8");
        dialog.setNegativeButton("Keluar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        dialog.show();
    }

    private void myProgress(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }

    /**
     * Requests the list for nomor asynchronously; on Android, Retrofit delivers the callbacks on
     * the main thread, so they may touch views directly. A successful reply whose isSuccess flag
     * is true hides the progress bar and tvFound and installs an adapter over the returned list; a
     * false flag shows tvFound instead.
     */
    private void ShowFotoVideo() {
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ConfigRetrofit.getInstance().getKonsultasiUserBaruList(nomor).enqueue(new Callback<ResponseKonsultasiList>() {
            @Override
            public void onResponse(@NonNull Call<ResponseKonsultasiList> call, @NonNull Response<ResponseKonsultasiList> response) {
                // Only 2xx responses are read; any other status only stops the progress bar and
                // refresh indicator.
                if (response.isSuccessful()) {
                    boolean isSuccess = response.body().isIsSuccess();
                    List<DataItemKonsultasiList> list = response.body().getData();
                    // isSuccess is the flag inside the response body, separate from the HTTP
                    // status checked above.
                    if (isSuccess) {
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        // A new layout manager and adapter are created on every load, so a refresh
                        // rebuilds the whole list instead of updating the old adapter.
                        rvList.setHasFixedSize(true);
                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiBaruPilihListActivity.this));
                        AdapterKonsultasiBaruList adapter = new AdapterKonsultasiBaruList(list, KonsultasiBaruPilihListActivity.this);
                        rvList.setAdapter(adapter);
                        tvFound.setVisibility(View.GONE);
                    } else {
                        tvFound.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    refresh.setRefreshing(false);
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(@NonNull Call<ResponseKonsultasiList> call, @NonNull Throwable t) {
                // On network failure the list keeps whatever it showed before and tvFound is left
                // unchanged.
                progressBar.setVisibility(View.GONE);
                refresh.setRefreshing(false);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent(KonsultasiBaruPilihListActivity.this, KonsultasiBaruActivity.class);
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(KonsultasiBaruPilihListActivity.this, KonsultasiBaruActivity.class);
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
