/*
 * Shows the attachments for one consultation detail in an assessment flow. onCreate reads the
 * consultation identifiers and display options from the launching Intent. ShowFotoVideo then asks
 * the Retrofit service for the attachment list keyed by nomor and nomor_detail and hands the
 * result to a RecyclerView adapter. Swipe-to-refresh reruns the same request, and a successful
 * reply rebuilds the list with a new adapter. The up button and the hardware back key both open
 * KonsultasiPenilaianPilihListActivity with the date, number, category, title and content extras
 * this screen received, then finish this one.
 */
package com.brimerix.konsultasi.ui.penilaian;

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
import com.brimerix.konsultasi.adapter.penilaian.AdapterKonsultasiPenilaianPilihLampiran;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiPilihLampiran;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiPilihLampiran;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonsultasiPenilaianPilihJawabActivity extends AppCompatActivity {

    SessionManager manager;
    /**
     * Copied from SessionManager in onCreate; telp and email are also re-read on every
     * ShowFotoVideo call.
     */
    String nama, telp, email, status;

    /**
     * Extras from the launching Intent. tanggal, nomor, kategori, judul and isi are passed back
     * when leaving, nomor and nomor_detail key the attachment request, ket becomes the action bar
     * title, and tampil decides whether the consultation number is shown.
     */
    String tanggal, nomor, nomor_detail, kategori, tampil, judul, isi, ket, ketFoto, ketVideo;

    private static final int PERMISSION_CODE = 1000;

    private Bitmap photo;
    private Uri videoPath;

    ImageView photo_capture;

    AlertDialog.Builder dialogfoto, dialogvideo;
    LayoutInflater inflater;
    View dialogView;

    ProgressDialog progressDialog;

    TextView ivVideoName, ivVideoSize;

    Button btnVideo, ambil_foto, btnUploadVideo, upload_foto;

    EditText edKetVideo, ket_foto;
    ImageView videoViewThumbnail;
    VideoView vvVideoRecord;
    String videoFileName;
    private static int CAMERA_PERMISSION_CODE = 100;
    private static int VIDEO_RECORD_CODE = 101;

    /**
     * Filled by ButterKnife.bind in onCreate through the generated _ViewBinding class, so these
     * views must not be touched before that call.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvKosong)
    TextView tvKosong;
    @BindView(R.id.tvNomorKonsultasi)
    TextView tvNomorKonsultasi;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_penilaian_pilih_jawab);
        // Binding must come after setContentView, because the binder looks the views up inside the
        // inflated layout.
        ButterKnife.bind(this);

        manager = new SessionManager(KonsultasiPenilaianPilihJawabActivity.this);
        tanggal = getIntent().getStringExtra("TANGGAL_NILAI");
        nomor = getIntent().getStringExtra("NOMOR_NILAI");
        nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_NILAI");
        kategori = getIntent().getStringExtra("KATEGORI_NILAI");
        judul = getIntent().getStringExtra("JUDUL_NILAI");
        isi = getIntent().getStringExtra("ISI_NILAI");
        ket = getIntent().getStringExtra("KET_NILAI");
        tampil = getIntent().getStringExtra("TAMPIL_NILAI");

        // A tampil of "0" shows the number and "1" hides it; any other value keeps the layout's
        // own visibility. TAMPIL_NILAI must be present, because equals is called on it directly.
        if(tampil.equals("0")) {
            tvNomorKonsultasi.setVisibility(View.VISIBLE);
        }else if(tampil.equals("1")) {
            tvNomorKonsultasi.setVisibility(View.GONE);
        }

        // requireNonNull makes a missing action bar fail here with a NullPointerException instead
        // of failing later.
        Objects.requireNonNull(getSupportActionBar()).setTitle(ket);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tvNomorKonsultasi.setText(nomor_detail);
        // This is the first load; the progress bar stays visible until one of the callbacks hides
        // it.
        ShowFotoVideo();

        refresh.setColorSchemeResources(R.color.sumsel_700);
        // Pull-to-refresh reruns the same request, and each callback path calls
        // setRefreshing(false) to stop the spinner.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

        // The session reads are wrapped in try, so a failing getter only prints a stack trace and
        // leaves its field null instead of closing the screen.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //Ambil Foto
    private void FotoDialog() {
        // Builds a dialog from foto_upload_konsultasi, keeps its two buttons in fields and shows
        // it. Because the dialog is cancelable, back or a tap outside dismisses it.
        dialogfoto = new AlertDialog.Builder(this);
        inflater = this.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.foto_upload_konsultasi, null);
        dialogfoto.setView(dialogView);
        dialogfoto.setCancelable(true);
        ambil_foto = dialogView.findViewById(R.id.btnFoto);
        upload_foto = dialogView.findViewById(R.id.btnUploadFoto);
        dialogfoto.create().show();
    }

    private void ShowFotoVideo() {
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // enqueue sends the request asynchronously and reports the result through the callback
        // below; the lookup uses both nomor and nomor_detail from the Intent.
        ConfigRetrofit.getInstance().getKonsultasiUserPenilaianLampiranPilih(nomor,nomor_detail).enqueue(new Callback<ResponseKonsultasiPilihLampiran>() {
            @Override
            public void onResponse(Call<ResponseKonsultasiPilihLampiran> call, Response<ResponseKonsultasiPilihLampiran> response) {
                // isSuccessful is true only for HTTP 2xx. Any other code skips the body and only
                // stops the spinners, which leaves the previous list and empty label as they were.
                if (response.isSuccessful()) {

                    // This local status shadows the session String field of the same name and
                    // holds the server's success flag from the body.
                    boolean status = response.body().isIsSuccess();
                    List<DataItemKonsultasiPilihLampiran> dataItems = response.body().getData();

                    // On success, every refresh attaches a new LinearLayoutManager and a new
                    // adapter, replacing the earlier ones. setHasFixedSize tells RecyclerView that
                    // item changes do not resize the list view itself.
                    if (status) {
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        rvList.setHasFixedSize(true);
                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiPenilaianPilihJawabActivity.this));
                        AdapterKonsultasiPenilaianPilihLampiran adapterKonsultasiPenilaianPilihLampiran = new AdapterKonsultasiPenilaianPilihLampiran(dataItems, KonsultasiPenilaianPilihJawabActivity.this);
                        rvList.setAdapter(adapterKonsultasiPenilaianPilihLampiran);
                        tvKosong.setVisibility(View.GONE);
                    } else {
                        // When the server reports failure, the empty-state label is shown and any
                        // earlier adapter stays attached.
                        tvKosong.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    refresh.setRefreshing(false);
                }
                // Logs the HTTP status message for every response, successful or not.
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseKonsultasiPilihLampiran> call, Throwable t) {
                // On a network or parsing failure, only the spinners are stopped and the message
                // is logged. String.valueOf turns a null message into the text "null".
                progressBar.setVisibility(View.GONE);
                refresh.setRefreshing(false);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Shows a spinner dialog that back cannot cancel, so the caller must dismiss progressDialog
     * itself.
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
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate.
        if (id == android.R.id.home) {
            // Rebuilds the list screen's Intent from the extras this screen was opened with, so
            // the list can reload the same consultation. NOMOR_DETAIL_NILAI and KET_NILAI are not
            // passed back.
            Intent intent = new Intent(KonsultasiPenilaianPilihJawabActivity.this, KonsultasiPenilaianPilihListActivity.class);
            intent.putExtra("TANGGAL_NILAI", tanggal);
            intent.putExtra("NOMOR_NILAI", nomor);
            intent.putExtra("KATEGORI_NILAI", kategori);
            intent.putExtra("JUDUL_NILAI", judul);
            intent.putExtra("ISI_NILAI", isi);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // CLEAR_TOP means that if the list screen is already in the task, the activities above
            // it are removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // finish removes this screen, so back from the list does not return here.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Uses the same navigation as the up button when the back key is released. Returning true
        // marks the event as consumed, so super.onKeyUp does not run for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(KonsultasiPenilaianPilihJawabActivity.this, KonsultasiPenilaianPilihListActivity.class);
            intent.putExtra("TANGGAL_NILAI", tanggal);
            intent.putExtra("NOMOR_NILAI", nomor);
            intent.putExtra("KATEGORI_NILAI", kategori);
            intent.putExtra("JUDUL_NILAI", judul);
            intent.putExtra("ISI_NILAI", isi);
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
