/*
 * Shows the attachments of one replied consultation item, lets the user add a photo or a recorded
 * video to it, and finally sends the reply. onCreate reads the consultation keys from the
 * launching intent, loads the attachment list through ShowFotoVideo and wires the bottom
 * navigation. A photo goes from FotoDialog to openCameraIntent and createImageFile, back through
 * onActivityResult (which shows it), then is scaled, written to the cache directory and posted as
 * multipart. A video goes from VideoDialog to recordVideo, through onActivityResult into
 * CompressVideo, whose result fills the name and size labels that the upload handler reads back.
 * The dialogView, session, request and progressDialog fields are shared by all of these paths and
 * overwritten by whichever dialog or call ran last.
 */
package com.brimerix.konsultasi.ui.dibalas;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.adapter.dibalas.AdapterKonsultasiDibalasPilihLampiran;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.ResponseProses;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiPilihLampiran;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiUrut;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiPilihLampiran;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiUrut;
import com.brimerix.konsultasi.network.ConfigRetrofit;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.iceteck.silicompressorr.SiliCompressor;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonsultasiDibalasPilihJawabActivity extends AppCompatActivity {

    @BindView(R.id.tvNomorKonsultasi)
    TextView tvNomorKonsultasi;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvKosong)
    TextView tvKosong;
    /**
     * Values come from the launching intent's extras. nomor and nomor_detail key every server call
     * here. tanggal, kategori, judul and isi are only passed back when returning to the list
     * screen, and ket becomes the action bar title.
     */
    String tanggal, nomor, nomor_detail, kategori, judul, isi, ket;
    /**
     * These hold the session user and are re-read from SessionManager right before each upload, so
     * a request always uses the values stored at that moment.
     */
    String telp, email, nama, status;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNomorKonsultasiKet)
    TextView tvNomorKonsultasiKet;
    SessionManager manager;
    /**
     * "0" shows the bottom navigation and the number labels, and "1" hides them. Any other value
     * leaves the layout's own visibility in place.
     */
    String tampil;
    @BindView(R.id.bottom_navigation_foto)
    BottomNavigationView bottom_navigation_foto;

    Button upload_foto, btnUploadVideo, btnVideo;
    EditText ket_foto, edKetVideo;
    TextView ivVideoSize, ivVideoName;
    VideoView vvVideoRecord;
    ProgressDialog progressDialog;
    AlertDialog.Builder dialogfoto, dialogvideo;
    LayoutInflater inflater;
    /**
     * Root view of the last inflated attachment dialog. Both FotoDialog and VideoDialog assign it,
     * and onActivityResult and CompressVideo search it for their widgets. It is therefore null
     * until the first dialog opens.
     */
    View dialogView;
    AlertDialog alertDialogFoto, alertDialogVideo;
    private Uri videoPath;
    private static final int PERMISSION_CODE = 1000;
    /**
     * Request code for the video capture intent. It differs from REQUEST_CAPTURE_IMAGE (100) so
     * that onActivityResult can route the two results apart.
     */
    private static int VIDEO_RECORD_CODE = 101;
    Button ambil_foto;
    ImageView photo_capture, videoViewThumbnail;
    private static final int REQUEST_CAPTURE_IMAGE = 100;
    /**
     * imageFilePath is set by createImageFile before the camera starts, and Glide loads it once
     * the capture returns. ketFoto holds the caption read when the upload button is clicked.
     */
    String imageFilePath, ketFoto;
    /**
     * videoFileName is the compressed video's file name, read back from the ivVideoName label
     * that CompressVideo fills.
     */
    String ketVideo, videoFileName;
    private static int CAMERA_PERMISSION_CODE = 100;
    /**
     * Bitmap taken from the preview ImageView at upload time, not from the camera file.
     */
    private Bitmap photo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_dibalas_pilih_jawab);
        // Must run before any bound view below is touched, or those fields are still null.
        ButterKnife.bind(this);

        manager = new SessionManager(this);

        // getStringExtra returns null for a missing key, and that null would then be sent in the
        // later requests.
        tanggal = getIntent().getStringExtra("TANGGAL_DIBALAS");
        nomor = getIntent().getStringExtra("NOMOR_DIBALAS");
        nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_DIBALAS");
        kategori = getIntent().getStringExtra("KATEGORI_DIBALAS");
        judul = getIntent().getStringExtra("JUDUL_DIBALAS");
        isi = getIntent().getStringExtra("ISI_DIBALAS");
        ket = getIntent().getStringExtra("KET_DIBALAS");

        tampil = getIntent().getStringExtra("TAMPIL_DIBALAS");
        // Decides whether this screen offers adding attachments and sending, or only shows the
        // attachment list.
        if (tampil.equals("0")) {
            bottom_navigation_foto.setVisibility(View.VISIBLE);
            tvNomorKonsultasi.setVisibility(View.VISIBLE);
            tvNomorKonsultasiKet.setVisibility(View.VISIBLE);
        } else if (tampil.equals("1")) {
            bottom_navigation_foto.setVisibility(View.GONE);
            tvNomorKonsultasi.setVisibility(View.GONE);
            tvNomorKonsultasiKet.setVisibility(View.GONE);
        }

        ActionBar actionBar = getSupportActionBar();
        // The title is the KET_DIBALAS extra; requireNonNull throws if the theme provides no
        // action bar.
        Objects.requireNonNull(actionBar).setTitle(ket);
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        // Only copies telp and email from the session into fields.
        checkKonsultasiPilih();

        tvNomorKonsultasi.setText(nomor_detail);

        // First load of the attachment list; progressBar stays visible until a callback hides it.
        ShowFotoVideo();
        // Asks for camera and storage permission every time the screen is created.
        requestPermissions();

        refresh.setColorSchemeResources(R.color.sumsel_700);
        // Swipe-to-refresh reloads the list. The spinner is cleared in ShowFotoVideo's success and
        // failure callbacks.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

        // If reading the session throws, the fields keep whatever checkKonsultasiPilih already
        // loaded.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();

        } catch (Exception e) {
            e.printStackTrace();
        }

        bottom_navigation_foto.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_tambah_lampiran:

                        // The click listener compares the chosen label with these exact strings.
                        // Changing a label here without changing the matching literal below makes
                        // that choice do nothing.
                        final String[] infoArr = {
                                "+ Ambil Foto",
                                "+ Rekam Video",
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(KonsultasiDibalasPilihJawabActivity.this);
                        builder.setTitle("Lampiran");
                        builder.setItems(infoArr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if ("+ Ambil Foto".equals(infoArr[which])) {
                                    FotoDialog();
                                } else if ("+ Rekam Video".equals(infoArr[which])) {
                                    VideoDialog();
                                }
                            }
                        });
                        builder.show();
                        return true;
                    // Sending needs two calls in a row. getKonsultasiUrut supplies the urut value,
                    // which the send call then needs along with nomor and nomor_detail.
                    case R.id.nav_kirim:
                        AlertDialog.Builder b = new AlertDialog.Builder(KonsultasiDibalasPilihJawabActivity.this);
                        b.setMessage("Yakin ingin kirim!");
                        b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The progress dialog cannot be cancelled by the user, so every
                                // exit of the chained callbacks below must dismiss it.
                                myProgress();
                                ConfigRetrofit.getInstance().getKonsultasiUrut(telp, email).enqueue(new Callback<ResponseKonsultasiUrut>() {
                                    @Override
                                    public void onResponse(Call<ResponseKonsultasiUrut> call, @NotNull Response<ResponseKonsultasiUrut> response) {
                                        if (response.isSuccessful()) {
                                            boolean isSuccess = Objects.requireNonNull(response.body()).isIsSuccess();
                                            List<DataItemKonsultasiUrut> data = response.body().getData();
                                            if (!isSuccess || data.isEmpty()) {
                                                progressDialog.dismiss();
                                                return;
                                            }
                                            // Takes urut from the first item only.
                                            String urut = data.get(0).getUrut();

                                            ConfigRetrofit.getInstance().getKonsultasiUserDibalasLampiranKirim(telp, email, nomor, nomor_detail, urut).enqueue(new Callback<ResponseProses>() {
                                                @Override
                                                public void onResponse(Call<ResponseProses> call, @NotNull Response<ResponseProses> response) {
                                                    if (response.isSuccessful()) {
                                                        boolean isSuccess = Objects.requireNonNull(response.body()).isIsSuccess();
                                                        String msg = response.body().getMsg();
                                                        try {
                                                            // On success it returns to MainActivity, clearing
                                                            // the activities above it. Otherwise the server's
                                                            // msg is shown in a dialog and the user stays here.
                                                            if (isSuccess) {
                                                                progressDialog.dismiss();
                                                                Intent intent = new Intent(KonsultasiDibalasPilihJawabActivity.this, MainActivity.class);
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                startActivity(intent);
                                                                finish();
                                                            } else {
                                                                progressDialog.dismiss();
                                                                AlertDialog.Builder builder = new AlertDialog.Builder(KonsultasiDibalasPilihJawabActivity.this);
                                                                builder.setMessage(msg);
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
                                                    // Logs the HTTP status message for every response,
                                                    // whether or not it was successful.
                                                    Log.d("TAG", response.message());
                                                }

                                                @Override
                                                public void onFailure(Call<ResponseProses> call, @NotNull Throwable t) {
                                                    progressDialog.dismiss();
                                                    Log.d("TAG", String.valueOf(t.getMessage()));
                                                }
                                            });
                                        } else {
                                            progressDialog.dismiss();
                                        }
                                        Log.d("TAG", response.message());
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseKonsultasiUrut> call, @NotNull Throwable t) {
                                        progressDialog.dismiss();
                                        progressBar.setVisibility(View.GONE);
                                        refresh.setRefreshing(false);
                                        Log.d("TAG", String.valueOf(t.getMessage()));
                                    }
                                });
                            }
                        });
                        b.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
                        return true;
                    case R.id.nav_beranda:
                        // Going home finishes this screen but, unlike the send path, adds no
                        // CLEAR_TOP flag.
                        Intent intent = new Intent(KonsultasiDibalasPilihJawabActivity.this,
                                MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intent);
                        finish();
                        return true;
                }
                return false;
            }
        });

    }

    private void requestPermissions() {
        // Dexter checks both permissions together, and onSameThread delivers the callbacks on the
        // calling thread.
        Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        report.areAllPermissionsGranted();
                        // Only a permanent denial leads to the settings dialog. A normal denial
                        // simply leaves the permission ungranted until the next check.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request lets the system prompt appear again without
                        // showing an extra rationale screen.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(error -> Toast.makeText(getApplicationContext(),
                "Error occurred! ", Toast.LENGTH_SHORT).show())
                .onSameThread()
                .check();
    }

    /**
     * Opens this app's own details page in system settings, so the user can grant the permissions
     * there by hand.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Perlu Izin");
        builder.setMessage("Aplikasi ini memerlukan izin untuk menggunakan tambah lampiran. Anda dapat memberikannya di setelan aplikasi.");
        builder.setPositiveButton("PENGATURAN", (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 101);
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Builds the photo dialog from foto_upload_konsultasi. "Take photo" starts the camera. The
     * caption and upload button become visible in onActivityResult after a successful capture.
     */
    private void FotoDialog() {
        dialogfoto = new AlertDialog.Builder(this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.foto_upload_konsultasi, null);
        dialogfoto.setView(dialogView);
        dialogfoto.setCancelable(true);
        ambil_foto = dialogView.findViewById(R.id.btnFoto);
        upload_foto = dialogView.findViewById(R.id.btnUploadFoto);
        alertDialogFoto = dialogfoto.create();
        alertDialogFoto.show();

        ambil_foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCameraIntent();
            }
        });

        upload_foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The widgets are looked up at click time, so they belong to the dialog that is
                // currently inflated.
                photo_capture = dialogView.findViewById(R.id.ivPhotoCapture);
                ket_foto = dialogView.findViewById(R.id.edKetFoto);
                ketFoto = Objects.requireNonNull(ket_foto.getText()).toString();

                Date date = new Date();
                long ts = date.getTime();
                // The name is the millisecond timestamp plus the phone value. For example, ts 1000
                // and telp "0811" give "1000-0811-foto.jpg".
                String filename = ts + "-" + telp + "-foto.jpg";

                // The bitmap comes from the drawable Glide placed in the ImageView. The cast
                // therefore needs that drawable to be a BitmapDrawable.
                photo = ((BitmapDrawable) photo_capture.getDrawable()).getBitmap();
                File mFilePath = new File(getApplication().getExternalCacheDir(),filename);
                // The image is scaled to exactly 500x300, whatever its aspect ratio. A 4000x3000
                // capture (4:3) is stretched to 5:3.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(photo, 500, 300, true);
                try {
                    FileOutputStream fos = new FileOutputStream(mFilePath);
                    // The file is written before the caption is checked. An empty caption leaves
                    // this file in the cache, and the next click writes a new one under a new
                    // timestamp.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    mFilePath.setReadable(true, false); // readable by everyone, not only the owner
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // An empty caption stops the upload and puts the error on the field.
                if (TextUtils.isEmpty(ketFoto)) {
                    ket_foto.setError("Keterangan foto tidak boleh kosong");
                    ket_foto.requestFocus();
                } else {
                    myProgress();

                    // The session and intent values are re-read right before the multipart parts
                    // are built.
                    telp = manager.getUSER_TELP();
                    email = manager.getUSER_EMAIL();
                    nama = manager.getUSER_NAMA();
                    status = manager.getUSER_STATUS();

                    nomor = getIntent().getStringExtra("NOMOR_DIBALAS");
                    nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_DIBALAS");

                    // The file part uses the form field name "uplaodfile" and the file's own name.
                    // The text parts must be passed in the order the service method declares them.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), mFilePath);
                    MultipartBody.Part soalfoto = MultipartBody.Part.createFormData("uplaodfile", mFilePath.getName(), requestBody);
                    RequestBody UserTELP = RequestBody.create(MediaType.parse("text/plain"), telp);
                    RequestBody UserEMAIL = RequestBody.create(MediaType.parse("text/plain"), email);
                    RequestBody UserNAMA = RequestBody.create(MediaType.parse("text/plain"), nama);
                    RequestBody UserSTATUS = RequestBody.create(MediaType.parse("text/plain"), status);

                    RequestBody NOMOR = RequestBody.create(MediaType.parse("text/plain"), nomor);
                    RequestBody KET_FOTO = RequestBody.create(MediaType.parse("text/plain"), ketFoto);
                    RequestBody NOMOR_DETAIL = RequestBody.create(MediaType.parse("text/plain"), nomor_detail);

                    ConfigRetrofit.getInstance().getKonsultasiUserDibalasUploadFotoLampiranPilih(soalfoto,
                            UserTELP,
                            UserEMAIL,
                            UserNAMA,
                            UserSTATUS,
                            NOMOR,
                            KET_FOTO,
                            NOMOR_DETAIL).enqueue(new Callback<ResponseProses>() {
                        @Override
                        public void onResponse(Call<ResponseProses> call, @NotNull Response<ResponseProses> response) {
                            if (response.isSuccessful()) {
                                boolean isSuccess = Objects.requireNonNull(response.body()).isIsSuccess();
                                String msg = response.body().getMsg();
                                // On success the preview resets, the cached JPEG is deleted and
                                // the list reloads, so the new attachment appears.
                                if (isSuccess) {
                                    progressDialog.dismiss();
                                    alertDialogFoto.dismiss();
                                    photo_capture.setImageResource(R.drawable.placeholder);
                                    upload_foto.setVisibility(View.GONE);
                                    ket_foto.setVisibility(View.GONE);
                                    ket_foto.setText("");

                                    if (mFilePath.exists()){
                                        mFilePath.delete();
                                    }

                                    ShowFotoVideo();
                                } else {
                                    // When the server rejects the upload, both dialogs close and
                                    // the cached file stays on disk.
                                    ket_foto.setText("");
                                    progressDialog.dismiss();
                                    alertDialogFoto.dismiss();
                                }
                            } else {
                                progressDialog.dismiss();
                            }
                            Log.d("TAG", response.message());
                        }

                        @Override
                        public void onFailure(Call<ResponseProses> call, @NotNull Throwable t) {
                            // A network failure closes both dialogs without any message to the
                            // user.
                            progressDialog.dismiss();
                            alertDialogFoto.dismiss();
                            Log.d("TAG", String.valueOf(t.getMessage()));
                        }
                    });
                }
            }
        });

    }

    /**
     * Builds the video dialog from video_upload_konsultasi. "Record" starts the capture.
     * onActivityResult reveals the caption and upload controls, and CompressVideo fills the
     * preview and labels.
     */
    private void VideoDialog() {
        dialogvideo = new AlertDialog.Builder(this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.video_upload_konsultasi, null);
        dialogvideo.setView(dialogView);
        dialogvideo.setCancelable(true);
        btnVideo = dialogView.findViewById(R.id.btnVideo);
        btnUploadVideo = dialogView.findViewById(R.id.btnUploadVideo);
        alertDialogVideo = dialogvideo.create();
        alertDialogVideo.show();

        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordVideo();
            }
        });

        btnUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // edKetVideo is assigned only in onActivityResult, and ivVideoName only in
                // CompressVideo.onPostExecute. This handler therefore relies on a recording having
                // returned and been compressed first.
                ketVideo = Objects.requireNonNull(edKetVideo.getText()).toString();
                if (TextUtils.isEmpty(ketVideo)) {
                    edKetVideo.setError("Keterangan video tidak boleh kosong");
                    edKetVideo.requestFocus();
                } else {
                    myProgress();

                    telp = manager.getUSER_TELP();
                    email = manager.getUSER_EMAIL();
                    nama = manager.getUSER_NAMA();
                    status = manager.getUSER_STATUS();

                    ketVideo = Objects.requireNonNull(edKetVideo.getText()).toString();
                    // The file name is whatever CompressVideo put in ivVideoName.
                    videoFileName = Objects.requireNonNull(ivVideoName.getText()).toString();
                    String videoPath = Environment.getExternalStoragePublicDirectory("Android/data/" + getPackageName() + "/files/" + Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + videoFileName;
                    // Replaces the "name (size)" label text with a full path under public external
                    // storage.
                    ivVideoSize.setText(videoPath);
                    File videosShow = new File(Environment.getExternalStoragePublicDirectory("Android/data/" + getPackageName() + "/files/" + Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + videoFileName);
                    videosShow.exists();
                    nomor = getIntent().getStringExtra("NOMOR_DIBALAS");
                    nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_DIBALAS");

                    // The upload reads the file from the app-specific Movies directory, which is
                    // the output directory onActivityResult gave CompressVideo.
                    File mFilePath = new File(getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath(), videoFileName);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), mFilePath);
                    MultipartBody.Part soalvideo = MultipartBody.Part.createFormData("uplaodfile", mFilePath.getName(), requestBody);
                    RequestBody UserTELP = RequestBody.create(MediaType.parse("text/plain"), telp);
                    RequestBody UserEMAIL = RequestBody.create(MediaType.parse("text/plain"), email);
                    RequestBody UserNAMA = RequestBody.create(MediaType.parse("text/plain"), nama);
                    RequestBody UserSTATUS = RequestBody.create(MediaType.parse("text/plain"), status);
                    RequestBody NOMOR = RequestBody.create(MediaType.parse("text/plain"), nomor);
                    RequestBody KET_VIDEO = RequestBody.create(MediaType.parse("text/plain"), ketVideo);
                    RequestBody NOMOR_DETAIL = RequestBody.create(MediaType.parse("text/plain"), nomor_detail);

                    ConfigRetrofit.getInstance().getKonsultasiUserDibalasUploadVideoLampiranPilih(soalvideo, UserTELP,
                            UserEMAIL,
                            UserNAMA,
                            UserSTATUS,
                            NOMOR,
                            KET_VIDEO,
                            NOMOR_DETAIL).enqueue(new Callback<ResponseProses>() {
                        @Override
                        public void onResponse(Call<ResponseProses> call, @NotNull Response<ResponseProses> response) {
                            if (response.isSuccessful()) {
                                boolean isSuccess = Objects.requireNonNull(response.body()).isIsSuccess();
                                String msg = response.body().getMsg();
                                // On success the controls reset, the compressed file is deleted
                                // and the list reloads.
                                if (isSuccess) {
                                    progressDialog.dismiss();
                                    alertDialogVideo.dismiss();
                                    videoViewThumbnail.setVisibility(View.GONE);
                                    btnUploadVideo.setVisibility(View.GONE);
                                    edKetVideo.setText("");

                                    if (mFilePath.exists()){
                                        mFilePath.delete();
                                    }

                                    ShowFotoVideo();
                                } else {
                                    // On rejection the caption is cleared, both dialogs close and
                                    // the compressed file is kept.
                                    edKetVideo.setText("");
                                    progressDialog.dismiss();
                                    alertDialogVideo.dismiss();
                                }
                            } else {
                                progressDialog.dismiss();
                            }
                            Log.d("TAG", response.message());
                        }

                        @Override
                        public void onFailure(Call<ResponseProses> call, @NotNull Throwable t) {
                            progressDialog.dismiss();
                            alertDialogVideo.dismiss();
                            Log.d("TAG2", String.valueOf(t.getMessage()));
                        }
                    });

                }
            }
        });

    }

    /**
     * params[1] is the recorded video's URI string and params[2] the output directory; params[0]
     * is not read. The result is the compressed file's path, or null if the URI cannot be parsed.
     */
    private class CompressVideo extends AsyncTask<String, String, String> {
        Dialog dialog;

        protected void onPreExecute() {
            super.onPreExecute();
            // A progress dialog stays on screen for the whole time the compression runs in the
            // background.
            dialog = ProgressDialog.show(KonsultasiDibalasPilihJawabActivity.this, "", "Proses...");
        }

        @Override
        protected String doInBackground(String... params) {
            String filePath = null;
            try {
                Uri videoFileUri = Uri.parse(params[1]);
                // SiliCompressor writes the compressed copy into the given directory and returns
                // its path.
                filePath = SiliCompressor.with(KonsultasiDibalasPilihJawabActivity.this).compressVideo(videoFileUri, params[2]);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return filePath;
        }

        @Override
        protected void onPostExecute(String compressedPath) {
            super.onPostExecute(compressedPath);
            dialog.dismiss();
            if (compressedPath == null) return;
            File videoFile = new File(compressedPath);
            Uri uriFromPath = Uri.fromFile(videoFile);
            // These widgets come from dialogView, so they belong to the video dialog only if it
            // was the last one opened.
            vvVideoRecord = dialogView.findViewById(R.id.vvVideoRecord);
            ivVideoSize = dialogView.findViewById(R.id.ivVideoSize);
            ivVideoName = dialogView.findViewById(R.id.ivVideoName);
            // Playback of the compressed file starts at once, with a media controller anchored to
            // the video view.
            vvVideoRecord.setVideoURI(uriFromPath);
            MediaController mediaController = new MediaController(KonsultasiDibalasPilihJawabActivity.this);
            mediaController.setAnchorView(vvVideoRecord);
            mediaController.setMediaPlayer(vvVideoRecord);
            vvVideoRecord.setMediaController(mediaController);
            vvVideoRecord.start();
            // The size is worked out in whole KB using integer division. For example, 3,145,728
            // bytes is 3072 KB, which shows as "3.00 MB", and 512,000 bytes is 500 KB, shown as
            // "500.00 KB".
            long fileSizeInKB = videoFile.length() / 1024;
            String stringFileSize;
            if (fileSizeInKB >= 1024) {
                stringFileSize = String.format("%.2f MB", fileSizeInKB / 1024.0F);
            } else {
                stringFileSize = String.format("%.2f KB", (float) fileSizeInKB);
            }
            // 2 MB upload limit
            if (Integer.parseInt(Long.valueOf(videoFile.length()).toString()) > 2097152) {
                // Both branches set the same name and size labels; a file over the limit only adds
                // a toast on top.
                String s = String.format("%s (%s)", videoFile.getName(), stringFileSize);
                ivVideoSize.setText(s);
                ivVideoName.setText(videoFile.getName());
                Toast.makeText(KonsultasiDibalasPilihJawabActivity.this, "Upload Video Max. 2MB", Toast.LENGTH_SHORT).show();
            } else {
                String s = String.format("%s (%s)", videoFile.getName(), stringFileSize);
                ivVideoSize.setText(s);
                ivVideoName.setText(videoFile.getName());
            }
        }
    }

    /**
     * No EXTRA_OUTPUT is given, so the capture app chooses where to save and returns the video's
     * URI in the result intent.
     */
    private void recordVideo() {
        Intent videoRecordIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(videoRecordIntent, VIDEO_RECORD_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes the camera and recorder results back into the attachment dialog that is currently
        // inflated.
        super.onActivityResult(requestCode, resultCode, data);

        // no attachment dialog was opened yet (e.g. returning from the settings screen)
        if (dialogView == null) {
            return;
        }

        // Widgets from both dialog layouts are looked up here. The ids that are not in the current
        // dialog come back null, and only the branch matching the request code uses its own
        // widgets.
        photo_capture = dialogView.findViewById(R.id.ivPhotoCapture);
        upload_foto = dialogView.findViewById(R.id.btnUploadFoto);
        ket_foto = dialogView.findViewById(R.id.edKetFoto);
        videoViewThumbnail = dialogView.findViewById(R.id.videoViewThumbnail);
        btnUploadVideo = dialogView.findViewById(R.id.btnUploadVideo);
        edKetVideo = dialogView.findViewById(R.id.edKetVideo);
        if (requestCode == REQUEST_CAPTURE_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera wrote the full image to imageFilePath through EXTRA_OUTPUT, so the
                // result intent carries no image. Glide loads the file into the preview.
                Glide.with(this)
                        .load(imageFilePath)
                        .into(photo_capture);
                ket_foto.setVisibility(View.VISIBLE);
                upload_foto.setVisibility(View.VISIBLE);
            }
        }

        if (requestCode == VIDEO_RECORD_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The recorded URI is handed to CompressVideo as a string, with the app-specific
                // Movies directory as the output.
                Uri videoUri = data.getData();
                File destinationDirectory = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                new CompressVideo().execute("false", videoUri.toString(), destinationDirectory.getPath());
                // The upload controls show at once while compression is still running; ivVideoName
                // is only filled when CompressVideo finishes.
                videoViewThumbnail.setVisibility(View.GONE);
                btnUploadVideo.setVisibility(View.VISIBLE);
                edKetVideo.setVisibility(View.VISIBLE);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i("VIDEO_REROCRD_TAG", "Recoding video is cancelled");
            } else {
                Log.i("VIDEO_REROCRD_TAG", "Recoding video is error");
            }
        }
    }

    /**
     * The camera starts only if some app handles image capture and the target file could be
     * created.
     */
    private void openCameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // If createImageFile threw, photoFile is still null and nothing is launched.
            if (photoFile != null) {
                // The FileProvider content URI, together with the read/write grant flags, lets the
                // camera app write into this app's private pictures directory.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.brimerix.konsultasi.provider",
                        photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                pictureIntent.setFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(pictureIntent, REQUEST_CAPTURE_IMAGE);
            }
        }
    }

    /**
     * Creates an empty file named "IMG_" followed by the yyyyMMdd_HHmmss time stamp, an
     * underscore, a unique part from createTempFile, and ".jpg". Its absolute path is stored in
     * imageFilePath as a side effect for onActivityResult.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Loads only the phone and email from the session into the shared fields.
     */
    private void checkKonsultasiPilih() {
        telp = manager.getUSER_TELP();
        email = manager.getUSER_EMAIL();
    }

    /**
     * Fetches the attachment list for nomor and nomor_detail and, on success, replaces the
     * RecyclerView adapter with a new one. When isSuccess is false the empty-state text is shown
     * instead.
     */
    private void ShowFotoVideo() {
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ConfigRetrofit.getInstance().getKonsultasiUserDibalasLampiranPilih(nomor, nomor_detail).enqueue(new Callback<ResponseKonsultasiPilihLampiran>() {
            @Override
            public void onResponse(Call<ResponseKonsultasiPilihLampiran> call, @NotNull Response<ResponseKonsultasiPilihLampiran> response) {
                if (response.isSuccessful()) {
                    boolean isSuccess = Objects.requireNonNull(response.body()).isIsSuccess();
                    List<DataItemKonsultasiPilihLampiran> data = response.body().getData();
                    if (isSuccess) {
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        // The layout manager and adapter are created anew on every load, so a
                        // refresh rebuilds the list from scratch.
                        rvList.setHasFixedSize(true);
                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiDibalasPilihJawabActivity.this));
                        AdapterKonsultasiDibalasPilihLampiran adapter = new AdapterKonsultasiDibalasPilihLampiran(data, KonsultasiDibalasPilihJawabActivity.this);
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
            public void onFailure(Call<ResponseKonsultasiPilihLampiran> call, @NotNull Throwable t) {
                // A network failure hides the progress bar and stops the spinner, but leaves any
                // previously shown list in place.
                progressBar.setVisibility(View.GONE);
                refresh.setRefreshing(false);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Each call creates a new ProgressDialog and stores it in the shared field, so a later dismiss
     * closes only the most recent one. It cannot be cancelled, so only the callbacks close it.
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
        // Up navigation opens the list screen with the extras it needs to rebuild itself;
        // nomor_detail and ket are not passed.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(KonsultasiDibalasPilihJawabActivity.this,
                    KonsultasiDibalasPilihListActivity.class);
            intent.putExtra("TANGGAL_DIBALAS", tanggal);
            intent.putExtra("NOMOR_DIBALAS", nomor);
            intent.putExtra("KATEGORI_DIBALAS", kategori);
            intent.putExtra("JUDUL_DIBALAS", judul);
            intent.putExtra("ISI_DIBALAS", isi);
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
        // Handling the back key on key-up mirrors the Up button: it reopens the list screen and
        // finishes this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(KonsultasiDibalasPilihJawabActivity.this,
                    KonsultasiDibalasPilihListActivity.class);
            intent.putExtra("TANGGAL_DIBALAS", tanggal);
            intent.putExtra("NOMOR_DIBALAS", nomor);
            intent.putExtra("KATEGORI_DIBALAS", kategori);
            intent.putExtra("JUDUL_DIBALAS", judul);
            intent.putExtra("ISI_DIBALAS", isi);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Dismisses any attachment dialog that is still showing, so its window does not outlive the
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (alertDialogFoto != null && alertDialogFoto.isShowing()) {
            alertDialogFoto.dismiss();
        }

        if (alertDialogVideo != null && alertDialogVideo.isShowing()) {
            alertDialogVideo.dismiss();
        }
    }

}
