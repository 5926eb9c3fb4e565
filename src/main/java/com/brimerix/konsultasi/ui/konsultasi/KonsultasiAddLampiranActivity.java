/*
 * Lets a user build up a consultation by attaching captioned photos and videos, then send it. On
 * start it reads the title and code from SessionKonsultasi, and konsultasiCek asks the server for
 * the consultation number and loads its attachment list into the RecyclerView. The bottom bar
 * opens FotoDialog or VideoDialog. Each dialog fires a camera intent; onActivityResult fills the
 * shared dialogView, and the upload button posts a multipart request and reloads the list on
 * success. A recorded video passes through CompressVideo before it can be uploaded, and the send
 * action submits the number and code, clears the consultation session and returns to MainActivity.
 */
package com.brimerix.konsultasi.ui.konsultasi;

import android.Manifest;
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
import androidx.annotation.Nullable;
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
import com.brimerix.konsultasi.adapter.AdapterKonsultasiLampiran;
import com.brimerix.konsultasi.help.SessionKonsultasi;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.ResponseProses;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiCek;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiPilihLampiran;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiCek;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiPilihLampiran;
import com.brimerix.konsultasi.network.ConfigRetrofit;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.iceteck.silicompressorr.SiliCompressor;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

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

/**
 * Screen state lives in fields shared by the lifecycle methods, the dialog handlers and the
 * network callbacks. Retrofit delivers these callbacks on the main thread, so everything here runs
 * there except CompressVideo.doInBackground.
 */
public class KonsultasiAddLampiranActivity extends AppCompatActivity {

    /**
     * User and consultation values are reread from the sessions before each request and reused
     * across callbacks. nomor comes from the server in konsultasiCek and is shown in
     * tvNomorKonsultasi, which the upload and send handlers read back.
     */
    String kategori, kode_rendom, telp, email, nama, status, nomor, judul, ketFoto, ketVideo, videoFileName;
    SessionManager manager;
    SessionKonsultasi manager_konsultasi;

    private Uri videoPath;
    private static int CAMERA_PERMISSION_CODE = 100;
    /**
     * Request code for the video capture intent. openSettings also starts its activity with 101,
     * so a return from the settings screen reaches the video branch of onActivityResult whenever
     * dialogView is set.
     */
    private static int VIDEO_RECORD_CODE = 101;

    /**
     * Request code for the photo capture intent. onActivityResult loads the preview only when this
     * code comes back with RESULT_OK.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 100;
    /**
     * Bitmap read back from the preview ImageView at upload time, rather than from the full-size
     * file the camera wrote.
     */
    private Bitmap photo;
    /**
     * Absolute path of the file that createImageFile made for the camera to write into;
     * onActivityResult loads the preview from it.
     */
    String imageFilePath;

    /**
     * myProgress replaces this on every request, so each callback dismisses the most recent
     * spinner.
     */
    ProgressDialog progressDialog;
    AlertDialog.Builder dialogfoto, dialogvideo;
    AlertDialog alertDialogFoto, alertDialogVideo;

    private static final int PERMISSION_CODE = 1000;
    /**
     * dialogView holds the layout of whichever attachment dialog was opened last, and
     * onActivityResult and CompressVideo look their views up in it. It stays null until a dialog
     * is opened.
     */
    LayoutInflater inflater;
    View dialogView;
    ImageView photo_capture, videoViewThumbnail;
    Button ambil_foto, btnVideo, upload_foto, btnUploadVideo;

    /**
     * Bound from dialogView in onActivityResult rather than when the dialog is built.
     */
    EditText ket_foto, edKetVideo;
    VideoView vvVideoRecord;

    /**
     * Filled by CompressVideo.onPostExecute; the video upload reads the file name back from
     * ivVideoName.
     */
    TextView ivVideoSize, ivVideoName;

