/*
 * Shows a server-fetched list for one consultation number passed in the launching Intent, and lets
 * the user send a reply to it. onCreate reads the Intent extras and session values, loads the list
 * through ShowFotoVideo (again on each swipe-refresh), and wires the bottom navigation to the home
 * screen, the reply dialog and an info dialog. The reply dialog fetches a code from the server and
 * shows it. A submission is sent only when the typed number equals that code, and on success
 * KonsultasiDijawabPilihJawabActivity opens with the consultation fields. Dialog views and entered
 * values live in fields that each dialog reassigns when it opens.
 */
package com.brimerix.konsultasi.ui.dijawab;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.brimerix.konsultasi.adapter.dijawab.AdapterKonsultasiDijawabList;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.ResponseKodeRendom;
import com.brimerix.konsultasi.model.ResponseProses;
import com.brimerix.konsultasi.model.konsultasi.DataItemKodeRendom;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiList;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiList;
import com.brimerix.konsultasi.network.ConfigRetrofit;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonsultasiDijawabPilihListActivity extends AppCompatActivity {

    /**
     * InformationDialog and BalasDialog share these fields, and each call overwrites them with a
     * freshly inflated layout, so references to an earlier dialog's views are lost.
     */
    View dialogView;
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    TextView txt_tanggal, txt_nomor, txt_kategori, txt_judul;
    WebView web_isi;
    EditText edit_ket;
    TextView txt_kode_rendom;
    EditText edit_nomor_detail;
    RadioGroup radioGroup_pilih_jawaban;
    RadioButton radioButton_dijawab, radioButton_proses;
    /**
     * Read from the reply dialog at submit time; the request is sent only when nomor_detail equals
     * kode_rendom.
     */
    String ket, nomor_detail, kode_rendom;
    String status;
    /**
     * Read from the session on each submit and sent with the reply.
     */
    String user_status;
    /**
     * tanggal, isi, kategori, judul and nomor come from the launching Intent in onCreate;
     * getStringExtra gives null for a missing extra, and these values pass unchanged to the info
     * dialog, the server calls and the next activity.
     */
    String tanggal;
    String isi;
    String kategori;
    String judul;
    String nomor;
    /**
     * Set to "0" just before a successful reply starts the next activity, where it travels as
     * TAMPIL_DIJAWAB.
     */
    String tampil;
    /**
     * Fixed to "dibalas" at submit and sent as the last request argument.
     */
    String RadioButtonPilih;
    String telp;
    /**
     * Created by myProgress only after a submission passes validation; the reply callbacks dismiss
     * whatever this field holds.
     */
    ProgressDialog progressDialog;

    /**
     * These five fields are assigned by KonsultasiDijawabPilihListActivity_ViewBinding during
     * ButterKnife.bind(this) and are null before that call.
     */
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
     * Source of the phone, email, name and status values sent to the server.
     */
    SessionManager manager;
    String nama, email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_dijawab_pilih_list);
        // Must follow setContentView so the views exist, and must precede the first use of tvFound
        // below.
        ButterKnife.bind(this);
        tanggal = getIntent().getStringExtra("TANGGAL_DIJAWAB");
        nomor = getIntent().getStringExtra("NOMOR_DIJAWAB");
        kategori = getIntent().getStringExtra("KATEGORI_DIJAWAB");
        judul = getIntent().getStringExtra("JUDUL_DIJAWAB");
        isi = getIntent().getStringExtra("ISI_DIJAWAB");
        tvFound.setGravity(Gravity.CENTER);
        manager = new SessionManager(this);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if the theme gives no action bar; the title is judul, which may be
        // null.
        Objects.requireNonNull(actionBar).setTitle(judul);


        ActionBar actionBar_arrow = getSupportActionBar();
        if (actionBar_arrow != null) {
            actionBar_arrow.setDisplayHomeAsUpEnabled(true);
        }

        // ShowFotoVideo reads telp and email itself, so it does not depend on the session reads
        // further down.
        ShowFotoVideo();

        refresh.setColorSchemeResources(R.color.sumsel_700);
        // A swipe reruns the same request; every callback path stops the refresh spinner.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

        // A failing session read is only printed, and the fields keep their earlier values, null
        // on first creation.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning true marks the item as handled; unknown ids return false. Beranda leaves for
        // MainActivity and finishes this activity, while the other two items only open dialogs.
        bottom_navigation_list.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.nav_beranda:
                                Intent intent = new Intent(KonsultasiDijawabPilihListActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                // CLEAR_TOP removes activities stacked above an existing
                                // MainActivity so that instance comes forward instead of a new one
                                // being stacked.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                                return true;
                            case R.id.nav_dibalas:
                                BalasDialog();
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
     * Builds a read-only dialog from the Intent values alone; nothing is sent to the server.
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

        // isi is rendered as HTML with JavaScript turned off, decoded as UTF-8 by loadData.
        web_isi.getSettings().setJavaScriptEnabled(false);
        web_isi.loadData(isi, "text/html; charset=utf-8", "UTF-8");

        dialog.setNegativeButton("Keluar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the reply form, fills in the server code in the background, and sends the reply only
     * after local validation passes.
     */
    private void BalasDialog() {
        dialog = new AlertDialog.Builder(this);
        dialog.setMessage("DIBALAS");
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.jawab_konsultasi, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);

        // The request is asynchronous and the dialog is shown at once below, so the code label
        // shows the layout's own text until the response arrives, and keeps it if the request
        // fails or returns no data.
        ConfigRetrofit.getInstance().getKonsultasiUserDijawabKodeRendom(telp, email, nomor).enqueue(new Callback<ResponseKodeRendom>() {
            @Override
            public void onResponse(Call<ResponseKodeRendom> call, Response<ResponseKodeRendom> response) {
                if (response.isSuccessful()) {
                    boolean isSukses = response.body().isIsSuccess();
                    List<DataItemKodeRendom> dataItem = response.body().getData();
                    if (isSukses) {
                        try {
                            txt_kode_rendom = dialogView.findViewById(R.id.tvKodeRendom);
                            // Only the first item's code is used; an empty list throws here, and
                            // the catch below just logs it.
                            txt_kode_rendom.setText(dataItem.get(0).getKodeRendom());
                        } catch (Exception e) {
                            Log.d("TAG", e.toString());
                        }
                    }
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseKodeRendom> call, Throwable t) {
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });

        // A listener here makes the builder create the positive button; the real handler is
        // attached after show().
        dialog.setPositiveButton("SUBMIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();

        // Replacing the button's own click listener after show() removes the dialog's automatic
        // dismiss, so the form stays open when validation fails; getButton would return null
        // before show().
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Session values are reread on every press so the latest stored ones are sent.
                telp = manager.getUSER_TELP();
                nama = manager.getUSER_NAMA();
                email = manager.getUSER_EMAIL();
                user_status = manager.getUSER_STATUS();
                edit_ket = dialogView.findViewById(R.id.edKetKonsultasi);
                ket = edit_ket.getText().toString();
                edit_nomor_detail = dialogView.findViewById(R.id.edNomorDetail);
                nomor_detail = edit_nomor_detail.getText().toString();
                txt_kode_rendom = dialogView.findViewById(R.id.tvKodeRendom);
                kode_rendom = txt_kode_rendom.getText().toString();

                // Checks run in order and only the first failure is flagged: note present, number
                // present, number equal to the code. Example: code "4821" and typed "4812" gives
                // "Angka tidak sama" and no request is sent.
                if (TextUtils.isEmpty(ket)) {
                    edit_ket.setError("Keterangan tidak boleh kosong");
                    edit_ket.requestFocus();
                } else if (TextUtils.isEmpty(nomor_detail)) {
                    edit_nomor_detail.setError("Angka tidak boleh kosong");
                    edit_nomor_detail.requestFocus();
                } else if (!kode_rendom.equals(nomor_detail)) {
                    edit_nomor_detail.setError("Angka tidak sama");
                    edit_nomor_detail.requestFocus();
                } else {
                    // The progress dialog cannot be cancelled, so each branch below must dismiss
                    // it.
                    myProgress();
                    RadioButtonPilih = "dibalas";
                    // The reply carries the user values, the consultation fields from the Intent,
                    // the typed note and number, and the fixed choice.
                    ConfigRetrofit.getInstance().getKonsultasiDijawabJawab(telp, nama, email, user_status, kategori, judul, isi,
                            nomor, ket, nomor_detail, RadioButtonPilih).enqueue(new Callback<ResponseProses>() {
                        @Override
                        public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                            if (response.isSuccessful()) {
                                boolean isSukses = response.body().isIsSuccess();
                                String message = response.body().getMsg();

                                try {
                                    // On success the progress dialog is closed, the answer screen
                                    // is started with the consultation fields, and the reply
                                    // dialog is dismissed while this activity stays underneath. On
                                    // a false flag, the server message is shown in an OK dialog
                                    // and the form stays open.
                                    if (isSukses) {
                                        progressDialog.dismiss();
                                        tampil = "0";
                                        Intent intent = new Intent(KonsultasiDijawabPilihListActivity.this, KonsultasiDijawabPilihJawabActivity.class);
                                        intent.putExtra("TANGGAL_DIJAWAB", tanggal);
                                        intent.putExtra("NOMOR_DIJAWAB", nomor);
                                        intent.putExtra("NOMOR_DETAIL_DIJAWAB", nomor_detail);
                                        intent.putExtra("KATEGORI_DIJAWAB", kategori);
                                        intent.putExtra("JUDUL_DIJAWAB", judul);
                                        intent.putExtra("ISI_DIJAWAB", isi);
                                        intent.putExtra("KET_DIJAWAB", ket);
                                        intent.putExtra("TAMPIL_DIJAWAB", tampil);
                                        startActivity(intent);
                                        alertDialog.dismiss();
                                    } else {
                                        progressDialog.dismiss();
                                        AlertDialog.Builder builder = new AlertDialog.Builder(KonsultasiDijawabPilihListActivity.this);
                                        builder.setMessage(message);
                                        builder.setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int i) {
                                                        dialog.cancel();
                                                    }
                                                })
                                                .show();
                                    }
                                } catch (Exception e) {
                                    // Both branches dismiss the progress dialog first, so it
                                    // closes even when a later step throws into this catch.
                                    Log.d("TAG", e.toString());
                                }
                            } else {
                                // A non-2xx response closes the spinner and leaves the form open
                                // with its inputs, without any message.
                                progressDialog.dismiss();
                            }
                            Log.d("TAG", response.message());
                        }

                        @Override
                        public void onFailure(Call<ResponseProses> call, Throwable t) {
                            // Network failure: the spinner closes and the form stays open for
                            // another try.
                            progressDialog.dismiss();
                            Log.d("TAG", String.valueOf(t.getMessage()));
                        }
                    });
                }
            }
        });
    }

    /**
     * A non-cancellable spinner that Back cannot close; only the reply callbacks dismiss it.
     */
    private void myProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }

    /**
     * Loads the list for nomor into rvList; every outcome hides the progress bar and stops the
     * refresh spinner.
     */
    private void ShowFotoVideo() {
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConfigRetrofit.getInstance().getKonsultasiUserDijawabList(nomor).enqueue(new Callback<ResponseKonsultasiList>() {
            @Override
            public void onResponse(Call<ResponseKonsultasiList> call, Response<ResponseKonsultasiList> response) {
                if (response.isSuccessful()) {
                    boolean isSukses = response.body().isIsSuccess();
                    List<DataItemKonsultasiList> dataItem = response.body().getData();
                    // A false flag shows the "not found" text.
                    if (isSukses) {
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        // A new layout manager and adapter are set on every successful load, so a
                        // refresh replaces the whole list.
                        rvList.setHasFixedSize(true);
                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiDijawabPilihListActivity.this));
                        AdapterKonsultasiDijawabList adapter = new AdapterKonsultasiDijawabList(dataItem, KonsultasiDijawabPilihListActivity.this);
                        rvList.setAdapter(adapter);
                        tvFound.setVisibility(View.GONE);
                    } else {
                        // The previous adapter, if any, stays attached beneath the not-found text.
                        tvFound.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                    }
                } else {
                    // An HTTP error shows neither the list update nor the not-found text; the
                    // earlier list remains.
                    progressBar.setVisibility(View.GONE);
                    refresh.setRefreshing(false);
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseKonsultasiList> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                refresh.setRefreshing(false);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The Up arrow goes to KonsultasiDijawabActivity and finishes this screen; other items fall
     * through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(KonsultasiDijawabPilihListActivity.this, KonsultasiDijawabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back is handled on key release with the same navigation as the Up arrow, replacing the
     * default finish-only behaviour.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(KonsultasiDijawabPilihListActivity.this, KonsultasiDijawabActivity.class);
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
