/*
 * Shows the attachments of one consultation entry and lets the user add photo or video
 * attachments, then submit the entry. onCreate reads the consultation extras from the starting
 * Intent and loads the attachment list with ShowFotoVideo; swipe-to-refresh repeats that load. The
 * bottom navigation either returns home, opens a chooser that leads to FotoDialog or VideoDialog,
 * or asks for confirmation and sends the submit request. Photos go from openCameraIntent through
 * createImageFile, then the camera app, then onActivityResult, and are uploaded from the dialog.
 * Videos go from recordVideo through onActivityResult to the CompressVideo task before upload. The
 * dialogView field is shared state: onActivityResult and CompressVideo find their views in
 * whichever dialog layout was inflated last.
 */
package com.brimerix.konsultasi.ui.proses;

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
import com.brimerix.konsultasi.adapter.proses.AdapterKonsultasiProsesPilihLampiran;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.ResponseProses;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiPilihLampiran;
import com.brimerix.konsultasi.model.konsultasi.ResponseKonsultasiPilihLampiran;
import com.brimerix.konsultasi.network.ConfigRetrofit;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.iceteck.silicompressorr.SiliCompressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects the string extras TANGGAL_PROSES, NOMOR_PROSES, NOMOR_DETAIL_PROSES, KATEGORI_PROSES,
 * JUDUL_PROSES, ISI_PROSES, KET_PROSES and TAMPIL_PROSES. TAMPIL_PROSES must be non-null, because
 * onCreate calls equals on it.
 */
public class KonsultasiProsesPilihJawabActivity extends AppCompatActivity {

    /**
     * These bound views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.bottom_navigation_foto)
    BottomNavigationView bottom_navigation_foto;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvKosong)
    TextView tvKosong;
    @BindView(R.id.tvNomorKonsultasiKet)
    TextView tvNomorKonsultasiKet;
    @BindView(R.id.tvNomorKonsultasi)
    TextView tvNomorKonsultasi;

    /**
     * Session store that supplies the user's phone, email, name and status for every request.
     */
    SessionManager manager;
    /**
     * Shared by every network action. myProgress replaces it with a new dialog on each call, so
     * each callback dismisses whichever dialog was shown last.
     */
    ProgressDialog progressDialog;
    /**
     * These dialog widgets are looked up from dialogView, not bound. onActivityResult reassigns
     * them each time a camera or video result arrives.
     */
    Button ambil_foto, btnVideo, upload_foto, btnUploadVideo;
    EditText ket_foto, edKetVideo;
    ImageView photo_capture, videoViewThumbnail;
    VideoView vvVideoRecord;
    AlertDialog.Builder dialogfoto, dialogvideo;
    LayoutInflater inflater;
    /**
     * Holds the layout of the most recently opened photo or video dialog. onActivityResult calls
     * findViewById on it, so FotoDialog or VideoDialog must have run before any camera result
     * comes back.
     */
    View dialogView;
    /**
     * nomor and nomor_detail identify the consultation in every request. imageFilePath is set by
     * createImageFile. videoFileName is read from the ivVideoName label at upload time.
     */
    String imageFilePath, nomor, nomor_detail, status, telp, email, nama, ketFoto, ketVideo, videoFileName, judul, tanggal, kategori, isi, ket, tampil;
    /**
     * Assigned only in CompressVideo.onPostExecute, from the video dialog layout current at that
     * moment.
     */
    TextView ivVideoName, ivVideoSize;
    /**
     * Matched by the first switch in onActivityResult. It does not collide with the video request
     * code 101.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 100;
    private static final int PERMISSION_CODE = 1000;
    private static int CAMERA_PERMISSION_CODE = 100;
    /**
     * Passed by recordVideo. onActivityResult matches the literal 101, which equals this value, so
     * both must change together.
     */
    private static int VIDEO_RECORD_CODE = 101;

