/*
 * Shows the list of process entries for one consultation, whose number and details come in as
 * Intent extras. onCreate reads the extras and binds the views, then starts ShowFotoVideo.
 * ShowFotoVideo asks the server through Retrofit for the entries of that number and fills the
 * RecyclerView with a new adapter. Swiping down runs the same request again. The bottom navigation
 * either returns to MainActivity or opens InformationDialog, which shows the extras. Both the Up
 * button and the back key go to KonsultasiProsesActivity instead of simply popping the stack.
 */
package com.brimerix.konsultasi.ui.proses;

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
import com.brimerix.konsultasi.adapter.proses.AdapterKonsultasiProsesList;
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

public class KonsultasiProsesPilihListActivity extends AppCompatActivity {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.bottom_navigation_list)
    BottomNavigationView bottom_navigation_list;
    @BindView(R.id.tvFound)
    TextView tvFound;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Read from the NOMOR_PROSES extra. It is the key sent in every list request and is also shown
     * in the information dialog.
     */
    String nomor;
    String kategori;
    String judul;
    String isi;
    String tanggal;
    String tampil;
    /**
     * The session fields are copied from SessionManager in onCreate and again before each request.
     */
    String telp,status, email, nama,user_status,RadioButtonPilih;
    String kode_rendom, nomor_detail, ket;
    SessionManager manager;
    RadioGroup radioGroup_pilih_jawaban;
    RadioButton radioButton_proses, radioButton_dijawab;
    ProgressDialog progressDialog;
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;
    TextView txt_tanggal, txt_nomor,txt_kategori, txt_judul, txt_kode_rendom;
    EditText edit_ket, edit_nomor_detail;
    WebView web_isi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_proses_pilih_list);
        ButterKnife.bind(this);
        // The extras must be read before ShowFotoVideo runs, since the request sends nomor. An
        // extra that is missing leaves its field null.
        tanggal = getIntent().getStringExtra("TANGGAL_PROSES");
        nomor = getIntent().getStringExtra("NOMOR_PROSES");
        kategori = getIntent().getStringExtra("KATEGORI_PROSES");
        judul = getIntent().getStringExtra("JUDUL_PROSES");
        isi = getIntent().getStringExtra("ISI_PROSES");
        tvFound.setGravity(Gravity.CENTER);
        manager = new SessionManager(this);
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException when the theme provides no action bar, so this activity
        // needs one.
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(judul);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The first load starts here. The progress bar stays visible until a callback hides it.
        ShowFotoVideo();
        refresh.setColorSchemeResources(R.color.sumsel_700);
        // A pull-to-refresh repeats the full request. The callbacks clear the spinner.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });
        // If reading the session throws, the error is only printed and the fields keep their
        // previous values, null on first creation.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bottom_navigation_list.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true marks the tapped item as handled. Any other item returns false
                // and is not selected.
                switch (item.getItemId()) {
                    case R.id.nav_beranda:
                        Intent intent = new Intent(KonsultasiProsesPilihListActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        // CLEAR_TOP removes the activities above an existing MainActivity in the
                        // task. finish then closes this screen as well.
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
     * Builds a new dialog and inflates a new view on every call, replacing the dialog fields each
     * time. The date, number, category and title are shown as plain text, and isi is shown as
     * HTML.
     */
    private void InformationDialog() {
        dialog = new AlertDialog.Builder(this);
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
        // JavaScript stays off, so scripts inside the consultation body do not run when the HTML
        // is rendered.
        web_isi.getSettings().setJavaScriptEnabled(false);
        web_isi.loadData(isi, "text/html; charset=utf-8", "UTF-8");

        // The only button just dismisses the dialog. The cancelable setting also lets a back press
        // or an outside tap close it.
        dialog.setNegativeButton("Keluar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a spinner that the user cannot cancel, so any caller must dismiss progressDialog
     * itself.
     */
    private void myProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }

    //---( PENGAMBILAN DATA )---------------------
    private void ShowFotoVideo() {
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request runs asynchronously. Retrofit on Android delivers both callbacks on the main
        // thread, which is why they change views directly.
        ConfigRetrofit.getInstance().getKonsultasiUserProsesList(nomor).enqueue(new Callback<ResponseKonsultasiList>() {
            @Override
            public void onResponse(@NonNull Call<ResponseKonsultasiList> call, @NonNull Response<ResponseKonsultasiList> response) {
                if (response.isSuccessful()) {
                    boolean isSuccess = response.body().isIsSuccess();
                    List<DataItemKonsultasiList> items = response.body().getData();
                    // Each successful load builds a new adapter from items and replaces the
                    // previous one. When isSuccess is false, tvFound is shown and the old list
                    // stays in place.
                    if (isSuccess) {
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        rvList.setHasFixedSize(true);
                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiProsesPilihListActivity.this));
                        AdapterKonsultasiProsesList adapter = new AdapterKonsultasiProsesList(items, KonsultasiProsesPilihListActivity.this);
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
                // The HTTP status message is logged for every response, successful or not.
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(@NonNull Call<ResponseKonsultasiList> call, @NonNull Throwable t) {
                // On a network failure the progress bar and refresh spinner stop, and whatever
                // list was already shown stays on screen.
                progressBar.setVisibility(View.GONE);
                refresh.setRefreshing(false);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up opens KonsultasiProsesActivity with CLEAR_TOP and finishes this activity,
                // rather than relying on the back stack.
                Intent intent = new Intent(this, KonsultasiProsesActivity.class);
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
        // Back is handled on key-up with the same navigation as Up. Returning true stops the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, KonsultasiProsesActivity.class);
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
