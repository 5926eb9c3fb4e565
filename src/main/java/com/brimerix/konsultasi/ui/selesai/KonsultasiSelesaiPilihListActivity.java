/*
 * Shows the list of items for one finished consultation, whose number and details come in as
 * extras of the starting intent, and lets the user refresh that list, open the consultation
 * details in a dialog, or leave. onCreate copies the extras into fields and calls ShowFotoVideo,
 * which also serves as the swipe-to-refresh handler. ShowFotoVideo asks the server through
 * ConfigRetrofit for the list belonging to that number and, when the server reports success, puts
 * a new adapter on the RecyclerView. InformationDialog later reads the same fields that onCreate
 * stored. The home arrow and the back key both start KonsultasiSelesaiActivity and finish this
 * screen, and the home navigation item does the same with MainActivity.
 */
package com.brimerix.konsultasi.ui.selesai;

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
import com.brimerix.konsultasi.adapter.selesai.AdapterKonsultasiSelesaiList;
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

public class KonsultasiSelesaiPilihListActivity extends AppCompatActivity {
    /**
     * Session values are read from here both in onCreate and at the start of every ShowFotoVideo
     * call.
     */
    SessionManager manager;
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

    EditText edit_nomor_detail,edit_ket;
    TextView txt_tanggal,txt_nomor,txt_kategori,txt_judul;
    WebView web_isi;
    /**
     * nomor is the key for the list request; kategori, judul and isi, together with tanggal below,
     * are only displayed, in the title and in the info dialog.
     */
    String nomor,kategori,judul,isi,ket,telp,email,nomor_detail;
    String tampil,user_status,kode_rendom,status,nama,RadioButtonPilih,tanggal;
    TextView txt_kode_rendom;
    RadioButton radioButton_dijawab,radioButton_proses;
    RadioGroup radioGroup_pilih_jawaban;
    LayoutInflater inflater;
    View dialogView;
    AlertDialog.Builder dialog;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_selesai_pilih_list);
        ButterKnife.bind(this);
        // getStringExtra returns null for any extra the starting intent lacks, and a null nomor is
        // passed unchanged to the list request.
        tanggal = getIntent().getStringExtra("TANGGAL_SELESAI");
        nomor = getIntent().getStringExtra("NOMOR_SELESAI");
        kategori = getIntent().getStringExtra("KATEGORI_SELESAI");
        judul = getIntent().getStringExtra("JUDUL_SELESAI");
        isi = getIntent().getStringExtra("ISI_SELESAI");
        tvFound.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        manager = new SessionManager(this);
        // The consultation title becomes the screen title; requireNonNull throws
        // NullPointerException if the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(judul);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The first load runs here, and the callback hides progressBar in each of its branches.
        ShowFotoVideo();
        refresh.setColorSchemeResources(R.color.sumsel_700);
        // Pulling down reruns the same request, and every callback branch turns the refreshing
        // indicator off again.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

        // Any exception from the session reads is only printed, so the screen still opens with
        // these fields left null.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        }catch (Exception e){
            e.printStackTrace();
        }

        bottom_navigation_list.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Returning true selects the tapped item; any other item ID falls through
                        // to false.
                        switch (item.getItemId()) {
                            case R.id.nav_beranda:
                                Intent i = new Intent(KonsultasiSelesaiPilihListActivity.this, MainActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                // setFlags replaces every flag already set, so the intent ends up
                                // with NO_HISTORY plus CLEAR_TOP, and EXCLUDE_FROM_RECENTS from
                                // the line above is gone.
                                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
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
     * Inflates a new informasi_data view on each call, fills four text views from the intent
     * extras, and renders isi as HTML in a WebView.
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

        // With JavaScript and file access turned off, the consultation HTML is displayed without
        // running scripts or reading local files.
        web_isi.getSettings().setJavaScriptEnabled(false);
        web_isi.getSettings().setAllowFileAccess(false);
        // loadDataWithBaseURL takes the HTML as it is, '#' and '%' included; a null isi loads an
        // empty page.
        web_isi.loadDataWithBaseURL(null, isi, "text/html", "UTF-8", null);

        // Keluar only dismisses the dialog; because it is cancelable, back or an outside tap also
        // closes it.
        dialog.setNegativeButton("Keluar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The spinner cannot be dismissed by the user, so it stays up until progressDialog.dismiss()
     * is called.
     */
    private void myProgress(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }
    /**
     * Refills rvList for the consultation in nomor; the call runs asynchronously, and Retrofit
     * delivers its callbacks on the Android main thread.
     */
    private void ShowFotoVideo() {
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        }catch (Exception e){
            e.printStackTrace();
        }

        Call<ResponseKonsultasiList> responseKonsultasiListCall = ConfigRetrofit.getInstance().getKonsultasiUserSelesaiList(nomor);
        responseKonsultasiListCall.enqueue(new Callback<ResponseKonsultasiList>() {
            @Override
            public void onResponse(Call<ResponseKonsultasiList> call, Response<ResponseKonsultasiList> response) {
                // A 2xx response is still checked against the isSuccess flag in its body before
                // any list is shown.
                if (response.isSuccessful()){
                    boolean sukses = response.body().isIsSuccess();
                    List<DataItemKonsultasiList> list = response.body().getData();
                    if (sukses){
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        // Each successful load creates a new layout manager and adapter, so the
                        // new list replaces the old one as a whole.
                        rvList.setHasFixedSize(true);
                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiSelesaiPilihListActivity.this));
                        AdapterKonsultasiSelesaiList adapter = new AdapterKonsultasiSelesaiList(list,KonsultasiSelesaiPilihListActivity.this);
                        rvList.setAdapter(adapter);
                        tvFound.setVisibility(View.GONE);
                    }else {
                        // The server answered but flagged no success, so the not-found text is
                        // shown in place of a new list.
                        tvFound.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                    }
                } else {
                    // On an HTTP error status the previous list and the tvFound state stay as they
                    // were, and only the indicators are hidden.
                    progressBar.setVisibility(View.GONE);
                    refresh.setRefreshing(false);
                }
                // Runs for every response, including HTTP errors.
                Log.d("TAG",response.message());
            }

            @Override
            public void onFailure(Call<ResponseKonsultasiList> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                refresh.setRefreshing(false);
                // String.valueOf turns a null message into the text "null", which Log.d accepts.
                Log.d("TAG",String.valueOf(t.getMessage()));
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow that onCreate enabled.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, KonsultasiSelesaiActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // As in the navigation handler, setFlags leaves only NO_HISTORY, and CLEAR_TOP is then
            // added to it.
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
        // Back is handled on key release and consumed by returning true; every other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent2 = new Intent(this, KonsultasiSelesaiActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent2);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