    /**
     * Set from the photo ImageView when the user taps upload, not from the file the camera wrote.
     */
    private Bitmap photo;
    private Uri videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_proses_pilih_jawab);
        ButterKnife.bind(this);

        manager = new SessionManager(this);

        // These extras are passed on unchanged when the activity restarts itself after a
        // successful upload. Only five of them are passed when leaving to the list screen.
        tanggal = getIntent().getStringExtra("TANGGAL_PROSES");
        nomor = getIntent().getStringExtra("NOMOR_PROSES");
        nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_PROSES");
        kategori = getIntent().getStringExtra("KATEGORI_PROSES");
        judul = getIntent().getStringExtra("JUDUL_PROSES");
        isi = getIntent().getStringExtra("ISI_PROSES");
        ket = getIntent().getStringExtra("KET_PROSES");
        tampil = getIntent().getStringExtra("TAMPIL_PROSES");

        // "0" shows the navigation bar and the number labels, and "1" hides them. Any other
        // non-null value leaves the visibility set by the layout.
        if(tampil.equals("0")){
            bottom_navigation_foto.setVisibility(View.VISIBLE);
            tvNomorKonsultasi.setVisibility(View.VISIBLE);
            tvNomorKonsultasiKet.setVisibility(View.VISIBLE);
        }else if(tampil.equals("1")){
            bottom_navigation_foto.setVisibility(View.GONE);
            tvNomorKonsultasi.setVisibility(View.GONE);
            tvNomorKonsultasiKet.setVisibility(View.GONE);
        }

        // The bar title is taken from the KET_PROSES extra.
        getSupportActionBar().setTitle(ket);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only copies the session phone and email into fields here.
        checkKonsultasiPilih();

        tvNomorKonsultasi.setText(nomor_detail);

        // First load of the attachment list. The refresh listener below reruns the same request.
        ShowFotoVideo();

        refresh.setColorSchemeResources(R.color.sumsel_700);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

        // An exception here is only logged. The fields then keep any values set earlier by
        // checkKonsultasiPilih.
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
                switch (item.getItemId())
                {
                    case R.id.nav_beranda:
                    {
                        // setFlags replaces all earlier flags, so this intent ends up with
                        // NO_HISTORY plus CLEAR_TOP. The same pattern appears in every navigation
                        // intent below.
                        Intent intent= new Intent(KonsultasiProsesPilihJawabActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        return true;
                    }
                    case R.id.nav_tambah_lampiran:
                    {
                        // Choices are matched by comparing their text, so these labels and the
                        // strings in onClick must stay identical.
                        final CharSequence[] lampiran = {"+ Ambil Foto", "+ Rekam Video"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(KonsultasiProsesPilihJawabActivity.this);
                        builder.setTitle("Lampiran");
                        builder.setItems(lampiran, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if("+ Ambil Foto".equals(lampiran[which]))
                                {
                                    FotoDialog();
                                }else if("+ Rekam Video".equals(lampiran[which])){
                                    VideoDialog();
                                }
                            }
                        });
                        builder.show();
                        return true;
                    }
                    case R.id.nav_kirim:
                    {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(KonsultasiProsesPilihJawabActivity.this);
                        dialog.setMessage("Yakin ingin kirim!");
                        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id)
                            {
                                // The spinner stays up until the callback dismisses it. On success
                                // it is not dismissed, because the activity finishes instead.
                                myProgress();

                                // The submit request carries the user's phone and email plus both
                                // consultation numbers.
                                ConfigRetrofit.getInstance().getKonsultasiUserProsesLampiranKirim(telp,email,nomor,nomor_detail).enqueue(new Callback<ResponseProses>() {
                                    @Override
                                    public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                                        if(response.isSuccessful())
                                        {
                                            boolean isSuccess = response.body().isIsSuccess();
                                            String msg = response.body().getMsg();

                                            try {

                                                // On success the user returns to MainActivity. On
                                                // refusal the server's msg is shown in an alert.
                                                if(isSuccess)
                                                {
                                                    Intent intent = new Intent(KonsultasiProsesPilihJawabActivity.this, MainActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    finish();

                                                }else
                                                {
                                                    progressDialog.dismiss();
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(KonsultasiProsesPilihJawabActivity.this);
                                                    builder.setMessage(msg);
                                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int id)
                                                        {
                                                            dialog.cancel();
                                                        }
                                                    }).show();
                                                }

                                            }catch (Exception e)
                                            {
                                                // Exceptions raised while navigating or building the
                                                // alert are only logged.
                                                Log.d("TAG", e.toString());
                                            }
                                        }else
                                        {
                                            // A non-2xx HTTP reply closes the spinner without
                                            // telling the user.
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
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).show();
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Inflates the photo layout into dialogView and wires two buttons. The capture button starts
     * the camera. The upload button writes the displayed image to a JPEG and posts it as a
     * multipart request with the user and consultation fields.
     */
    private void FotoDialog()
    {
        dialogfoto = new AlertDialog.Builder(this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.foto_upload_konsultasi, null);
        dialogfoto.setView(dialogView);
        dialogfoto.setCancelable(true);

        ambil_foto = dialogView.findViewById(R.id.btnFoto);
        upload_foto = dialogView.findViewById(R.id.btnUploadFoto);

        final AlertDialog alertDialogFoto = dialogfoto.create();
        // Shown before the listeners are attached. The buttons come from the layout just inflated.
        alertDialogFoto.show();

        ambil_foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured photo comes back through onActivityResult, which loads it into
                // ivPhotoCapture and reveals the description field and upload button.
                openCameraIntent();
            }
        });

        upload_foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looked up again at click time, because onActivityResult may have reassigned
                // these fields from a later dialog.
                photo_capture = dialogView.findViewById(R.id.ivPhotoCapture);
                ket_foto = dialogView.findViewById(R.id.edKetFoto);
                ketFoto = ket_foto.getText().toString();

                // The name follows the pattern <epoch millis>-<telp>-foto.jpg. With a phone value
                // of "123" and 5000 ms, for example, it becomes "5000-123-foto.jpg".
                String filename = new Date().getTime()+"-"+telp+"-foto.jpg";

                // Requires the ImageView's drawable to be a BitmapDrawable. The upload uses the
                // image currently displayed, not the file at imageFilePath.
                photo = ((BitmapDrawable)photo_capture.getDrawable()).getBitmap();

                File mFilePath = new File(getApplication().getExternalCacheDir(),filename);
                // Scales to exactly 500x300 with no regard for aspect ratio. A 4000x3000 photo,
                // for example, is squeezed from 4:3 to 5:3.
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(photo, 500,300, true);

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(mFilePath);
                    // The JPEG is written at quality 100 before the description is checked, so an
                    // empty description still leaves this file in the cache. Write errors are only
                    // logged.
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();

                    // Passing false makes the file readable by everyone, not only the owner.
                    mFilePath.setReadable(true, false);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // An empty description blocks the upload and puts an error on the field instead.
                if(TextUtils.isEmpty(ketFoto)) {
                    ket_foto.setError("Keterangan foto tidak boleh kosong");
                    ket_foto.requestFocus();

                }else {

                    // Menampilkan progressdaialog
                    myProgress();

                    // Mendapatkan user telp yang telah disimpan sebelumnya
                    telp = manager.getUSER_TELP();
                    // The session values and consultation numbers are read again just before
                    // building the request, so the upload uses current values rather than those
                    // read in onCreate.
                    email = manager.getUSER_EMAIL();
                    nama = manager.getUSER_NAMA();
                    status = manager.getUSER_STATUS();

                    // Mendapatkan nomor konsultasi
                    nomor = getIntent().getStringExtra("NOMOR_PROSES");
                    nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_PROSES");

                    // The part name "uplaodfile" is what the server reads, so it is kept exactly
                    // as written.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), mFilePath);
                    MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("uplaodfile", mFilePath.getName(), requestBody);
                    RequestBody user_telp = RequestBody.create(MediaType.parse("text/plain"), telp);
                    RequestBody user_email = RequestBody.create(MediaType.parse("text/plain"), email);
                    RequestBody user_nama = RequestBody.create(MediaType.parse("text/plain"), nama);
                    RequestBody user_status = RequestBody.create(MediaType.parse("text/plain"), status);
                    RequestBody user_nomor = RequestBody.create(MediaType.parse("text/plain"), nomor);
                    RequestBody user_ket = RequestBody.create(MediaType.parse("text/plain"), ketFoto);
                    RequestBody user_nomor_detail = RequestBody.create(MediaType.parse("text/plain"), nomor_detail);

                    ConfigRetrofit.getInstance().getKonsultasiUserProsesUploadFotoLampiranPilih(fileToUpload, user_telp, user_email, user_nama, user_status, user_nomor, user_ket, user_nomor_detail).enqueue(new Callback<ResponseProses>() {
                        @Override
                        public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                            if(response.isSuccessful())
                            {
                                boolean isSuccess = response.body().isIsSuccess();

                                // On success the form is reset and the temp file deleted. A fresh
                                // copy of this activity is then started with the same extras,
                                // which reloads the list. This instance is not finished.
                                if(isSuccess) {
                                    progressDialog.dismiss();
                                    alertDialogFoto.dismiss();
                                    photo_capture.setImageResource(R.drawable.placeholder);
                                    upload_foto.setVisibility(View.GONE);
                                    ket_foto.setVisibility(View.GONE);
                                    ket_foto.setText("");

                                    // The cache file is removed only here. After a refused or
                                    // failed upload it stays on disk.
                                    if(mFilePath.exists()){
                                        mFilePath.delete();
                                    }


                                    Intent intent = new Intent(KonsultasiProsesPilihJawabActivity.this, KonsultasiProsesPilihJawabActivity.class);
                                    intent.putExtra("TANGGAL_PROSES", tanggal);
                                    intent.putExtra("NOMOR_PROSES", nomor);
                                    intent.putExtra("NOMOR_DETAIL_PROSES", nomor_detail);
                                    intent.putExtra("KATEGORI_PROSES", kategori);
                                    intent.putExtra("JUDUL_PROSES", judul);
                                    intent.putExtra("ISI_PROSES", isi );
                                    intent.putExtra("KET_PROSES", ket );
                                    intent.putExtra("TAMPIL_PROSES", tampil );
                                    startActivity(intent);

                                }else
                                {
                                    // A refused upload clears the description and closes both
                                    // dialogs without showing a message.
                                    ket_foto.setText("");
                                    progressDialog.dismiss();
                                    alertDialogFoto.dismiss();
                                }
                            }else
                            {
                                progressDialog.dismiss();
                                alertDialogFoto.dismiss();
                            }
                            Log.d("TAG", response.message());
                        }
                        @Override
                        public void onFailure(Call<ResponseProses> call, Throwable t) {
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
     * Inflates the video layout into dialogView. Recording starts the camera app, and the result
     * is compressed by CompressVideo, which fills the name and size labels. Upload sends the
     * compressed file from the app's Movies directory.
     */
    private void VideoDialog()
    {
        dialogvideo = new AlertDialog.Builder(this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.video_upload_konsultasi, null);
        dialogvideo.setView(dialogView);
        dialogvideo.setCancelable(true);

        btnVideo = dialogView.findViewById(R.id.btnVideo);
        btnUploadVideo = dialogView.findViewById(R.id.btnUploadVideo);
        final AlertDialog alertDialogVideo = dialogvideo.create();
        alertDialogVideo.show();

        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recorded clip is handled in onActivityResult, which starts compression.
                recordVideo();
            }
        });

        btnUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // edKetVideo is assigned in onActivityResult, so a video must have been recorded
                // in this dialog before this handler can read it.
                ketVideo = edKetVideo.getText().toString();

                if(TextUtils.isEmpty(ketVideo)) {
                    edKetVideo.setError("Keterangan video tidak boleh kosong");
                    edKetVideo.requestFocus();

                }else
                {
                    // Menampilkan progressdaialog
                    myProgress();

                    // Mendapatkan user telp yang telah disimpan sebelumnya
                    telp = manager.getUSER_TELP();
                    email = manager.getUSER_EMAIL();
                    nama = manager.getUSER_NAMA();
                    status = manager.getUSER_STATUS();

                    // Menampilkan path video
                    ketVideo = edKetVideo.getText().toString();
                    // The file name comes from the label that CompressVideo.onPostExecute sets to
                    // the compressed output's name.
                    videoFileName = ivVideoName.getText().toString();
                    // This path string is only written into the size label. The uploaded file is
                    // the one built from getExternalFilesDir below.
                    String filename = Environment.getExternalStoragePublicDirectory("Android/data/"+getPackageName()+"/files/"+Environment.DIRECTORY_MOVIES).getAbsolutePath()+"/"+videoFileName;
                    ivVideoSize.setText(filename);

                    // Mendapatkan nomor konsultasi
                    nomor = getIntent().getStringExtra("NOMOR_PROSES");
                    nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_PROSES");

                    // onActivityResult gives the compressor this same Movies directory, and
                    // ivVideoName holds its output name. Together they point at the compressed
                    // file.
                    File mFilePath = new File(getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath(),videoFileName);

                    // The 2 MB check in CompressVideo only hides the upload button, and the size
                    // is not checked again here.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), mFilePath);
                    MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("uplaodfile", mFilePath.getName(), requestBody);
                    RequestBody user_telp = RequestBody.create(MediaType.parse("text/plain"), telp);
                    RequestBody user_email = RequestBody.create(MediaType.parse("text/plain"), email);
                    RequestBody user_nama = RequestBody.create(MediaType.parse("text/plain"), nama);
                    RequestBody user_status = RequestBody.create(MediaType.parse("text/plain"), status);
                    RequestBody user_nomor = RequestBody.create(MediaType.parse("text/plain"), nomor);
                    RequestBody user_ket = RequestBody.create(MediaType.parse("text/plain"), ketVideo);
                    RequestBody user_nomor_detail = RequestBody.create(MediaType.parse("text/plain"), nomor_detail);

                    ConfigRetrofit.getInstance().getKonsultasiUserProsesUploadVideoLampiranPilih(fileToUpload, user_telp, user_email, user_nama, user_status, user_nomor, user_ket, user_nomor_detail).enqueue(new Callback<ResponseProses>() {
                        @Override
                        public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                            if(response.isSuccessful())
                            {
                                boolean isSuccess = response.body().isIsSuccess();

                                // On success the compressed file is deleted and the activity
                                // restarts with the same extras, as after a photo upload.
                                if(isSuccess) {
                                    progressDialog.dismiss();
                                    alertDialogVideo.dismiss();
                                    videoViewThumbnail.setVisibility(View.GONE);
                                    btnUploadVideo.setVisibility(View.GONE);
                                    edKetVideo.setText("");

                                    if(mFilePath.exists()){
                                        mFilePath.delete();
                                    }

                                    Intent intent = new Intent(KonsultasiProsesPilihJawabActivity.this, KonsultasiProsesPilihJawabActivity.class);
                                    intent.putExtra("TANGGAL_PROSES", tanggal);
                                    intent.putExtra("NOMOR_PROSES", nomor);
                                    intent.putExtra("NOMOR_DETAIL_PROSES", nomor_detail);
                                    intent.putExtra("KATEGORI_PROSES", kategori);
                                    intent.putExtra("JUDUL_PROSES", judul);
                                    intent.putExtra("ISI_PROSES", isi );
                                    intent.putExtra("KET_PROSES", ket );
                                    intent.putExtra("TAMPIL_PROSES", tampil );
                                    startActivity(intent);

                                }else
                                {
                                    edKetVideo.setText("");
                                    progressDialog.dismiss();
                                    alertDialogVideo.dismiss();
                                }
                            }else
                            {
                                progressDialog.dismiss();
                                alertDialogVideo.dismiss();
                            }
                            Log.d("TAG", response.message());
                        }
                        @Override
                        public void onFailure(Call<ResponseProses> call, Throwable t) {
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
     * Parameters are the compress flag, the source video URI string and the output directory.
     * doInBackground reads only the second and third.
     */
    private class CompressVideo extends AsyncTask<String, String, String> {
        Dialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A modal spinner covers the screen while compression runs off the UI thread.
            dialog = ProgressDialog.show(KonsultasiProsesPilihJawabActivity.this, "", "Proses...");
        }

        @Override
        protected String doInBackground(String... strings) {
            String videoPath = null;
            try {
                // The compressor returns the path of the file it wrote, or null if it failed.
                Uri uri = Uri.parse(strings[1]);
                videoPath = SiliCompressor.with(KonsultasiProsesPilihJawabActivity.this).compressVideo(uri, strings[2]);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return videoPath;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
            // With no output, only the spinner closes, and the dialog's name and size labels stay
            // empty.
            if (s == null) return;
            File file = new File(s);
            Uri uri = Uri.fromFile(file);

            // Looked up when compression finishes, so the video dialog must still be the last
            // layout inflated into dialogView.
            vvVideoRecord = dialogView.findViewById(R.id.vvVideoRecord);
            ivVideoSize = dialogView.findViewById(R.id.ivVideoSize);
            ivVideoName = dialogView.findViewById(R.id.ivVideoName);

            vvVideoRecord.setVideoURI(uri);
            MediaController mediaController = new MediaController(KonsultasiProsesPilihJawabActivity.this);
            mediaController.setAnchorView(vvVideoRecord);
            mediaController.setMediaPlayer(vvVideoRecord);
            vvVideoRecord.setMediaController(mediaController);
            vvVideoRecord.start();

            // Size in whole KB, shown as MB from 1024 KB upward
            float sizeKb = file.length() / 1024L;
            String videoSize;
            if (sizeKb >= 1024.0F) {
                videoSize = String.format("%.2f MB", sizeKb / 1024.0F);
            } else {
                videoSize = String.format("%.2f KB", sizeKb);
            }

            // 2097152 bytes is 2 x 1024 x 1024, or 2 MB. Above that size the user gets a notice
            // and the upload button is hidden.
            if (Integer.parseInt(Long.valueOf(file.length()).toString()) > 2097152){
                ivVideoSize.setText(String.format("%s (%s)",file.getName(),videoSize));
                ivVideoName.setText(file.getName());
                btnUploadVideo.setVisibility(View.GONE);
                Toast.makeText(KonsultasiProsesPilihJawabActivity.this, "Upload Video Max. 2MB", Toast.LENGTH_SHORT).show();

            }else{
                ivVideoSize.setText(String.format("%s (%s)",file.getName(),videoSize));
                ivVideoName.setText(file.getName());
            }
        }
    }

    /**
     * No EXTRA_OUTPUT is given, so the camera app returns the clip's URI in the result Intent's
     * data.
     */
    private void recordVideo () {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(intent, VIDEO_RECORD_CODE);
    }

    /**
     * Handles both the photo and the video result. The views are refreshed from dialogView first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // All six lookups run for either result. Ids missing from the current layout give null,
        // and only the views of the matching request are used.
        photo_capture = dialogView.findViewById(R.id.ivPhotoCapture);
        upload_foto = dialogView.findViewById(R.id.btnUploadFoto);
        ket_foto = dialogView.findViewById(R.id.edKetFoto);
        videoViewThumbnail = dialogView.findViewById(R.id.videoViewThumbnail);
        btnUploadVideo = dialogView.findViewById(R.id.btnUploadVideo);
        edKetVideo = dialogView.findViewById(R.id.edKetVideo);

        switch (requestCode) {
            case REQUEST_CAPTURE_IMAGE:
                if (resultCode == RESULT_OK) {
                    // imageFilePath was set by createImageFile before the camera started, and the
                    // camera wrote the photo there through EXTRA_OUTPUT.
                    Glide.with(this).load(imageFilePath).into(photo_capture);
                    ket_foto.setVisibility(View.VISIBLE);
                    upload_foto.setVisibility(View.VISIBLE);
                    break;
                }
        }
        // A separate switch, so a photo result (100) passes the first switch without matching
        // here.
        switch (requestCode){
            case 101:
                if(resultCode == RESULT_OK){
                    Uri videoUri = intent.getData();
                    File file = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                    // The first argument is ignored by doInBackground. The upload button appears
                    // at once, but ivVideoName and the size check are filled only once compression
                    // finishes.
                    new CompressVideo().execute("false",videoUri.toString(), file.getPath());
                    videoViewThumbnail.setVisibility(View.GONE);
                    btnUploadVideo.setVisibility(View.VISIBLE);
                    edKetVideo.setVisibility(View.VISIBLE);

                }
                else if(resultCode == RESULT_CANCELED){
                    Log.i("VIDEO_REROCRD_TAG","Recoding video is cancelled");
                }
                else{
                    Log.i("VIDEO_REROCRD_TAG","Recoding video is error");
                }
                break;
        }
    }

    /**
     * Runs only if some app can handle image capture. If the file cannot be created, the
     * IOException is swallowed and nothing is launched.
     */
    private void openCameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(pictureIntent.resolveActivity(getPackageManager()) != null){
            //Create a file to store the image
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            if (photoFile != null) {
                // The authority must match a FileProvider configured for the app, or getUriForFile
                // throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.brimerix.konsultasi.provider",
                        photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // These grants let the camera app write into the content URI given as output.
                pictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(pictureIntent,
                        REQUEST_CAPTURE_IMAGE);
            }
        }
    }

    /**
     * createTempFile inserts random digits between the prefix and the suffix, giving names of the
     * form IMG_yyyyMMdd_HHmmss_<digits>.jpg in the app's Pictures directory. As a side effect it
     * records the absolute path in imageFilePath for onActivityResult.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        imageFilePath = image.getAbsolutePath();

        return image;
    }

    /**
     * Only refreshes telp and email from the session.
     */
    private void checkKonsultasiPilih(){
        telp = manager.getUSER_TELP();
        email = manager.getUSER_EMAIL();
    }

    /**
     * Fetches the attachments for nomor and nomor_detail and shows them in rvList. Every outcome
     * stops both the progress bar and the refresh spinner.
     */
    private void ShowFotoVideo(){

        try
        {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Memanggil API lampiran konsultasi
        Call<ResponseKonsultasiPilihLampiran> call = ConfigRetrofit.getInstance().getKonsultasiUserProsesLampiranPilih(nomor,nomor_detail);

        call.enqueue(new Callback<ResponseKonsultasiPilihLampiran>() {
            @Override
            public void onResponse(Call<ResponseKonsultasiPilihLampiran> call, Response<ResponseKonsultasiPilihLampiran> response) {
                if(response.isSuccessful())
                {
                    // Jika reponse berhasil
                    boolean isSuccess = response.body().isIsSuccess();
                    List<DataItemKonsultasiPilihLampiran> listLampiran = response.body().getData();

                    if(isSuccess) {

                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);

                        // Menampilkan Data Lampiran Konsultasi
                        rvList.setHasFixedSize(true);
                        // A new layout manager and adapter are set on each load, replacing the
                        // previous list entirely.
                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiProsesPilihJawabActivity.this));
                        AdapterKonsultasiProsesPilihLampiran adapterKonsultasiProsesPilihLampiran = new AdapterKonsultasiProsesPilihLampiran(listLampiran, KonsultasiProsesPilihJawabActivity.this);
                        rvList.setAdapter(adapterKonsultasiProsesPilihLampiran);
                        tvKosong.setVisibility(View.GONE);

                    }else {
                        // When the server reports no success, the empty label is shown. An adapter
                        // from an earlier load is not removed.
                        tvKosong.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                    }
                }else
                {
                    // A non-2xx reply only stops the spinners and leaves tvKosong unchanged.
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
     * Creates and shows a new spinner dialog that back cannot cancel, and stores it in the shared
     * progressDialog field.
     */
    private void myProgress(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }

    /**
     * Up leads to the list screen with five of the received extras; NOMOR_DETAIL_PROSES,
     * KET_PROSES and TAMPIL_PROSES are not passed. This activity then finishes.
     */
    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        switch (item.getItemId()) {
            case android.R.id.home:{
                Intent intent = new Intent(KonsultasiProsesPilihJawabActivity.this, KonsultasiProsesPilihListActivity.class);
                intent.putExtra("TANGGAL_PROSES", tanggal);
                intent.putExtra("NOMOR_PROSES", nomor);
                intent.putExtra("KATEGORI_PROSES", kategori);
                intent.putExtra("JUDUL_PROSES", judul);
                intent.putExtra("ISI_PROSES", isi);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back is handled on key release by opening the same list screen as Up. Returning true without
     * calling super keeps the default back handling from also running.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent intent = new Intent(KonsultasiProsesPilihJawabActivity.this, KonsultasiProsesPilihListActivity.class);
            intent.putExtra("TANGGAL_PROSES", tanggal);
            intent.putExtra("NOMOR_PROSES", nomor);
            intent.putExtra("KATEGORI_PROSES", kategori);
            intent.putExtra("JUDUL_PROSES", judul);
            intent.putExtra("ISI_PROSES", isi);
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
