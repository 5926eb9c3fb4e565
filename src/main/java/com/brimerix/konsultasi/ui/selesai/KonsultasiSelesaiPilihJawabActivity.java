/*
 * Fetches a list of items for one consultation, keyed by nomor and nomor_detail, and shows it in
 * rvList. onCreate copies the launching intent's extras into fields, binds the views, then calls
 * ShowFotoVideo, which enqueues a Retrofit request and either fills rvList through
 * AdapterKonsultasiSelesaiPilihLampiran or shows tvKosong. Pull-to-refresh calls the same method
 * again. The copied extras stay in fields because both the Up button and the Back key pass them to
 * KonsultasiSelesaiPilihListActivity before finishing this screen.
 */
package com.brimerix.konsultasi.ui.selesai;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.adapter.selesai.AdapterKonsultasiSelesaiPilihLampiran;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiPilihLampiran;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiPilihLampiran;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonsultasiSelesaiPilihJawabActivity extends AppCompatActivity {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvNomorKonsultasi)
    TextView tvNomorKonsultasi;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvKosong)
    TextView tvKosong;

    /**
     * Root of the layout inflated by FotoDialog; the dialog's buttons are looked up inside it.
     */
    View dialogView;

    Button btnVideo;
    TextView ivVideoName,ivVideoSize;

    Button ambil_foto,upload_foto;
    ImageView photo_capture;
    EditText ket_foto;
    Button btnUploadVideo;
    EditText edKetVideo;
    ImageView videoViewThumbnail;
    VideoView vvVideoRecord;
    String videoFileName;
    LayoutInflater inflater;
    AlertDialog.Builder dialogfoto;
    AlertDialog.Builder dialogvideo;
    ProgressDialog progressDialog;

    private static int VIDEO_RECORD_CODE = 101;
    private static final int PERMISSION_CODE = 1000;
    private static int CAMERA_PERMISSION_CODE = 100;
    private Bitmap photo;
    private Uri videoPath;

    /**
     * Filled from the launching intent and from SessionManager; tanggal, nomor, kategori, judul
     * and isi are forwarded again when leaving this screen.
     */
    String telp, nomor, nomor_detail, tanggal, status, nama, ket, ketFoto, ketVideo,email;
    String kategori, judul, isi, tampil;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    SessionManager manager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_selesai_pilih_jawab);
        // Must run after setContentView and before any bound field such as tvNomorKonsultasi,
        // refresh or rvList is used, since those fields are null until then.
        ButterKnife.bind(this);
        // Created before ShowFotoVideo, which reads the session through it.
        manager = new SessionManager(this);
        tanggal = getIntent().getStringExtra("TANGGAL_SELESAI");
        nomor = getIntent().getStringExtra("NOMOR_SELESAI");
        nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_SELESAI");
        kategori = getIntent().getStringExtra("KATEGORI_SELESAI");
        judul = getIntent().getStringExtra("JUDUL_SELESAI");
        isi = getIntent().getStringExtra("ISI_SELESAI");
        ket = getIntent().getStringExtra("KET_SELESAI");

        tampil = getIntent().getStringExtra("TAMPIL_SELESAI");

        // Only "0" shows the number and only "1" hides it; any other value keeps the layout's own
        // visibility. The extra is required, since equals on a null string throws.
        if (tampil.equals("0"))
        {
            tvNomorKonsultasi.setVisibility(View.VISIBLE);
        }
        else if (tampil.equals("1"))
        {
            tvNomorKonsultasi.setVisibility(View.GONE);
        }

        // The title is the KET_SELESAI extra; requireNonNull throws if the theme supplies no
        // action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(ket);
        if (getSupportActionBar() != null) {
            // Shows the Up arrow, whose press reaches onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }

        tvNomorKonsultasi.setText(nomor_detail);
        // Starts the first load; the request is asynchronous, so onCreate carries on while it
        // runs.
        ShowFotoVideo();

        refresh.setColorSchemeResources(R.color.sumsel_700);
        // A swipe repeats the same request, and every response branch calls setRefreshing(false)
        // to stop the spinner.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

        // A failure while reading the session is printed and ignored, leaving these fields as they
        // were.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a cancelable dialog from foto_upload_konsultasi, keeps the inflated view and its two
     * buttons in fields, and shows it; no click listeners are attached here.
     */
    private void FotoDialog() {
        dialogfoto = new AlertDialog.Builder(KonsultasiSelesaiPilihJawabActivity.this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.foto_upload_konsultasi, null);
        dialogfoto.setView(dialogView);
        dialogfoto.setCancelable(true);
        ambil_foto = dialogView.findViewById(R.id.btnFoto);
        upload_foto = dialogView.findViewById(R.id.btnUploadFoto);
        dialogfoto.create().show();
    }

    /**
     * Rereads telp and email from the session, then requests items for nomor and nomor_detail;
     * neither session value is passed to the request.
     */
    private void ShowFotoVideo() {
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();

        } catch (Exception e) {
            e.printStackTrace();
        }


        Call<ResponseKonsultasiPilihLampiran> call = ConfigRetrofit.getInstance().getKonsultasiUserSelesaiLampiranPilih(nomor,nomor_detail);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so the views are changed directly.
        call.enqueue(new Callback<ResponseKonsultasiPilihLampiran>() {
            @Override
            public void onResponse(Call<ResponseKonsultasiPilihLampiran> call, Response<ResponseKonsultasiPilihLampiran> response) {
                if (response.isSuccessful()) {
                    // This local status shadows the session field of the same name; it holds the
                    // success flag from the response body.
                    boolean status = response.body().isIsSuccess();
                    List<DataItemKonsultasiPilihLampiran> data = response.body().getData();

                    // On success a fresh adapter is built from data on every load, so a refresh
                    // replaces the list rather than appending to it.
                    if (status) {
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        rvList.setHasFixedSize(true);

                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiSelesaiPilihJawabActivity.this));
                        AdapterKonsultasiSelesaiPilihLampiran adapter = new AdapterKonsultasiSelesaiPilihLampiran(data, KonsultasiSelesaiPilihJawabActivity.this);
                        rvList.setAdapter(adapter);
                        tvKosong.setVisibility(View.GONE);
                    } else {
                        tvKosong.setVisibility(View.VISIBLE);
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
            public void onFailure(Call<ResponseKonsultasiPilihLampiran> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                refresh.setRefreshing(false);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Shows a spinner dialog the user cannot cancel; the instance is kept in progressDialog so
     * other code can reach it.
     */
    private void myProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up opens KonsultasiSelesaiPilihListActivity with the TANGGAL, NOMOR, KATEGORI, JUDUL and
        // ISI extras, then finishes this screen. Returning true marks the item as handled.
        if (itemId == android.R.id.home) {
            Intent intent = new Intent(KonsultasiSelesaiPilihJawabActivity.this, KonsultasiSelesaiPilihListActivity.class);
            intent.putExtra("TANGGAL_SELESAI", tanggal);
            intent.putExtra("NOMOR_SELESAI", nomor);
            intent.putExtra("KATEGORI_SELESAI", kategori);
            intent.putExtra("JUDUL_SELESAI", judul);
            intent.putExtra("ISI_SELESAI", isi);
            // setFlags replaces all earlier flags, so the intent ends with
            // FLAG_ACTIVITY_NO_HISTORY plus the CLEAR_TOP added next.
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When the Back key is released it takes the same route as Up, so both leave with the same
        // extras and flags.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(KonsultasiSelesaiPilihJawabActivity.this, KonsultasiSelesaiPilihListActivity.class);
            intent.putExtra("TANGGAL_SELESAI", tanggal);
            intent.putExtra("NOMOR_SELESAI", nomor);
            intent.putExtra("KATEGORI_SELESAI", kategori);
            intent.putExtra("JUDUL_SELESAI", judul);
            intent.putExtra("ISI_SELESAI", isi);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

            return true;
        }
        // All other keys keep the default handling.
        return super.onKeyUp(keyCode, event);
    }


}