    /**
     * These annotated views are set by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvKosong)
    TextView tvKosong;
    @BindView(R.id.tvNomorKonsultasi)
    TextView tvNomorKonsultasi;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.bottom_navigation_foto)
    BottomNavigationView bottom_navigation_foto;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because it looks the annotated views up
        // in the inflated layout.
        setContentView(R.layout.activity_konsultasi_add_lampiran);
        ButterKnife.bind(this);
        manager = new SessionManager(this);
        manager_konsultasi = new SessionKonsultasi(this);

        // The title and code saved by the earlier consultation step drive this screen, and
        // kode_rendom is sent with every request.
        judul = manager_konsultasi.getKONSULTASI_JUDUL();
        kode_rendom = manager_konsultasi.getKONSULTASI_KODE();
        // Without a title there is no consultation in progress, so the user is sent to
        // MainActivity. finish() does not return from onCreate, so the rest of the setup still
        // runs for this instance.
        if (judul == null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // CLEAR_TOP brings an existing MainActivity to the front and removes the activities
            // above it. The same flag sequence is used on every route back to MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if the theme provides no action bar.
        Objects.requireNonNull(actionBar).setTitle(judul);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Starts the two-step load of the consultation number and its attachments. The progress
        // bar and the refresh spinner are hidden in every outcome.
        konsultasiCek();
        requestPermissions(); // Ask for camera and storage permissions

        refresh.setColorSchemeResources(R.color.sumsel_700);
        // Pull-to-refresh reruns the same two-step load, which stops the spinner when it ends.
        refresh.setOnRefreshListener(() -> konsultasiCek());

        // The bottom bar carries the three user actions: go home, add an attachment, and send the
        // consultation.
        bottom_navigation_foto.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each handled item returns true so it is shown as selected; any other item
                // returns false.
                switch (item.getItemId()) {
                    case R.id.nav_beranda:
                        Intent intent = new Intent(KonsultasiAddLampiranActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        return true;
                    case R.id.nav_tambah_lampiran:
                        // The chosen entry is matched by its text, so changing a label means
                        // changing its comparison below as well.
                        String[] lampiran = {"+ Ambil Foto", "+ Rekam Video"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(KonsultasiAddLampiranActivity.this);
                        builder.setTitle("Lampiran");
                        builder.setItems(lampiran, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if ("+ Ambil Foto".equals(lampiran[which])) {
                                    FotoDialog();
                                } else if ("+ Rekam Video".equals(lampiran[which])) {
                                    VideoDialog();
                                }
                            }
                        });
                        builder.show();
                        return true;
                    case R.id.nav_kirim:
                        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(KonsultasiAddLampiranActivity.this);
                        confirmBuilder.setMessage("Yakin ingin kirim!");
                        confirmBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Contact data and the code are reread at confirm time. nomor is
                                // taken from the label that konsultasiCek fills, so it holds
                                // whatever the label shows if that load has not finished.
                                myProgress();
                                telp = manager.getUSER_TELP();
                                email = manager.getUSER_EMAIL();
                                nama = manager.getUSER_NAMA();
                                nomor = tvNomorKonsultasi.getText().toString();
                                kode_rendom = manager_konsultasi.getKONSULTASI_KODE();
                                ConfigRetrofit.getInstance().getKonsultasiAddKirim(telp, email, nama, nomor, kode_rendom).enqueue(new Callback<ResponseProses>() {
                                    @Override
                                    public void onResponse(@NonNull Call<ResponseProses> call, @NonNull Response<ResponseProses> response) {

                                        // Only an HTTP success is parsed. The body's own success
                                        // flag then decides between leaving the screen and showing
                                        // the server message in a dialog.
                                        if (response.isSuccessful()) {
                                            boolean status = response.body().isIsSuccess();
                                            String msg = response.body().getMsg();
                                            try {
                                                if (status) {
                                                    progressDialog.dismiss();
                                                    // Clearing the consultation session ends this
                                                    // consultation before the user is returned to
                                                    // MainActivity.
                                                    manager_konsultasi.clearKonsultasi();
                                                    Intent intent = new Intent(KonsultasiAddLampiranActivity.this, MainActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    finish();
                                                } else {

                                                    progressDialog.dismiss();
                                                    final AlertDialog.Builder builder = new AlertDialog.Builder(KonsultasiAddLampiranActivity.this);
                                                    builder.setMessage(msg);
                                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.cancel();
                                                        }
                                                    }).show();
                                                }
                                            } catch (Exception e) {
                                                // Exceptions thrown while reacting to the status are
                                                // only logged.
                                                Log.d("TAG", e.toString());
                                            }
                                        } else {
                                            // On an HTTP error the spinner closes with no message
                                            // to the user; the status line is only logged below.
                                            progressDialog.dismiss();
                                        }
                                        Log.d("TAG", response.message());
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<ResponseProses> call, @NonNull Throwable t) {
                                        // Network failures likewise close the spinner and are only
                                        // logged.
                                        progressDialog.dismiss();
                                        Log.d("TAG", String.valueOf(t.getMessage()));
                                    }
                                });
                            }
                        });
                        confirmBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
                        return true;
                    default:
                        return false;
                }

            }
        });

    }

    /**
     * Asks for camera and storage access together through Dexter. The outcome matters only when a
     * permission is permanently denied, which opens showSettingsDialog; otherwise nothing further
     * happens.
     */
    private void requestPermissions() {

        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                report.areAllPermissionsGranted();

                // The system prompt cannot be shown again after a permanent denial, so the user is
                // pointed to the app settings instead.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // permission is denied permenantly, navigate user to app settings
                    showSettingsDialog();
                }

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // The request goes ahead without showing any rationale.
                token.continuePermissionRequest();
            }
        }).withErrorListener(error -> Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show())
                .onSameThread()
                .check();

    }

    /**
     * Offers to open this app's details page in the system settings. Both buttons close the dialog
     * first.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Perlu Izin");
        builder.setMessage("Aplikasi ini memerlukan izin untuk menggunakan tambah lampiran. Anda dapat memberikannya di setelan aplikasi.");
        builder.setPositiveButton("PENGATURAN", (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        // The details page is chosen by a package: URI built from the current package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // The result goes to onActivityResult, which returns early only while no attachment dialog
        // has been opened.
        startActivityForResult(intent, 101);
    }

    /**
     * Builds a new photo dialog from foto_upload_konsultasi on each call, replacing dialogView and
     * the button fields. Only the latest dialog's views can be reached through these fields.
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

        // This button only starts the camera; the preview and caption field appear in
        // onActivityResult once a photo comes back.
        ambil_foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCameraIntent();
            }
        });


        // On upload the handler reads the preview, writes a resized JPEG, checks the caption, then
        // posts the multipart request, in that order.
        upload_foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The preview and caption are read from dialogView at click time, after
                // onActivityResult has loaded the photo.
                photo_capture = dialogView.findViewById(R.id.ivPhotoCapture);
                ket_foto = dialogView.findViewById(R.id.edKetFoto);
                ketFoto = ket_foto.getText().toString();
                // The name joins the current time in milliseconds and the user's phone. For
                // example, a time of 123456789 and phone 0812 give 123456789-0812-foto.jpg.
                String timeImage = new Date().getTime() + "";
                String filename = timeImage + "-" + telp + "-" + "foto.jpg";

                // The upload sends the bitmap the ImageView displays, as loaded by Glide, not the
                // original capture file.
                photo = ((BitmapDrawable) photo_capture.getDrawable()).getBitmap();

                // The resized copy goes to the app's external cache directory and is made readable
                // by all after it is written.
                File filesDir = getApplication().getExternalCacheDir();
                File mFile = new File(filesDir, filename);

                // Every photo is resized to exactly 500 by 300 pixels whatever its aspect ratio,
                // then written as JPEG at quality 100.
                Bitmap bitmap = Bitmap.createScaledBitmap(photo, 500, 300, true);

                FileOutputStream outputStream;
                try {
                    outputStream = new FileOutputStream(mFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    mFile.setReadable(true, false);
                } catch (FileNotFoundException e) {
                    // Write errors are only printed; the request below still points at mFile.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The caption is checked after the file is written. An empty caption stops the
                // upload but not the write.
                if (TextUtils.isEmpty(ketFoto)) {
                    ket_foto.setError("Keterangan foto tidak boleh kosong");
                    ket_foto.requestFocus();
                } else {
                    myProgress();

                    // Session values are reread just before the request is built, so the form
                    // parts always carry the current session data.
                    telp = manager.getUSER_TELP();
                    email = manager.getUSER_EMAIL();
                    nama = manager.getUSER_NAMA();
                    status = manager.getUSER_STATUS();
                    nomor = tvNomorKonsultasi.getText().toString();
                    kode_rendom = manager_konsultasi.getKONSULTASI_KODE();

                    // The image goes in the multipart part named uplaodfile, and each text value
                    // becomes its own text/plain part. The part names are sent exactly as spelled,
                    // so renaming one changes the field the server receives.
                    RequestBody reqBody = RequestBody.create(MediaType.parse("image/jpg"),  mFile);
                    MultipartBody.Part partImage = MultipartBody.Part.createFormData("uplaodfile", mFile.getName(), reqBody);

                    RequestBody mtelp = RequestBody.create(MediaType.parse("text/plain"), telp);
                    RequestBody memail = RequestBody.create(MediaType.parse("text/plain"), email);
                    RequestBody mnama = RequestBody.create(MediaType.parse("text/plain"), nama);
                    RequestBody mstatus = RequestBody.create(MediaType.parse("text/plain"), status);
                    RequestBody mnomor = RequestBody.create(MediaType.parse("text/plain"), nomor);
                    RequestBody mket = RequestBody.create(MediaType.parse("text/plain"), ketFoto);
                    RequestBody mkode = RequestBody.create(MediaType.parse("text/plain"), kode_rendom);

                    ConfigRetrofit.getInstance().getKonsultasiAddLampiranFoto(partImage, mtelp, memail, mnama, mstatus, mnomor, mket, mkode).enqueue(new Callback<ResponseProses>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseProses> call, @NonNull Response<ResponseProses> response) {
                            // On success the dialog closes, its views are reset and konsultasiCek
                            // reloads the list so the new attachment appears.
                            if (response.isSuccessful()) {
                                boolean status = response.body().isIsSuccess();
                                String msg = response.body().getMsg();
                                if (status) {
                                    progressDialog.dismiss();
                                    alertDialogFoto.dismiss();
                                    photo_capture.setImageResource(R.drawable.placeholder);
                                    upload_foto.setVisibility(View.GONE);
                                    ket_foto.setVisibility(View.GONE);
                                    ket_foto.setText("");
                                    konsultasiCek();
                                } else {
                                    // A false flag clears the caption and closes the dialog
                                    // without showing msg.
                                    ket_foto.setText("");
                                    progressDialog.dismiss();
                                    alertDialogFoto.dismiss();
                                }
                            } else {
                                progressDialog.dismiss();
                            }
                            Log.d("TAG", response.message());
                            // The dialog is dismissed again after every response; dismissing a
                            // dialog that is already closed has no effect.
                            alertDialogFoto.dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseProses> call, @NonNull Throwable t) {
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
     * Works like FotoDialog with the video_upload_konsultasi layout. Recording goes through
     * recordVideo, and then onActivityResult and CompressVideo fill in the preview, the file name
     * and the caption field.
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
            public void onClick(View view) {
                recordVideo();
            }
        });

        // edKetVideo is bound in onActivityResult and ivVideoName in CompressVideo.onPostExecute,
        // so this handler depends on a recording having been processed first.
        btnUploadVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ketVideo = edKetVideo.getText().toString();

                if (TextUtils.isEmpty(ketVideo)) {
                    edKetVideo.setError("Keterangan video tidak boleh kosong");
                    edKetVideo.requestFocus();
                } else {
                    myProgress();
                    telp = manager.getUSER_TELP();
                    email = manager.getUSER_EMAIL();
                    nama = manager.getUSER_NAMA();
                    status = manager.getUSER_STATUS();
                    ketVideo = edKetVideo.getText().toString();
                    // The name that CompressVideo displayed identifies the compressed file inside
                    // the app's external Movies directory, where CompressVideo wrote it.
                    videoFileName = ivVideoName.getText().toString();
                    // The size label is overwritten with a display path built under the public
                    // storage root. The upload itself uses videoFile below.
                    String text = Environment.getExternalStoragePublicDirectory("Android/data/"+getPackageName()+"/files/"+Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/"+videoFileName;
                    ivVideoSize.setText(text);
                    nomor = tvNomorKonsultasi.getText().toString();
                    kode_rendom = manager_konsultasi.getKONSULTASI_KODE();

                    // This is the same directory passed to the compressor in onActivityResult, so
                    // the name and the folder match the compressed output.
                    File videoFile = new File(getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath(), videoFileName);

                    // Sent as video/mp4 in the same uplaodfile part that photos use.
                    RequestBody reqBody = RequestBody.create(MediaType.parse("video/mp4"), videoFile);
                    MultipartBody.Part partVideo = MultipartBody.Part.createFormData("uplaodfile", videoFile.getName(), reqBody);

                    RequestBody mtelp = RequestBody.create(MediaType.parse("text/plain"), telp);
                    RequestBody memail = RequestBody.create(MediaType.parse("text/plain"), email);
                    RequestBody mnama = RequestBody.create(MediaType.parse("text/plain"), nama);
                    RequestBody mstatus = RequestBody.create(MediaType.parse("text/plain"), status);
                    RequestBody mnomor = RequestBody.create(MediaType.parse("text/plain"), nomor);
                    RequestBody mket = RequestBody.create(MediaType.parse("text/plain"), ketVideo);
                    RequestBody mkode = RequestBody.create(MediaType.parse("text/plain"), kode_rendom);

                    // The request has the same eight parts as the photo upload but goes to the
                    // video endpoint.
                    ConfigRetrofit.getInstance().getKonsultasiAddLampiranVideo(partVideo, mtelp, memail, mnama, mstatus, mnomor, mket, mkode).enqueue(new Callback<ResponseProses>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseProses> call, @NonNull Response<ResponseProses> response) {
                            if (response.isSuccessful()) {
                                boolean status = response.body().isIsSuccess();
                                String msg = response.body().getMsg();
                                // On success the thumbnail and upload button are hidden, the
                                // caption is cleared and the list reloads.
                                if (status) {
                                    progressDialog.dismiss();
                                    alertDialogVideo.dismiss();
                                    videoViewThumbnail.setVisibility(View.GONE);
                                    btnUploadVideo.setVisibility(View.GONE);
                                    edKetVideo.setText("");
                                    konsultasiCek();
                                } else {
                                    edKetVideo.setText("");
                                    progressDialog.dismiss();
                                    alertDialogVideo.dismiss();
                                }
                            } else {
                                progressDialog.dismiss();
                            }
                            Log.d("TAG", response.message());
                            alertDialogVideo.dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseProses> call, @NonNull Throwable t) {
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
     * Launches a video capture app without an output location, so the recording's URI comes back
     * in the result intent.
     */
    private void recordVideo() {
        final Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(takeVideoIntent, VIDEO_RECORD_CODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No attachment dialog was opened (e.g. returning from the app settings screen)
        if (dialogView == null) {
            return;
        }
        // Both dialogs' views are looked up in whichever layout dialogView holds, and ids missing
        // from that layout come back null. Each branch below relies on its request code having
        // been started from the matching dialog.
        photo_capture = dialogView.findViewById(R.id.ivPhotoCapture);
        upload_foto = dialogView.findViewById(R.id.btnUploadFoto);
        ket_foto = dialogView.findViewById(R.id.edKetFoto);
        videoViewThumbnail = dialogView.findViewById(R.id.videoViewThumbnail);
        btnUploadVideo = dialogView.findViewById(R.id.btnUploadVideo);
        edKetVideo = dialogView.findViewById(R.id.edKetVideo);
        // The camera wrote straight into imageFilePath through EXTRA_OUTPUT, so Glide loads the
        // preview from that path and the result intent is not read.
        if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == RESULT_OK) {
            Glide.with(this).load(imageFilePath).into(photo_capture);
            upload_foto.setVisibility(View.VISIBLE);
            ket_foto.setVisibility(View.VISIBLE);
        }

        if (requestCode == VIDEO_RECORD_CODE) {
            if (resultCode == RESULT_OK) {
                // The recorded URI and the app's external Movies directory go to CompressVideo.
                // The first argument, "false", is not read by doInBackground.
                Uri videoUri = data.getData();
                File file = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                new KonsultasiAddLampiranActivity.CompressVideo().execute("false", videoUri.toString(), file.getPath());
                // The thumbnail is hidden and the upload controls are shown at once, before
                // compression finishes. CompressVideo hides the upload button again for files over
                // 2 MB.
                videoViewThumbnail.setVisibility(View.GONE);
                btnUploadVideo.setVisibility(View.VISIBLE);
                edKetVideo.setVisibility(View.VISIBLE);
            } else if (resultCode == RESULT_CANCELED) {
                Log.i("VIDEO_REROCRD_TAG", "Recoding video is cancelled");
            } else {
                Log.i("VIDEO_REROCRD_TAG", "Recoding video is error");
            }
        }
    }

    /**
     * Starts the camera only if some app handles image capture and a target file could be created;
     * otherwise the tap does nothing.
     */
    private void openCameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            //Create a file to store the image
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            if (photoFile != null) {
                // The authority must match a provider declared in the manifest, or getUriForFile
                // throws. The read and write grants let the camera app write into this app's
                // storage.
                Uri photoURI = FileProvider.getUriForFile(this, "com.brimerix.konsultasi.provider", photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                pictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(pictureIntent, REQUEST_CAPTURE_IMAGE);
            }
        }
    }

    /**
     * Names the file IMG_ plus a yyyyMMdd_HHmmss stamp and an underscore. createTempFile adds a
     * unique number before .jpg, so two shots in the same second still get separate files. The
     * path is kept in imageFilePath for onActivityResult.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        imageFilePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * Loads in two steps: the check call returns the consultation number for this user and
     * kode_rendom, and only then is the attachment list requested with that number. It runs from
     * onCreate, from pull-to-refresh and after each successful upload, and it rebuilds the adapter
     * on each successful load.
     */
    private void konsultasiCek() {
        // Session read errors are only printed, leaving telp and email at their previous values.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // kode_rendom is the value set in onCreate or by the last upload or send, not reread here.
        ConfigRetrofit.getInstance().getKonsultasiAddCek(telp, email, kode_rendom).enqueue(new Callback<ResponseKonsultasiCek>() {
            @Override
            public void onResponse(@NonNull Call<ResponseKonsultasiCek> call, @NonNull Response<ResponseKonsultasiCek> response) {
                if (response.isSuccessful()) {
                    boolean status = response.body().isIsSuccess();
                    List<DataItemKonsultasiCek> data = response.body().getData();

                    if (status) {
                        // Only the first returned item is used; its number labels the screen and
                        // keys the attachment request.
                        nomor = data.get(0).getNomor();
                        tvNomorKonsultasi.setText(nomor);
                        ConfigRetrofit.getInstance().getKonsultasiAddLampiran(nomor, kode_rendom).enqueue(new Callback<ResponseKonsultasiPilihLampiran>() {
                            @Override
                            public void onResponse(@NonNull Call<ResponseKonsultasiPilihLampiran> call, @NonNull Response<ResponseKonsultasiPilihLampiran> response) {
                                if (response.isSuccessful()) {
                                    boolean status = response.body().isIsSuccess();
                                    List<DataItemKonsultasiPilihLampiran> data = response.body().getData();

                                    // A true flag puts a fresh adapter over the returned list. A
                                    // false flag shows the empty-state text and leaves any earlier
                                    // adapter in place.
                                    if (status) {
                                        progressBar.setVisibility(View.GONE);
                                        refresh.setRefreshing(false);
                                        rvList.setHasFixedSize(true);
                                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiAddLampiranActivity.this));
                                        AdapterKonsultasiLampiran adapterKonsultasiPilihLampiran = new AdapterKonsultasiLampiran(data, KonsultasiAddLampiranActivity.this);
                                        rvList.setAdapter(adapterKonsultasiPilihLampiran);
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
                            public void onFailure(@NonNull Call<ResponseKonsultasiPilihLampiran> call, @NonNull Throwable t) {
                                progressBar.setVisibility(View.GONE);
                                refresh.setRefreshing(false);
                                Log.d("TAG", String.valueOf(t.getMessage()));
                            }
                        });
                    } else {
                        // When the check status is false, the attachment list is not requested and
                        // the loading indicators are simply stopped.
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
            public void onFailure(@NonNull Call<ResponseKonsultasiCek> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                refresh.setRefreshing(false);
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * This compresses the recorded video off the main thread with SiliCompressor and then shows a
     * preview plus the name and size. doInBackground returns null if the compression fails.
     */
    private class CompressVideo extends AsyncTask<String, String, String> {

        /**
         * The spinner is shown in onPreExecute and dismissed in onPostExecute, both on the main
         * thread.
         */
        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(KonsultasiAddLampiranActivity.this, "", "Proses...");
        }

        @Override
        protected String doInBackground(String... strings) {
            String filePath = null;
            try {
                // strings[1] is the recorded URI and strings[2] the output directory;
                // SiliCompressor returns the path of the compressed file.
                filePath = SiliCompressor.with(KonsultasiAddLampiranActivity.this).compressVideo(Uri.parse(strings[1]), strings[2]);

            } catch (URISyntaxException e) {
                // Only a bad URI is caught. It leaves filePath null, which onPostExecute treats as
                // nothing to show.
                e.printStackTrace();
            }
            return filePath;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The spinner closes before the null check, so it also goes away when compression
            // failed.
            dialog.dismiss();
            if (s == null) return;
            File videoFile = new File(s);
            Uri uri = Uri.fromFile(videoFile);

            // Views are looked up in the current dialogView, so the video dialog must still be the
            // last one opened when compression ends.
            vvVideoRecord = dialogView.findViewById(R.id.vvVideoRecord);
            ivVideoSize = dialogView.findViewById(R.id.ivVideoSize);
            ivVideoName = dialogView.findViewById(R.id.ivVideoName);

            // The compressed file starts playing in the dialog at once, with standard media
            // controls attached.
            vvVideoRecord.setVideoURI(uri);
            MediaController mediaController = new MediaController(KonsultasiAddLampiranActivity.this);
            mediaController.setAnchorView(vvVideoRecord);
            mediaController.setMediaPlayer(vvVideoRecord);
            vvVideoRecord.setMediaController(mediaController);

            vvVideoRecord.start();

            // Integer division truncates to whole KB before the float conversion. For 3,500,000
            // bytes this gives 3417 KB, which is at least 1024, so the label reads 3417 / 1024 =
            // 3.34 MB; for 500,000 bytes it gives 488 KB and reads 488.00 KB.
            float length = videoFile.length() / 1024L; // Size in KB
            String value;
            if (length >= 1024) {
                value = String.format("%.2f MB", length / 1024f);
            } else {
                value = String.format("%.2f KB", length);
            }
            // 2097152 bytes is 2 × 1024 × 1024. Going over it shows a toast and hides the upload
            // button.
            long maxSize = 2097152; // 2MB

            if (Integer.parseInt(Long.valueOf(videoFile.length()).toString()) > maxSize) {
                // Both branches set the same name and size labels, and only the size check decides
                // whether the upload stays available. A 3,500,000-byte file exceeds 2,097,152, so
                // it gets the toast and loses its upload button.
                ivVideoSize.setText(String.format("%s (%s)", videoFile.getName(), value));
                ivVideoName.setText(videoFile.getName());
                btnUploadVideo.setVisibility(View.GONE);
                Toast.makeText(KonsultasiAddLampiranActivity.this, "Upload Video Max. 2MB", Toast.LENGTH_SHORT).show();
            } else {
                ivVideoSize.setText(String.format("%s (%s)", videoFile.getName(), value));
                ivVideoName.setText(videoFile.getName());
            }

        }
    }

    /**
     * The spinner cannot be cancelled by the user, so only the request callbacks close it.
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
        // The up arrow restarts MainActivity with CLEAR_TOP rather than popping the back stack.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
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
        // Back is handled on key release and routed to MainActivity in the same way as the up
        // arrow, in place of the default back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open attachment dialogs are dismissed so their windows are not left attached to the
        // destroyed activity.
        if (alertDialogFoto != null && alertDialogFoto.isShowing()) {
            alertDialogFoto.dismiss();
        }
        if (alertDialogVideo != null && alertDialogVideo.isShowing()) {
            alertDialogVideo.dismiss();
        }
    }
}
