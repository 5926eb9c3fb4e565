/*
 * Shows the attachments of one answered consultation item and lets the user add a photo or video
 * to it and then send it. onCreate reads the consultation keys from the launching intent, loads
 * the list through ShowFotoVideo and wires the bottom navigation. The add entry opens FotoDialog
 * or VideoDialog, whose buttons start the camera with a request code. onActivityResult then fills
 * the most recently inflated dialogView with the captured photo or the compressed video. The
 * upload buttons post the file plus session and consultation fields as multipart, delete the local
 * file on success and reload the list.
 */
package com.brimerix.konsultasi.ui.dijawab;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.brimerix.konsultasi.adapter.dijawab.AdapterKonsultasiDijawabPilihLampiran;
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
 * Each in-app way out of this screen starts a new activity and finishes this one: home and a
 * successful send go to MainActivity, while the up arrow and back key go to
 * KonsultasiDijawabPilihListActivity. State passes between steps through fields: dialogView,
 * imageFilePath, the view references bound after capture, and progressDialog, which each network
 * callback dismisses.
 */
public class KonsultasiDijawabPilihJawabActivity extends AppCompatActivity {

    /**
     * Log tags; TAG2 is used only by the video upload failure callback.
     */
    private static final String TAG = "TAG";
    private static final String TAG2 = "TAG2";

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tvNomorKonsultasi)
    TextView tvNomorKonsultasi;
    @BindView(R.id.tvNomorKonsultasiKet)
    TextView tvNomorKonsultasiKet;
    @BindView(R.id.tvKosong)
    TextView tvKosong;
    @BindView(R.id.bottom_navigation_foto)
    BottomNavigationView bottom_navigation_foto;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Request code for the full-size camera capture; onActivityResult matches it to load
     * imageFilePath into the photo dialog.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 100;
    ImageView photo_capture;
    Button upload_foto,ambil_foto;
    EditText ket_foto;
    /**
     * Taken from the photo dialog's preview just before upload; this is the bitmap that gets
     * scaled and written as JPEG.
     */
    private Bitmap photo;
    private Uri videoPath;
    /**
     * Absolute path of the temp file from createImageFile; the camera writes into it through the
     * FileProvider URI and onActivityResult reads it back with Glide.
     */
    String imageFilePath;
    SessionManager manager;
    /**
     * Session values, re-read from SessionManager before each request because they are sent as
     * query arguments or form fields.
     */
    String telp, nama, status, email;
    AlertDialog.Builder dialogfoto;
    AlertDialog alertDialogFoto;
    /**
     * Root of whichever attachment dialog was inflated last; FotoDialog and VideoDialog both
     * overwrite it, and onActivityResult and CompressVideo look up their views in it.
     */
    View dialogView;
    LayoutInflater inflater;
    String ketFoto;
    /**
     * Replaced by each myProgress call; callbacks dismiss whichever instance is current at that
     * moment.
     */
    ProgressDialog progressDialog;
    /**
     * Consultation keys from the launching intent: nomor and nomor_detail identify the item whose
     * attachments are listed and uploaded, tampil decides the layout and ket becomes the title,
     * while tanggal, kategori, judul and isi are only carried back to the list screen.
     */
    String tanggal, nomor, nomor_detail, isi, kategori, judul, ket, tampil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_dijawab_pilih_jawab);
        // Binding must happen before any use of the @BindView fields below.
        ButterKnife.bind(this);
        manager = new SessionManager(this);


        tanggal = getIntent().getStringExtra("TANGGAL_DIJAWAB");
        nomor = getIntent().getStringExtra("NOMOR_DIJAWAB");
        nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_DIJAWAB");
        kategori = getIntent().getStringExtra("KATEGORI_DIJAWAB");
        judul = getIntent().getStringExtra("JUDUL_DIJAWAB");
        isi = getIntent().getStringExtra("ISI_DIJAWAB");
        ket = getIntent().getStringExtra("KET_DIJAWAB");
        tampil = getIntent().getStringExtra("TAMPIL_DIJAWAB");
        // tampil "0" shows the navigation bar and number labels, so attachments can be added and
        // sent; "1" hides them for a view-only screen; any other value leaves the layout defaults
        // untouched.
        if (tampil.equals("0")) {
            bottom_navigation_foto.setVisibility(View.VISIBLE);
            tvNomorKonsultasi.setVisibility(View.VISIBLE);
            tvNomorKonsultasiKet.setVisibility(View.VISIBLE);
        } else if (tampil.equals("1")) {
            bottom_navigation_foto.setVisibility(View.GONE);
            tvNomorKonsultasi.setVisibility(View.GONE);
            tvNomorKonsultasiKet.setVisibility(View.GONE);
        }


        // requireNonNull throws if the theme supplies no action bar, so the title is set only when
        // one exists.
        Objects.requireNonNull(getSupportActionBar()).setTitle(ket);
        /* MENAMPILKAN ACTION BAR */
        // show action bar,title
        final ActionBar actionBar = getSupportActionBar();
        // showing the back button in action bar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Fills telp and email from the session before the list request and before the navigation
        // handlers can use them.
        checkKonsultasiPilih();
        tvNomorKonsultasi.setText(nomor_detail);
        // First asynchronous load of the attachment list; the same call serves the swipe refresh
        // and the reload after each upload.
        ShowFotoVideo();

        //Get Permission Camera
        requestPermissions();

        refresh.setColorSchemeResources(R.color.sumsel_700);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });
        /* MEMANGGIL DATA SESSION USER */
        try {
            // Failures here are only printed, leaving telp and email as checkKonsultasiPilih set
            // them and nama and status unset.
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bottom_navigation_foto.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @SuppressLint("ResourceType")
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_beranda:
                        // setFlags replaces the whole flag set, so of the two setFlags calls only
                        // NO_HISTORY survives, and addFlags then adds CLEAR_TOP; every navigation
                        // intent in this class follows the same pattern.
                        Intent kembali = new Intent(KonsultasiDijawabPilihJawabActivity.this, MainActivity.class);
                        kembali.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        kembali.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        kembali.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(kembali);
                        finish();
                        return true;

                    case R.id.nav_tambah_lampiran:
                        // The chosen item is matched back by its text in the click handler, so
                        // these labels and the strings compared there must stay identical.
                        final String[] lampiran = {
                                "+ Ambil Foto",
                                "+ Rekam Video",
                        };
                        AlertDialog.Builder lampiranfoto = new AlertDialog.Builder(KonsultasiDijawabPilihJawabActivity.this);
                        lampiranfoto.setTitle("Lampiran");
                        // Picking an item only opens the matching dialog; the camera itself is
                        // started from that dialog's own button.
                        lampiranfoto.setItems(lampiran, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if ("+ Ambil Foto".equals(lampiran[which])) {
                                    // PANGGIL DIALOG TAMBAH LAMPIRAN
                                    FotoDialog();
                                } else if ("+ Rekam Video".equals(lampiran[which])) {
                                    VideoDialog();
                                }
                            }
                        });
                        lampiranfoto.show();

                        return true;
                    case R.id.nav_kirim:
                        // Sending is a two-step chain: the current order number is fetched with
                        // getKonsultasiUrut, then passed as urut to the send call, and
                        // MainActivity opens only when the server reports success.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(KonsultasiDijawabPilihJawabActivity.this);
                        dialog.setMessage("Yakin ingin kirim!");
                        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                myProgress();
                                // Queried with the session's telp and email, which onCreate loaded
                                // before this listener was attached.
                                ConfigRetrofit.getInstance().getKonsultasiUrut(telp, email).enqueue(new Callback<ResponseKonsultasiUrut>() {
                                    @Override
                                    public void onResponse(@NonNull Call<ResponseKonsultasiUrut> call, @NonNull Response<ResponseKonsultasiUrut> response) {
                                        if (response.isSuccessful()) {
                                            boolean isSuccess = response.body().isIsSuccess();
                                            List<DataItemKonsultasiUrut> list = response.body().getData();
                                            if (!isSuccess || list.isEmpty()) {
                                                progressDialog.dismiss();
                                                return;
                                            }
                                            // urut is taken from the first item of the returned
                                            // list.
                                            String urut = list.get(0).getUrut();
                                            ConfigRetrofit.getInstance().getKonsultasiUserDijawabLampiranKirim(telp, email, nomor, nomor_detail, urut).enqueue(new Callback<ResponseProses>() {
                                                @Override
                                                public void onResponse(@NonNull Call<ResponseProses> call, @NonNull Response<ResponseProses> response) {

                                                    if (response.isSuccessful()) {
                                                        boolean isSuccess = response.body().isIsSuccess();
                                                        String msg = response.body().getMsg();

                                                        try {
                                                            if (isSuccess) {
                                                                progressDialog.dismiss();

                                                                Intent intent = new Intent(KonsultasiDijawabPilihJawabActivity.this, MainActivity.class);
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                startActivity(intent);
                                                                finish();

                                                            } else {
                                                                // On a server refusal its message is shown in a
                                                                // dialog and the user stays on this screen, able to
                                                                // send again.
                                                                progressDialog.dismiss();
                                                                AlertDialog.Builder dialog = new AlertDialog.Builder(KonsultasiDijawabPilihJawabActivity.this);
                                                                dialog.setMessage(msg);
                                                                dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                                        dialogInterface.cancel();
                                                                    }
                                                                }).show();
                                                            }
                                                        } catch (Exception e) {
                                                            Log.d(TAG, e.toString());
                                                        }
                                                    } else {
                                                        progressDialog.dismiss();
                                                    }
                                                    Log.d(TAG, response.message());
                                                }

                                                @Override
                                                public void onFailure(@NonNull Call<ResponseProses> call, @NonNull Throwable t) {
                                                    progressDialog.dismiss();
                                                    Log.d(TAG, String.valueOf(t.getMessage()));
                                                }
                                            });

                                        } else {
                                            progressDialog.dismiss();
                                        }
                                        Log.d(TAG, response.message());
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<ResponseKonsultasiUrut> call, @NonNull Throwable t) {
                                        progressDialog.dismiss();
                                        progressBar.setVisibility(View.GONE);
                                        refresh.setRefreshing(false);
                                        Log.d(TAG, String.valueOf(t.getMessage()));
                                    }
                                });
                            }
                        })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        //  Action for 'NO' Button
                                        dialog.cancel();

                                    }
                                }).show();
                        return true;
                }
                return false;
            }
        });


    }

    private static int CAMERA_PERMISSION_CODE = 100;
    /**
     * Request code shared by recordVideo and the video branch of onActivityResult.
     */
    private static int VIDEO_RECORD_CODE = 101;



    /**
     * Asks for camera and storage access through Dexter when the screen opens. Granted or plainly
     * denied results need no action here; only a permanent denial of either permission leads to
     * showSettingsDialog, because the system will no longer show its prompt.
     */
    private void requestPermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        report.areAllPermissionsGranted();

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // permission is denied permanently, navigate user to app settings
                            showSettingsDialog();
                        }


                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the token lets Dexter go on to show the system prompt rather
                        // than leaving the request pending.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(error -> Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show())
                .onSameThread()
                .check();
    }

    /**
     * Explains why the permission is needed and, on PENGATURAN, opens this package's system
     * app-details page, where the user can grant it by hand; the page is started with request code
     * 101.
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


    /* DIALOG TAMPDIL JIKA MENU FOTO DI BOTTOM NAVVIGATION DI PILIH */
    @SuppressLint("IntentReset")
    private void FotoDialog() {
        // Builds the photo dialog from foto_upload_konsultasi and stores its root in dialogView,
        // so onActivityResult can find the preview and form after the camera returns. The capture
        // button runs openCameraIntent. The upload button turns the previewed image into a scaled
        // JPEG and posts it with the session and consultation fields.
        dialogfoto = new AlertDialog.Builder(KonsultasiDijawabPilihJawabActivity.this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.foto_upload_konsultasi, null);
        dialogfoto.setView(dialogView);
        dialogfoto.setCancelable(true);

        ambil_foto = dialogView.findViewById(R.id.btnFoto);
        upload_foto = dialogView.findViewById(R.id.btnUploadFoto);

        alertDialogFoto = dialogfoto.create();
        alertDialogFoto.show();

        /* JIKA BUKA KAMERA */
        ambil_foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCameraIntent();
            }
        });

        /* UPLOAD FOTO CAPTURE */
        upload_foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* AWAL CEK FORM FOTO */
                photo_capture = dialogView.findViewById(R.id.ivPhotoCapture);
                // The preview and description views are looked up again from dialogView on every
                // tap.
                ket_foto = dialogView.findViewById(R.id.edKetFoto);
                ketFoto = ket_foto.getText().toString();

                Date currentTime = new Date();
                long time = currentTime.getTime();
                // Cache file name built from epoch milliseconds and the user's phone, e.g. time
                // 5000 and telp 123 give 5000-123-foto.jpg, so successive uploads get different
                // names.
                String filename = time + "-" + telp + "-foto.jpg";

                // The cast requires the preview's drawable to be a BitmapDrawable.
                photo = ((BitmapDrawable) photo_capture.getDrawable()).getBitmap();
                /* MEMBUAT FILE PATH KOMPRESI MAKE FILE */
                File mFilePath = new File(getApplication().getExternalCacheDir(), filename);

                int h = 300; // Height of output image
                int w = 500; // Width of output image

                // createScaledBitmap stretches to exactly w × h, so a 4000 × 3000 capture becomes
                // 500 × 300 and its 4:3 shape becomes 5:3; filter true smooths the downscale.
                Bitmap bitmap = Bitmap.createScaledBitmap(photo, w, h, true);

                /* PROSES KOMPRESI FOTO */
                FileOutputStream fileOutputStream;
                try {
                    fileOutputStream = new FileOutputStream(mFilePath);
                    // Quality 100 keeps the highest JPEG quality, so the size reduction comes from
                    // the downscale alone.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    /* perizinan lokasi (absolut path) dari app lain(share folder gallery) */
                    mFilePath.setReadable(true, false);

                } catch (FileNotFoundException e) {
                    // A write failure is only printed; the description check and upload below
                    // still run with whatever is at mFilePath.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The file is written before this check, so an empty description stops only the
                // upload; the error appears on the field and focus moves there.
                if (TextUtils.isEmpty(ketFoto)) {
                    ket_foto.setError("Keterangan foto tidak boleh kosong");
                    ket_foto.requestFocus();
                } else {
                    myProgress();
                    // Session and consultation values are re-read right before the request is
                    // built, so the multipart fields match the current session and intent.
                    telp = manager.getUSER_TELP();
                    email = manager.getUSER_EMAIL();
                    nama = manager.getUSER_NAMA();
                    status = manager.getUSER_STATUS();
                    nomor = getIntent().getStringExtra("NOMOR_DIJAWAB");
                    nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_DIJAWAB");

                    // The image part is named uplaodfile exactly as spelled and carries the cache
                    // file's name as its filename; the remaining fields go as text/plain parts.
                    RequestBody fileReqBody = RequestBody.create(MediaType.parse("image/jpg"), mFilePath);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("uplaodfile", mFilePath.getName(), fileReqBody);
                    RequestBody telp1 = RequestBody.create(MediaType.parse("text/plain"), telp);
                    RequestBody email1 = RequestBody.create(MediaType.parse("text/plain"), email);
                    RequestBody nama1 = RequestBody.create(MediaType.parse("text/plain"), nama);
                    RequestBody status1 = RequestBody.create(MediaType.parse("text/plain"), status);
                    RequestBody nomor1 = RequestBody.create(MediaType.parse("text/plain"), nomor);
                    RequestBody ketFoto1 = RequestBody.create(MediaType.parse("text/plain"), ketFoto);
                    RequestBody nomor_detail1 = RequestBody.create(MediaType.parse("text/plain"), nomor_detail);

                    ConfigRetrofit.getInstance().getKonsultasiUserDijawabUploadFotoLampiranPilih(part, telp1, email1, nama1, status1, nomor1, ketFoto1, nomor_detail1).enqueue(new Callback<ResponseProses>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseProses> call, @NonNull Response<ResponseProses> response) {
                            if (response.isSuccessful()) {
                                boolean isSuccess = response.body().isIsSuccess();
                                String msg = response.body().getMsg();
                                // On success the dialog returns to its placeholder state, the
                                // cache file is deleted because the server now holds the image,
                                // and the list reloads to show the new attachment.
                                if (isSuccess) {
                                    progressDialog.dismiss();
                                    alertDialogFoto.dismiss();
                                    photo_capture.setImageResource(R.drawable.placeholder);
                                    upload_foto.setVisibility(View.GONE);
                                    ket_foto.setVisibility(View.GONE);
                                    ket_foto.setText("");
                                    // cek dulu file nya uri
                                    if (mFilePath.exists()) {
                                        mFilePath.delete();
                                    }
                                    ShowFotoVideo();
                                } else {
                                    // A refusal clears the description and closes the dialog; the
                                    // cache file is kept.
                                    ket_foto.setText("");
                                    progressDialog.dismiss();
                                    alertDialogFoto.dismiss();

                                }
                            } else {
                                progressDialog.dismiss();
                            }
                            Log.d(TAG, response.message());
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseProses> call, @NonNull Throwable t) {
                            // A network failure closes both dialogs and leaves the cache file in
                            // place.
                            progressDialog.dismiss();
                            alertDialogFoto.dismiss();
                            Log.d(TAG, String.valueOf(t.getMessage()));
                        }
                    });

                }
            }
        });
    }


    /**
     * Video dialog views: ivVideoName and ivVideoSize are bound in CompressVideo.onPostExecute and
     * edKetVideo in onActivityResult, not when the dialog is built.
     */
    TextView ivVideoName,ivVideoSize;
    Button btnVideo,btnUploadVideo;
    EditText edKetVideo;
    /* DIALOG TAMPDIL JIKA MENU VIDEO DI BOTTOM NAVVIGATION DI PILIH */
    @SuppressLint("IntentReset")
    private  void VideoDialog() {
        // Builds the video dialog from video_upload_konsultasi and stores its root in dialogView,
        // replacing any photo dialog root. The record button runs recordVideo. The upload button
        // sends the compressed file whose name CompressVideo wrote into ivVideoName, so it depends
        // on a recording having come back and been compressed first.
        dialogvideo = new AlertDialog.Builder(KonsultasiDijawabPilihJawabActivity.this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.video_upload_konsultasi, null);
        dialogvideo.setView(dialogView);
        dialogvideo.setCancelable(true);

        btnVideo = dialogView.findViewById(R.id.btnVideo);
        btnUploadVideo = dialogView.findViewById(R.id.btnUploadVideo);


        alertDialogVideo = dialogvideo.create();
        alertDialogVideo.show();

        /* JIKA BUKA KAMERA */
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordVideo();
            }
        });

        /* UPLOAD VIDEO */
        btnUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // edKetVideo is the reference onActivityResult bound from this dialog after the
                // recording returned.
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


                    // The label text must be the bare file name for the paths below to resolve.
                    videoFileName = ivVideoName.getText().toString();
                    // attachment is a path under public storage built from the package name and
                    // the Movies folder; writing it into ivVideoSize replaces the name-and-size
                    // label.
                    String attachment = Environment.getExternalStoragePublicDirectory("Android/data/" + getPackageName() + "/files/" + Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + videoFileName;
                    ivVideoSize.setText(attachment);

                    File mFilePath = new File(Environment.getExternalStoragePublicDirectory("Android/data/" + getPackageName() + "/files/" + Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + videoFileName);
                    mFilePath.exists();

                    nomor = getIntent().getStringExtra("NOMOR_DIJAWAB");
                    nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_DIJAWAB");

                    // The uploaded file is resolved in the app's external Movies directory, the
                    // same directory onActivityResult passed to CompressVideo as its output
                    // folder, so the name from ivVideoName points at the compressed output.
                    File mFilePath2 = new File(getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath(), videoFileName);


                    // The video part also uses the field name uplaodfile, typed video/mp4, with
                    // the same text fields as the photo upload.
                    RequestBody fileReqBody = RequestBody.create(MediaType.parse("video/mp4"), mFilePath2);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("uplaodfile", mFilePath2.getName(), fileReqBody);
                    RequestBody telp1 = RequestBody.create(MediaType.parse("text/plain"), telp);
                    RequestBody email1 = RequestBody.create(MediaType.parse("text/plain"), email);
                    RequestBody nama1 = RequestBody.create(MediaType.parse("text/plain"), nama);
                    RequestBody status1 = RequestBody.create(MediaType.parse("text/plain"), status);
                    RequestBody nomor1 = RequestBody.create(MediaType.parse("text/plain"), nomor);
                    RequestBody ketVideo1 = RequestBody.create(MediaType.parse("text/plain"), ketVideo);
                    RequestBody nomor_detail1 = RequestBody.create(MediaType.parse("text/plain"), nomor_detail);

                    ConfigRetrofit.getInstance().getKonsultasiUserDijawabUploadVideoLampiranPilih(part, telp1, email1, nama1, status1, nomor1, ketVideo1, nomor_detail1).enqueue(new Callback<ResponseProses>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseProses> call, @NonNull Response<ResponseProses> response) {
                            if (response.isSuccessful()) {
                                boolean isSuccess = response.body().isIsSuccess();
                                String msg = response.body().getMsg();

                                // On success the thumbnail and upload button are hidden, the
                                // compressed file is deleted and the list reloads.
                                if (isSuccess) {
                                    progressDialog.dismiss();
                                    alertDialogVideo.dismiss();
                                    videoViewThumbnail.setVisibility(View.GONE);
                                    btnUploadVideo.setVisibility(View.GONE);
                                    edKetVideo.setText("");
                                    // cek dulu file nya uri

                                    if (mFilePath2.exists()) {
                                        mFilePath2.delete();
                                    }
                                    ShowFotoVideo();
                                } else {
                                    // A refusal clears the description and closes the dialog; the
                                    // compressed file is kept.
                                    edKetVideo.setText("");
                                    progressDialog.dismiss();
                                    alertDialogVideo.dismiss();

                                }
                            } else {
                                progressDialog.dismiss();
                            }
                            Log.d(TAG, response.message());
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseProses> call, @NonNull Throwable t) {
                            // A network failure closes both dialogs and leaves the compressed file
                            // in place.
                            progressDialog.dismiss();
                            alertDialogVideo.dismiss();
                            Log.d(TAG2, String.valueOf(t.getMessage()));
                        }
                    });
                }
            }
        });
    }
    private static final int PERMISSION_CODE = 1000;

    /* FUNGSI VIDEO REKAM */
    private void recordVideo() {
        // No output location is supplied, so the recorder returns the recording's URI in the
        // result intent, which onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(intent, VIDEO_RECORD_CODE);

    }

    ImageView videoViewThumbnail;
    VideoView vvVideoRecord;
    AlertDialog alertDialogVideo;
    AlertDialog.Builder dialogvideo;
    String ketVideo,videoFileName;
    /**
     * Handles the camera and video recorder results against whichever dialog dialogView currently
     * holds. Views are looked up for both layouts; ids from the other layout come back null, and
     * each branch touches only its own views.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // no attachment dialog has been opened yet (e.g. returning from the settings screen)
        if (dialogView == null) {
            return;
        }
        photo_capture = dialogView.findViewById(R.id.ivPhotoCapture);
        upload_foto = dialogView.findViewById(R.id.btnUploadFoto);
        ket_foto = dialogView.findViewById(R.id.edKetFoto);

        videoViewThumbnail = dialogView.findViewById(R.id.videoViewThumbnail);
        btnUploadVideo = dialogView.findViewById(R.id.btnUploadVideo);
        edKetVideo = dialogView.findViewById(R.id.edKetVideo);

        // A photo result needs no data intent because the camera wrote straight to imageFilePath;
        // Glide loads that file into the preview, then the description and upload controls are
        // shown.
        if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == RESULT_OK) {
            Glide.with(this)
                    .load(imageFilePath)
                    .into(photo_capture);
            ket_foto.setVisibility(View.VISIBLE);
            upload_foto.setVisibility(View.VISIBLE);
        }
        if (requestCode == VIDEO_RECORD_CODE) {
            if (resultCode == RESULT_OK) {

                // The content URI is passed to CompressVideo as a string, at index 1, with the
                // output directory at index 2, because the task takes String parameters;
                // doInBackground parses it back.
                Uri videoUri = data.getData();
                File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);

                new CompressVideo().execute("false",videoUri.toString(),externalFilesDir.getPath());

                // The upload controls appear at once, while compression is still running;
                // ivVideoName is filled only when CompressVideo finishes.
                videoViewThumbnail.setVisibility(View.GONE);
                btnUploadVideo.setVisibility(View.VISIBLE);
                edKetVideo.setVisibility(View.VISIBLE);

            } else if (resultCode == RESULT_CANCELED) {

                // Cancelled or failed recordings only log and leave the dialog as it was.
                Log.i("VIDEO_REROCRD_TAG", "Recoding video is cancelled");

            } else {

                Log.i("VIDEO_REROCRD_TAG", "Recoding video is error");

            }
        }
    }

    /**
     * Compresses a recorded video off the main thread with SiliCompressor while a progress dialog
     * covers the screen, then plays the result inside the video dialog and labels it with its name
     * and size.
     */
    private class CompressVideo extends AsyncTask<String, String, String> {

        Dialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // ProgressDialog.show returns the dialog, so onPostExecute can dismiss the same
            // instance.
            dialog = ProgressDialog.show(KonsultasiDijawabPilihJawabActivity.this, "", "Proses...");
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected String doInBackground(String... paths) {
            String filePath = null;
            try {
                Uri videoFileUri = Uri.parse(paths[1]);
                // compressVideo writes a new file into paths[2] and returns its path; a
                // URISyntaxException leaves filePath null.
                filePath = SiliCompressor.with(KonsultasiDijawabPilihJawabActivity.this).compressVideo(videoFileUri, paths[2]);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return filePath;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            dialog.dismiss();
            if (compressedFilePath == null) return;
            File videoFile = new File(compressedFilePath);
            Uri videoUri = Uri.fromFile(videoFile);
            // Views are looked up in dialogView when compression completes, so the video dialog
            // must still be the last one inflated.
            vvVideoRecord = dialogView.findViewById(R.id.vvVideoRecord);
            ivVideoSize = dialogView.findViewById(R.id.ivVideoSize);
            ivVideoName = dialogView.findViewById(R.id.ivVideoName);
            // The compressed file plays inside the dialog with a MediaController anchored to the
            // VideoView, so the user can review it before uploading.
            vvVideoRecord.setVideoURI(videoUri);
            MediaController mediaController = new MediaController(KonsultasiDijawabPilihJawabActivity.this);
            mediaController.setAnchorView(vvVideoRecord);
            mediaController.setMediaPlayer(vvVideoRecord);
            vvVideoRecord.setMediaController(mediaController);
            vvVideoRecord.start();
            // length() / 1024 is integer division before conversion to float, so sizes are whole
            // kilobytes: 3,500,000 bytes gives 3417, which is at least 1024 and shows as 3417 /
            // 1024 = 3.34 MB, while 500,000 bytes gives 488 and shows as 488.00 KB.
            float videoFileSize = videoFile.length() / 1024;
            // ukuran video dari byte kerubut melalui KB sampai MB
            String videoFileSizeKB;
            if (videoFileSize >= 1024) {
                // String.format uses the default locale, so the decimal separator follows the
                // device setting.
                videoFileSizeKB = String.format("%.2f MB", (videoFileSize / 1024.0f)); // Mengubah kB menjadi Mb
            } else {
                videoFileSizeKB = String.format("%.2f KB", videoFileSize);
            }
            // The byte count is compared against 2,097,152, which is 2 × 1024 × 1024, the 2MB
            // named in the toast.
            int file_size = Integer.parseInt(String.valueOf(videoFile.length()));
            // Above the limit a warning toast is added; in both branches the size label shows name
            // (size) and ivVideoName gets the bare file name that the upload handler reads back.
            if (file_size > 2097152){
                String fileInfo = String.format("%s (%s)", videoFile.getName(), videoFileSizeKB);
                ivVideoSize.setText(fileInfo);
                ivVideoName.setText(videoFile.getName());
                Toast.makeText(KonsultasiDijawabPilihJawabActivity.this, "Upload Video Max. 2MB", Toast.LENGTH_SHORT).show();
            }else {
                String fileInfo = String.format("%s (%s)", videoFile.getName(), videoFileSizeKB);
                ivVideoSize.setText(fileInfo);
                ivVideoName.setText(videoFile.getName());
            }


        }

    }

    /**
     * Starts the camera only if some app handles ACTION_IMAGE_CAPTURE and a temp file could be
     * created; otherwise it returns without a message. The file is exposed through the
     * com.brimerix.konsultasi.provider authority, which FileProvider requires to be configured
     * for the app, and the read and write grants let the camera app write the full-size image
     * there.
     */
    private void openCameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            //Create a file to store the image
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(KonsultasiDijawabPilihJawabActivity.this,
                        "com.brimerix.konsultasi.provider", photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                pictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(pictureIntent, REQUEST_CAPTURE_IMAGE);
            }
        }
    }

    /**
     * Creates a uniquely named empty file in the app's external Pictures directory, made of IMG_,
     * a timestamp, an underscore, random characters added by createTempFile and .jpg, and records
     * its absolute path in imageFilePath for onActivityResult.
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


    /* MEMANGGIL DATA SESSION USER */
    private void checkKonsultasiPilih() {
        // Loads only telp and email from the session; nama and status come from the try block in
        // onCreate.
        telp = manager.getUSER_TELP();
        email = manager.getUSER_EMAIL();
    }

    /* MENAMPILKAN DATA KE adapter */
    private void ShowFotoVideo() {
        /* MEMANGGIL DATA SESSION USER */
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Requests the attachments for nomor and nomor_detail. When the server reports success it
        // installs a fresh adapter over the returned list and hides the empty label; a reported
        // failure shows tvKosong instead.
        ConfigRetrofit.getInstance().getKonsultasiUserDijawabLampiranPilih(nomor, nomor_detail).enqueue(new Callback<ResponseKonsultasiPilihLampiran>() {
            @Override
            public void onResponse(@NonNull Call<ResponseKonsultasiPilihLampiran> call, @NonNull Response<ResponseKonsultasiPilihLampiran> response) {
                if (response.isSuccessful()) {

                    boolean isSuccess = response.body().isIsSuccess();
                    List<DataItemKonsultasiPilihLampiran> list = response.body().getData();
                    if (isSuccess) {
                        /* PANGGIL TAMPILKAN REYCLER VIEW JIKA DATA KONSULTASI ADA */
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                        rvList.setHasFixedSize(true);
                        // A new layout manager and adapter are created on every load, so each
                        // refresh replaces the whole list rather than updating items in place.
                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiDijawabPilihJawabActivity.this));
                        AdapterKonsultasiDijawabPilihLampiran adapter = new AdapterKonsultasiDijawabPilihLampiran(list, KonsultasiDijawabPilihJawabActivity.this);
                        rvList.setAdapter(adapter);

                        tvKosong.setVisibility(View.GONE);

                    } else {
                        // A reported failure shows the empty label and leaves any adapter from an
                        // earlier load in place.
                        tvKosong.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    refresh.setRefreshing(false);
                }


                Log.d(TAG, response.message());
            }

            @Override
            public void onFailure(@NonNull Call<ResponseKonsultasiPilihLampiran> call, @NonNull Throwable t) {
                // A failure only hides the loading indicators; the list already on screen stays.
                progressBar.setVisibility(View.GONE);
                refresh.setRefreshing(false);
                Log.d(TAG, String.valueOf(t.getMessage()));
            }
        });

    }

    /* MENAMPILKAN MY_PROGRES */
    private void myProgress() {
        // Shows a new spinner that the user can't cancel and keeps it in progressDialog, so it
        // closes only when a request callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }
    /**
     * The up arrow opens KonsultasiDijawabPilihListActivity with the date, number, category, title
     * and content extras, then finishes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(KonsultasiDijawabPilihJawabActivity.this, KonsultasiDijawabPilihListActivity.class);
            intent.putExtra("TANGGAL_DIJAWAB",tanggal);
            intent.putExtra("NOMOR_DIJAWAB",nomor);
            intent.putExtra("KATEGORI_DIJAWAB",kategori);
            intent.putExtra("JUDUL_DIJAWAB",judul);
            intent.putExtra("ISI_DIJAWAB",isi);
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
     * The back key is handled on release the same way as the up arrow; returning true keeps the
     * event from reaching the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(KonsultasiDijawabPilihJawabActivity.this, KonsultasiDijawabPilihListActivity.class);
            intent.putExtra("TANGGAL_DIJAWAB",tanggal);
            intent.putExtra("NOMOR_DIJAWAB",nomor);
            intent.putExtra("KATEGORI_DIJAWAB",kategori);
            intent.putExtra("JUDUL_DIJAWAB",judul);
            intent.putExtra("ISI_DIJAWAB",isi);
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
    * Dismisses any attachment dialog still showing, so its window is not left attached to the
    * destroyed activity.
    */
   @Override
    public void onDestroy() {
        super.onDestroy();
        if (alertDialogFoto != null) {
            if (alertDialogFoto.isShowing()) {
                alertDialogFoto.dismiss();
            }
        }
        if (alertDialogVideo != null) {
            if (alertDialogVideo.isShowing()) {
                alertDialogVideo.dismiss();
            }
        }
   }


}
