/*
 * Shows the replies to one consultation, picked by the nomor in the launching Intent, and lets the
 * signed-in user submit a closing answer for it. onCreate reads the consultation fields from
 * Intent extras and the user's details from SessionManager, then ShowFotoVideo fetches the list
 * through ConfigRetrofit; swipe-to-refresh repeats that fetch. The bottom navigation opens an
 * information dialog or DibalasDialog, which fetches a kode_rendom and submits only when the user
 * retypes it exactly. On success the fields move on to KonsultasiDibalasPilihJawabActivity, while
 * back and up both return to KonsultasiDibalasActivity.
 */
package com.brimerix.konsultasi.ui.dibalas;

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
import com.brimerix.konsultasi.adapter.dibalas.AdapterKonsultasiDibalasList;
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

public class KonsultasiDibalasPilihListActivity extends AppCompatActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvFound)
    TextView tvFound;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    SessionManager manager;
    @BindView(R.id.bottom_navigation_list)
    BottomNavigationView bottom_navigation_list;

    /**
     * User fields come from SessionManager and are read again in ShowFotoVideo and at submit time;
     * kode_rendom holds the code read back from the dialog text when SUBMIT is pressed.
     */
    String telp, nama, status, email, isi, kode_rendom;

    /**
     * These point into whichever dialog was inflated last, because each dialog looks them up again
     * every time it opens.
     */
    TextView txt_judul, txt_kategori, txt_nomor, txt_tanggal, txt_kode_rendom;
    WebView web_isi;

    /**
     * Both dialogs reuse one builder, inflater and root view, and the Retrofit callbacks in
     * DibalasDialog read dialogView when they run, so they use whatever view is current at that
     * moment.
     */
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;
    ProgressDialog progressDialog;

    /**
     * These hold the consultation fields from the launching Intent, the text typed into the submit
     * form, the fixed answer type and the TAMPIL_DIBALAS flag passed on to the next screen.
     */
    String kategori, tanggal, judul, nomor, user_status, ket, nomor_detail, RadioButtonPilih, tampil;
    EditText edit_ket, edit_nomor_detail;
    RadioGroup radioGroup_pilih_jawaban;
    RadioButton radioButton_proses, radioButton_dijawab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_dibalas_pilih_list);
        ButterKnife.bind(this);
        // getStringExtra returns null for any extra the caller left out, and these values are
        // passed on unchanged to the dialogs, the list request and the next activity.
        tanggal = getIntent().getStringExtra("TANGGAL_DIBALAS");
        nomor = getIntent().getStringExtra("NOMOR_DIBALAS");
        kategori = getIntent().getStringExtra("KATEGORI_DIBALAS");
        judul = getIntent().getStringExtra("JUDUL_DIBALAS");
        isi = getIntent().getStringExtra("ISI_DIBALAS");
        tvFound.setGravity(Gravity.CENTER);
        manager = new SessionManager(KonsultasiDibalasPilihListActivity.this);
        // ActionBar
        Objects.requireNonNull(getSupportActionBar()).setTitle(judul);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The first fetch runs before the session values below are read, but it sends only nomor,
        // which is already set from the Intent.
        ShowFotoVideo();
        refresh.setColorSchemeResources(R.color.sumsel_700);
        // Pull-to-refresh runs the same request again and binds a new adapter with the result.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });
        // Data pengguna dari sesi
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //Bawah Navigation
        bottom_navigation_list.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Returning true marks the tapped item as handled, and any other item returns
                // false.
                switch (menuItem.getItemId()) {
                    case R.id.nav_beranda:
                        // Going home clears the activities above MainActivity and finishes this
                        // screen.
                        Intent intent = new Intent(KonsultasiDibalasPilihListActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        return true;
                    case R.id.nav_dijawab:
                        DibalasDialog();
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
     * Each call builds a new dialog from informasi_data, fills it with the Intent extras and shows
     * isi as HTML in a WebView with JavaScript turned off.
     */
    private void InformationDialog() {
        dialog = new AlertDialog.Builder(KonsultasiDibalasPilihListActivity.this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.informasi_data, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        // Isi dialog informasi konsultasi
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
        // loadData renders the isi string itself as the page content, using the given MIME type
        // and encoding.
        web_isi.loadData(isi, "text/html; charset=utf-8", "UTF-8");
        dialog.setNegativeButton("Keluar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the answer form and at the same time asks the server for the kode_rendom for this user
     * and consultation, which appears in tvKodeRendom only when the response arrives, possibly
     * after the dialog is already visible.
     */
    private void DibalasDialog() {
        dialog = new AlertDialog.Builder(KonsultasiDibalasPilihListActivity.this);
        dialog.setMessage("DIJAWAB");
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.jawab_konsultasi, null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);


        // The request is sent before the dialog is created, and the callback writes into
        // dialogView, the same inflated layout the dialog shows.
        ConfigRetrofit.getInstance().getKonsultasiUserDibalasKodeRendom(telp, email, nomor).enqueue(new Callback<ResponseKodeRendom>() {
            @Override
            public void onResponse(Call<ResponseKodeRendom> call, Response<ResponseKodeRendom> response) {
                if (response.isSuccessful()) {
                    // Only the first data item's code is used; an empty list throws inside the try
                    // and is only logged, leaving tvKodeRendom as the layout set it.
                    boolean isSukses = response.body().isIsSuccess();
                    List<DataItemKodeRendom> responseKode = response.body().getData();
                    if (isSukses) {
                        try {
                            txt_kode_rendom = dialogView.findViewById(R.id.tvKodeRendom);
                            txt_kode_rendom.setText(responseKode.get(0).getKodeRendom());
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


        // The empty listener only makes the builder create the SUBMIT button; its real handler is
        // attached after show so that a failed check keeps the dialog open instead of closing it.
        dialog.setPositiveButton("SUBMIT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        dialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        // getButton gives a button only after show, which is why the order is create, show, then
        // replace the click listener.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Session values are read again here, so the submit sends whatever the session
                // holds at the moment of the click.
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

                // The checks run in order and stop at the first failure: empty keterangan, then
                // empty number, then the number must equal the shown code as a string; for
                // example, code 4821 with input 4821 passes and input 04821 fails.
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
                    // myProgress replaces progressDialog with a new spinner that cannot be
                    // cancelled, and the callbacks below dismiss it.
                    myProgress();
                    // The answer type sent is always dibalas, and the radio group fields are never
                    // read here.
                    RadioButtonPilih = "dibalas";
                    ConfigRetrofit.getInstance().getKonsultasiDibalasJawab(
                            telp,
                            nama,
                            email,
                            user_status,
                            kategori,
                            judul,
                            isi,
                            nomor,
                            ket,
                            nomor_detail,
                            RadioButtonPilih
                    ).enqueue(new Callback<ResponseProses>() {
                        @Override
                        public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                            if (response.isSuccessful()) {
                                boolean isSukses = response.body().isIsSuccess();
                                String pesan = response.body().getMsg();
                                try {
                                    if (isSukses) {
                                        progressDialog.dismiss();
                                        // tampil "0" goes along as TAMPIL_DIBALAS with all the
                                        // consultation fields and the typed ket and nomor_detail.
                                        tampil = "0";
                                        Intent intent = new Intent(KonsultasiDibalasPilihListActivity.this, KonsultasiDibalasPilihJawabActivity.class);
                                        intent.putExtra("TANGGAL_DIBALAS", tanggal);
                                        intent.putExtra("NOMOR_DIBALAS", nomor);
                                        intent.putExtra("NOMOR_DETAIL_DIBALAS", nomor_detail);
                                        intent.putExtra("KATEGORI_DIBALAS", kategori);
                                        intent.putExtra("JUDUL_DIBALAS", judul);
                                        intent.putExtra("ISI_DIBALAS", isi);
                                        intent.putExtra("KET_DIBALAS", ket);
                                        intent.putExtra("TAMPIL_DIBALAS", tampil);
                                        startActivity(intent);
                                        // The form is dismissed after startActivity, and this
                                        // activity is not finished, so it stays under the new one.
                                        alertDialog.dismiss();
                                    } else {
                                        // When the server refuses, its msg appears in a plain OK
                                        // dialog and the form stays open for another try.
                                        progressDialog.dismiss();
                                        AlertDialog.Builder builder = new AlertDialog.Builder(KonsultasiDibalasPilihListActivity.this);
                                        builder.setMessage(pesan);
                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        }).show();
                                    }
                                } catch (Exception e) {
                                    Log.d("TAG", e.toString());
                                }
                            } else {
                                progressDialog.dismiss();
                            }
                            Log.d("TAG", response.message());
                        }

                        @Override
                        public void onFailure(Call<ResponseProses> call, Throwable t) {
                            progressDialog.dismiss();
                            Log.d("TAG", String.valueOf(t.getMessage()));
                        }
                    });
                }
            }
        });
    }

    /**
     * Each call creates a new spinner and stores it in progressDialog, and the submit callbacks
     * dismiss it through that field.
     */
    private void myProgress() {
        progressDialog = new ProgressDialog(KonsultasiDibalasPilihListActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }

    /**
     * Fetches the reply list for nomor and sets a new layout manager and adapter each time, so a
     * refresh replaces the whole list instead of adding to it.
     */
    private void ShowFotoVideo() {
        // Ambil Data
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConfigRetrofit.getInstance().getKonsultasiUserDibalasList(nomor).enqueue(new Callback<ResponseKonsultasiList>() {
            @Override
            public void onResponse(Call<ResponseKonsultasiList> call, Response<ResponseKonsultasiList> response) {
                if (response.isSuccessful()) {
                    // A false isIsSuccess counts as nothing found and shows tvFound, while true
                    // binds the returned data and hides tvFound.
                    boolean isSukses = response.body().isIsSuccess();
                    List<DataItemKonsultasiList> responseKonsultasi = response.body().getData();
                    if (isSukses) {
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        rvList.setHasFixedSize(true);
                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiDibalasPilihListActivity.this));
                        AdapterKonsultasiDibalasList adapterKonsultasi = new AdapterKonsultasiDibalasList(responseKonsultasi, KonsultasiDibalasPilihListActivity.this);
                        rvList.setAdapter(adapterKonsultasi);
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
            public void onFailure(Call<ResponseKonsultasiList> call, Throwable t) {
                // On a network failure both loading indicators are cleared, and the current list
                // and tvFound stay as they were.
                progressBar.setVisibility(View.GONE);
                refresh.setRefreshing(false);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // Up navigation restarts KonsultasiDibalasActivity and finishes this one instead of only
        // popping the back stack.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(KonsultasiDibalasPilihListActivity.this, KonsultasiDibalasActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release in the same way as up, and returning true stops the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(KonsultasiDibalasPilihListActivity.this, KonsultasiDibalasActivity.class);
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
