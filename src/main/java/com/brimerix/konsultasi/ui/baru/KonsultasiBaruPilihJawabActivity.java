/*
 * Runs the screen for one consultation entry: it reads the entry's identifiers from the launching
 * intent, loads that entry's attachment list from the server into a RecyclerView, and lets the
 * user attach a photo or a video or send the entry. A photo goes from the camera app to a file,
 * into the dialog preview, then to a scaled JPEG in the cache, which is uploaded as multipart. A
 * video goes from the recorder through CompressVideo, which compresses it in the background and
 * previews it, then the compressed file is uploaded. The field dialogView holds whichever dialog
 * layout was inflated last. onActivityResult and CompressVideo look up their views in it, so a
 * capture has to be started from the dialog it belongs to. After a successful upload the activity
 * relaunches itself to reload the list; back and up return to KonsultasiBaruPilihListActivity.
 */
package com.brimerix.konsultasi.ui.baru;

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
import com.brimerix.konsultasi.adapter.baru.AdapterKonsultasiBaruPilihLampiran;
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
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects the extras TANGGAL_BARU, NOMOR_BARU, NOMOR_DETAIL_BARU, KATEGORI_BARU, JUDUL_BARU,
 * ISI_BARU, KET_BARU and TAMPIL_BARU; TAMPIL_BARU must be non-null because onCreate calls equals
 * on it.
 */
public class KonsultasiBaruPilihJawabActivity extends AppCompatActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvKosong)
    TextView tvKosong;

    /**
     * Holds the home, add-attachment and send actions; hidden when TAMPIL_BARU is "1".
     */
    @BindView(R.id.bottom_navigation_foto)
    BottomNavigationView bottom_navigation_foto;

    @BindView(R.id.tvNomorKonsultasi)
    TextView tvNomorKonsultasi;

    @BindView(R.id.tvNomorKonsultasiKet)
    TextView tvNomorKonsultasiKet;

    private static int CAMERA_PERMISSION_CODE = 100;
    /**
     * onActivityResult checks this code to start compressing the recording.
     */
    private static int VIDEO_RECORD_CODE = 101;
    /**
     * telp, email, nama and status come from the session; nomor through tanggal come from intent
     * extras and are passed on when this screen relaunches or navigates back. videoFileName is
     * read from ivVideoName and names the compressed file.
     */
    String telp, email, nama, nomor, nomor_detail, status, ketFoto, ketVideo, videoFileName,kategori,judul,isi,ket,tampil,tanggal;
    SessionManager manager;
    /**
     * Views inside the dialog layouts; onActivityResult and CompressVideo reassign them from
     * dialogView each time they run.
     */
    ImageView photo_capture, videoViewThumbnail;
    TextView ivVideoSize, ivVideoName;
    /**
     * Replaced on every myProgress call, so each callback dismisses the most recently created
     * dialog.
     */
    ProgressDialog progressDialog;

    EditText ket_foto,edKetVideo;
    Button upload_foto,btnUploadVideo,btnVideo, ambil_foto;
    VideoView vvVideoRecord;
    AlertDialog.Builder dialogfoto,dialogvideo;
    /**
     * The last inflated dialog layout, shared by FotoDialog, VideoDialog, onActivityResult and
     * CompressVideo.
     */
    View dialogView;
    /**
     * Set by createImageFile before the camera starts and read by onActivityResult to load the
     * captured photo.
     */
    String imageFilePath;
    /**
     * Request code for the photo capture; onActivityResult tells it apart from VIDEO_RECORD_CODE
     * (101).
     */
    private static final int REQUEST_CAPTURE_IMAGE = 100;
    private Bitmap photo;
    private Uri videoPath;
    LayoutInflater inflater;
    private static final int    PERMISSION_CODE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_baru_pilih_jawab);
        ButterKnife.bind(this);

        manager = new SessionManager(this);

        // These extras are kept in fields so the upload callbacks and the back navigation can
        // forward them.
        tanggal = getIntent().getStringExtra("TANGGAL_BARU");
        nomor = getIntent().getStringExtra("NOMOR_BARU");
        nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_BARU");
        kategori = getIntent().getStringExtra("KATEGORI_BARU");
        judul = getIntent().getStringExtra("JUDUL_BARU");
        isi = getIntent().getStringExtra("ISI_BARU");
        ket = getIntent().getStringExtra("KET_BARU");
        tampil = getIntent().getStringExtra("TAMPIL_BARU");

        // "0" shows the actions and the detail number; "1" hides them; any other value leaves the
        // layout defaults.
        if (tampil.equals("0")) {
            bottom_navigation_foto.setVisibility(View.VISIBLE);
            tvNomorKonsultasi.setVisibility(View.VISIBLE);
            tvNomorKonsultasiKet.setVisibility(View.VISIBLE);
        }else if (tampil.equals("1")){
            bottom_navigation_foto.setVisibility(View.GONE);
            tvNomorKonsultasi.setVisibility(View.GONE);
            tvNomorKonsultasiKet.setVisibility(View.GONE);
        }

        // Throws if the theme provides no action bar; the title is the KET_BARU extra.
        Objects.requireNonNull(getSupportActionBar()).setTitle(ket);

        ActionBar actionBar =getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only loads telp and email from the session.
        checkKonsultasiPilih();

        tvNomorKonsultasi.setText(nomor_detail);

        // First load of the attachment list; a swipe refresh repeats the same request.
        ShowFotoVideo();

        refresh.setColorSchemeResources(R.color.sumsel_700);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowFotoVideo();
            }
        });

        // Any exception here is only printed, so the fields keep their earlier values.
        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
            nama = manager.getUSER_NAMA();
            status = manager.getUSER_STATUS();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns true for the three handled items and false for anything else, so unknown items
        // are not consumed.
        bottom_navigation_foto.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    // Goes to MainActivity, clearing the activities above it, and closes this
                    // screen.
                    case R.id.nav_beranda:
                        Intent intent = new Intent(KonsultasiBaruPilihJawabActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        return true;
                    case R.id.nav_tambah_lampiran:
                        // The click handler compares the tapped label with these literals, so the
                        // strings in the array and in the checks must stay identical.
                        String lampiran[] = {"+ Ambil Foto", "+ Rekam Video"};

                        AlertDialog.Builder dialog = new AlertDialog.Builder(KonsultasiBaruPilihJawabActivity.this);
                        dialog.setTitle("Lampiran");
                        dialog.setItems(lampiran, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if ("+ Ambil Foto".equals(lampiran[which])) {
                                    FotoDialog();
                                } else if ("+ Rekam Video".equals(lampiran[which])) {
                                    VideoDialog();
                                }

                            }

                        });

                        dialog.show();
                        return true;

                    // Asks for confirmation, then posts telp, email, nomor and nomor_detail to
                    // mark the entry as sent.
                    case R.id.nav_kirim:
                        AlertDialog.Builder builder = new AlertDialog.Builder(KonsultasiBaruPilihJawabActivity.this);
                        builder.setMessage("Yakin ingin kirim!");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The progress dialog is created before the request so every
                                // callback path has a dialog to dismiss.
                                myProgress();
                                ConfigRetrofit.getInstance().getKonsultasiUserBaruLampiranKirim(
                                        telp,
                                        email,
                                        nomor,
                                        nomor_detail
                                ).enqueue(new Callback<ResponseProses>() {
                                    @Override
                                    public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {

                                        // A non-2xx response skips the whole success block and
                                        // only dismisses the progress dialog.
                                        if (response.isSuccessful()) {
                                            // A 2xx response is assumed to carry a body.
                                            boolean isSuccess = response.body().isIsSuccess();
                                            String msg = response.body().getMsg();
                                            try {
                                                // On success the user returns to MainActivity and
                                                // this screen finishes.
                                                if (isSuccess) {

                                                    Intent intent = new Intent(KonsultasiBaruPilihJawabActivity.this, MainActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    finish();

                                                } else {
                                                    progressDialog.dismiss();
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(KonsultasiBaruPilihJawabActivity.this);
                                                    builder.setMessage(msg);
                                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                                    builder.show();
                                                }
                                            } catch (Exception e) {
                                                // Exceptions raised while handling the response are
                                                // only logged.
                                                Log.d("TAG", e.toString());
                                            }
                                        } else {
                                            progressDialog.dismiss();
                                        }

                                        // Logs the HTTP status message for every response,
                                        // successful or not.
                                        Log.d("TAG", response.message());
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseProses> call, Throwable t) {
                                        progressDialog.dismiss();
                                        Log.d("TAG", String.valueOf(t.getMessage()));
                                    }
                                });
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                        return true;
                }
                return false;
            }
        });
    }

    private void FotoDialog() {

        // Inflates the photo layout into the shared dialogView, replacing any earlier video layout
        // there.
        dialogfoto = new AlertDialog.Builder(KonsultasiBaruPilihJawabActivity.this);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.foto_upload_konsultasi, null);
        dialogfoto.setView(dialogView);
        dialogfoto.setCancelable(true);

        ambil_foto = dialogView.findViewById(R.id.btnFoto);
        upload_foto = dialogView.findViewById(R.id.btnUploadFoto);
        final AlertDialog alertDialogFoto = dialogfoto.create();
        alertDialogFoto.show();

        // The camera result comes back through onActivityResult, which fills ivPhotoCapture and
        // shows the caption and upload views.
        ambil_foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCameraIntent();
            }
        });

        upload_foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views are looked up at click time from dialogView, which still holds this
                // dialog's layout.
                photo_capture = dialogView.findViewById(R.id.ivPhotoCapture);
                ket_foto = dialogView.findViewById(R.id.edKetFoto);
                ketFoto = ket_foto.getText().toString();

                // Milliseconds since epoch, the phone number and a suffix; for time 1234567890123
                // and telp "0811" the name is "1234567890123-0811-foto.jpg".
                String filename = new Date().getTime() + "-" + telp + "-" + "foto.jpg";

                // Takes the bitmap shown in the preview, so the upload sends the displayed image,
                // not the camera's file.
                photo = ((BitmapDrawable) photo_capture.getDrawable()).getBitmap();

                // The JPEG goes to the external cache directory and is deleted after a successful
                // upload.
                File mFilePath = new File(getApplication().getExternalCacheDir(), filename);

                // Scales to exactly 500 by 300 pixels whatever the source aspect ratio, with
                // filtering on.
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(photo, 500, 300, true);

                FileOutputStream fos = null;
                // Writes at JPEG quality 100 and makes the file readable by all; I/O errors are
                // only printed and the flow continues.
                try {
                    fos = new FileOutputStream(mFilePath);
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    mFilePath.setReadable(true, false);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The caption is checked after the JPEG is written, so an empty caption stops here
                // and leaves the file in the cache.
                if (TextUtils.isEmpty(ketFoto)) {
                    ket_foto.setError("Keterangan foto tidak boleh kosong");
                    ket_foto.requestFocus();
                } else {
                    myProgress();

                    // Session values and the identifiers are read again right before the request
                    // is built.
                    telp = manager.getUSER_TELP();
                    email = manager.getUSER_EMAIL();
                    nama = manager.getUSER_NAMA();
                    status = manager.getUSER_STATUS();

                    nomor = getIntent().getStringExtra("NOMOR_BARU");
                    nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_BARU");


                    // The form field name "uplaodfile" is sent exactly as spelled; the server
                    // reads the file from that field name.
                    RequestBody requestImage = RequestBody.create(MediaType.parse("image/jpg"), mFilePath);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("uplaodfile", mFilePath.getName(), requestImage);

                    // Each text value becomes a text/plain part; the argument order below must
                    // match the Retrofit method's parameters.
                    RequestBody telps = RequestBody.create(MediaType.parse("text/plain"), telp);
                    RequestBody emails = RequestBody.create(MediaType.parse("text/plain"), email);
                    RequestBody namas = RequestBody.create(MediaType.parse("text/plain"), nama);
                    RequestBody statuss = RequestBody.create(MediaType.parse("text/plain"), status);
                    RequestBody nomors = RequestBody.create(MediaType.parse("text/plain"), nomor);
                    RequestBody ket = RequestBody.create(MediaType.parse("text/plain"), ketFoto);
                    RequestBody nomor_details = RequestBody.create(MediaType.parse("text/plain"), nomor_detail);

                    ConfigRetrofit.getInstance().getKonsultasiUserBaruUploadFotoLampiranPilih(
                            body, telps, emails, namas, statuss, nomors, ket, nomor_details)
                            .enqueue(new Callback<ResponseProses>() {
                                @Override
                                public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {

                                    // On success the preview is reset, the temporary JPEG deleted
                                    // and the screen relaunched.
                                    if (response.isSuccessful()) {
                                        boolean isSuccess = response.body().isIsSuccess();
                                        String msg = response.body().getMsg();
                                        if (isSuccess) {
                                            progressDialog.dismiss();
                                            alertDialogFoto.dismiss();
                                            photo_capture.setImageResource(R.drawable.placeholder);
                                            upload_foto.setVisibility(View.GONE);
                                            ket_foto.setVisibility(View.GONE);
                                            ket_foto.setText("");
                                            if (mFilePath.exists()) {
                                                mFilePath.delete();
                                            }

                                            // On success the activity relaunches itself with the
                                            // same extras so the attachment list reloads.
                                            // KET_BARU uses the outer field, because the local
                                            // RequestBody named ket hides it.
                                            Intent intent = new Intent(KonsultasiBaruPilihJawabActivity.this, KonsultasiBaruPilihJawabActivity.class);
                                            intent.putExtra("TANGGAL_BARU", tanggal);
                                            intent.putExtra("NOMOR_BARU", nomor);
                                            intent.putExtra("NOMOR_DETAIL_BARU", nomor_detail);
                                            intent.putExtra("KATEGORI_BARU", kategori);
                                            intent.putExtra("JUDUL_BARU", judul);
                                            intent.putExtra("ISI_BARU", isi);
                                            intent.putExtra("KET_BARU", KonsultasiBaruPilihJawabActivity.this.ket);
                                            intent.putExtra("TAMPIL_BARU", tampil);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        } else {
                                            ket_foto.setText("");
                                            progressDialog.dismiss();
                                            alertDialogFoto.dismiss();
                                        }
                                    } else {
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

    private void VideoDialog() {

        // Inflates the video layout into the shared dialogView, replacing any earlier photo layout
        // there.
        dialogvideo = new AlertDialog.Builder(KonsultasiBaruPilihJawabActivity.this);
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
                recordVideo();
            }
        });

        btnUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // edKetVideo is assigned in onActivityResult after a recording returns, not when
                // this dialog opens.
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

                    // The name comes from ivVideoName, which CompressVideo fills once compression
                    // ends.
                    videoFileName = ivVideoName.getText().toString();

                    // Builds the full path of the video and shows it in ivVideoSize in place of
                    // the size label.
                    String direct = Environment.getExternalStoragePublicDirectory("Android/data/" + getPackageName() + "/files/" + Environment.DIRECTORY_MOVIES).getAbsolutePath()+"/"+videoFileName;

                    ivVideoSize.setText(direct);

                    nomor = getIntent().getStringExtra("NOMOR_BARU");
                    nomor_detail = getIntent().getStringExtra("NOMOR_DETAIL_BARU");

                    // The compressed file is looked up in the app's movies directory, the same
                    // directory given to CompressVideo, so the bare name is enough.
                    File mFilePath = new File(getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath(), videoFileName);

                    // The file is sent as video/mp4 under the same "uplaodfile" field used for
                    // photos.
                    RequestBody requestImage = RequestBody.create(MediaType.parse("video/mp4"), mFilePath);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("uplaodfile", mFilePath.getName(), requestImage);

                    RequestBody telps = RequestBody.create(MediaType.parse("text/plain"), telp);
                    RequestBody emails = RequestBody.create(MediaType.parse("text/plain"), email);
                    RequestBody namas = RequestBody.create(MediaType.parse("text/plain"), nama);
                    RequestBody statuss = RequestBody.create(MediaType.parse("text/plain"), status);
                    RequestBody nomors = RequestBody.create(MediaType.parse("text/plain"), nomor);
                    RequestBody ket = RequestBody.create(MediaType.parse("text/plain"), ketVideo);
                    RequestBody nomor_details = RequestBody.create(MediaType.parse("text/plain"), nomor_detail);

                    ConfigRetrofit.getInstance().getKonsultasiUserBaruUploadVideoLampiranPilih(
                            body, telps, emails, namas, statuss, nomors, ket, nomor_details)
                            .enqueue(new Callback<ResponseProses>() {
                                @Override
                                public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {

                                    // Same handling as the photo upload: on success reset the
                                    // dialog, delete the compressed file and relaunch with the
                                    // same extras.
                                    if (response.isSuccessful()) {
                                        boolean isSuccess = response.body().isIsSuccess();
                                        String msg = response.body().getMsg();
                                        if (isSuccess) {
                                            progressDialog.dismiss();
                                            alertDialogVideo.dismiss();
                                            videoViewThumbnail.setVisibility(View.GONE);
                                            btnUploadVideo.setVisibility(View.GONE);
                                            edKetVideo.setText("");
                                            if (mFilePath.exists()) {
                                                mFilePath.delete();
                                            }

                                            Intent intent = new Intent(KonsultasiBaruPilihJawabActivity.this, KonsultasiBaruPilihJawabActivity.class);
                                            intent.putExtra("TANGGAL_BARU", tanggal);
                                            intent.putExtra("NOMOR_BARU", nomor);
                                            intent.putExtra("NOMOR_DETAIL_BARU", nomor_detail);
                                            intent.putExtra("KATEGORI_BARU", kategori);
                                            intent.putExtra("JUDUL_BARU", judul);
                                            intent.putExtra("ISI_BARU", isi);
                                            intent.putExtra("KET_BARU", KonsultasiBaruPilihJawabActivity.this.ket);
                                            intent.putExtra("TAMPIL_BARU", tampil);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        } else {
                                            // A server-side refusal clears the caption and closes
                                            // both dialogs without showing msg.
                                            edKetVideo.setText("");
                                            progressDialog.dismiss();
                                            alertDialogVideo.dismiss();
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                        alertDialogVideo.dismiss();
                                    }

                                    Log.d("TAG", response.message());
                                }

                                @Override
                                public void onFailure(Call<ResponseProses> call, Throwable t) {
                                    progressDialog.dismiss();
                                    alertDialogVideo.dismiss();
                                    // Video upload failures are logged under "TAG2", separate from
                                    // the other requests.
                                    Log.d("TAG2", String.valueOf(t.getMessage()));
                                }
                            });

                }

            }
        });
    }

    private void recordVideo() {
        // No output extra is given, so the recorder chooses where to save and returns the clip's
        // Uri in the result intent.
        Intent recordVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(recordVideoIntent, VIDEO_RECORD_CODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Looks up the views of both layouts in dialogView; only the ones in the currently
        // inflated layout are found, so each branch below uses only its own views.
        photo_capture = dialogView.findViewById(R.id.ivPhotoCapture);
        upload_foto = dialogView.findViewById(R.id.btnUploadFoto);
        ket_foto = dialogView.findViewById(R.id.edKetFoto);
        videoViewThumbnail = dialogView.findViewById(R.id.videoViewThumbnail);
        btnUploadVideo = dialogView.findViewById(R.id.btnUploadVideo);
        edKetVideo = dialogView.findViewById(R.id.edKetVideo);

        // The photo is read from imageFilePath, the file the camera wrote through the FileProvider
        // Uri.
        if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == RESULT_OK) {
            Glide.with(this).load(imageFilePath).into(photo_capture);
            ket_foto.setVisibility(View.VISIBLE);
            upload_foto.setVisibility(View.VISIBLE);
        }


        // Cancelled or failed recordings are only logged.
        if (requestCode ==  VIDEO_RECORD_CODE) {
            if (resultCode == RESULT_OK) {
                Uri contentUri = data.getData();
                File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                KonsultasiBaruPilihJawabActivity.CompressVideo compressVideo = new KonsultasiBaruPilihJawabActivity.CompressVideo();
                // doInBackground reads only index 1 (the clip Uri) and index 2 (the output
                // directory); the "false" at index 0 is not read.
                compressVideo.execute("false", contentUri.toString(), dir.getPath());
                // The upload button appears right away, while the file name it uploads is set only
                // when compression finishes.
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

    private void openCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens if no app on the device can handle the capture intent.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {

            File photoFile = null;

            // An IOException leaves photoFile null, so the camera is not started.
            try {
                photoFile = createImageFile();

            } catch (IOException e) {

            }

            if (photoFile != null) {

                // The authority string must match the FileProvider declared in the app manifest.
                Uri photoUri = FileProvider.getUriForFile(this, "com.brimerix.konsultasi.provider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write the photo into the provided Uri.
                cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(cameraIntent, REQUEST_CAPTURE_IMAGE);
            }

        }
    }

    private File createImageFile() throws IOException {

        // Timestamp pattern is year, month, day, underscore, hour, minute, second, in the default
        // locale.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // createTempFile adds a unique part between the prefix and ".jpg", so two captures in the
        // same second do not clash.
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);

        imageFilePath = imageFile.getAbsolutePath();

        return imageFile;
    }

    private void checkKonsultasiPilih() {

        // Loads only telp and email; nama and status are filled later in onCreate.
        telp = manager.getUSER_TELP();
        email = manager.getUSER_EMAIL();

    }


    private void ShowFotoVideo() {

        try {
            telp = manager.getUSER_TELP();
            email = manager.getUSER_EMAIL();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list request uses only nomor and nomor_detail; telp and email are loaded but not
        // sent.
        ConfigRetrofit.getInstance().getKonsultasiUserBaruLampiranPilih(
                nomor,
                nomor_detail
        ).enqueue(new Callback<ResponseKonsultasiPilihLampiran>() {
            @Override
            public void onResponse(Call<ResponseKonsultasiPilihLampiran> call, Response<ResponseKonsultasiPilihLampiran> response) {

                if (response.isSuccessful()) {
                    // A 2xx response is assumed to carry a body.
                    boolean isSuccess = response.body().isIsSuccess();
                    List<DataItemKonsultasiPilihLampiran> data = response.body().getData();

                    if (isSuccess) {

                        progressBar.setVisibility(View.GONE);

                        refresh.setRefreshing(false);
                        // A new layout manager and adapter are created on every call, so a refresh
                        // replaces the whole list.
                        rvList.setHasFixedSize(true);
                        rvList.setLayoutManager(new LinearLayoutManager(KonsultasiBaruPilihJawabActivity.this));

                        AdapterKonsultasiBaruPilihLampiran adapter = new AdapterKonsultasiBaruPilihLampiran(data, KonsultasiBaruPilihJawabActivity.this);
                        rvList.setAdapter(adapter);
                        tvKosong.setVisibility(View.GONE);
                    } else {
                        // A false isSuccess shows the empty-state text instead of a list.
                        tvKosong.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        refresh.setRefreshing(false);
                    }
                } else {
                    // A non-2xx response only stops the spinners and leaves the list and empty
                    // text as they were.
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

    private void myProgress() {
        // Blocks the screen with a non-cancelable spinner until a callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up goes to the list screen with the consultation extras but without
            // NOMOR_DETAIL_BARU, KET_BARU or TAMPIL_BARU, then finishes.
            case android.R.id.home:
                Intent intent = new Intent(this, KonsultasiBaruPilihListActivity.class);
                intent.putExtra("TANGGAL_BARU", tanggal);
                intent.putExtra("NOMOR_BARU", nomor);
                intent.putExtra("KATEGORI_BARU", kategori);
                intent.putExtra("JUDUL_BARU", judul);
                intent.putExtra("ISI_BARU", isi);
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

        // Handles the back key on release the same way as the up button, consuming the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent(this, KonsultasiBaruPilihListActivity.class);
            intent.putExtra("TANGGAL_BARU", tanggal);
            intent.putExtra("NOMOR_BARU", nomor);
            intent.putExtra("KATEGORI_BARU", kategori);
            intent.putExtra("JUDUL_BARU", judul);
            intent.putExtra("ISI_BARU", isi);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

            return true;

        }

        return super.onKeyUp(keyCode, event);
    }

    // Compresses the recorded video into the given folder, then previews it in the dialog
    private class CompressVideo extends AsyncTask<String, String, String> {
        /**
         * Spinner shown for the duration of the compression.
         */
        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground starts.
            dialog = ProgressDialog.show(KonsultasiBaruPilihJawabActivity.this, "", "Proses...");
        }

        /**
         * Returns null if the compression fails; onPostExecute then only dismisses its dialog.
         */
        @Override
        protected String doInBackground(String... strings) {
            String filePath = null;
            try {
                Uri videoFileUri = Uri.parse(strings[1]);

                // Compresses the clip at the given Uri into the directory in strings[2] and
                // returns the new file's path.
                filePath = SiliCompressor.with(KonsultasiBaruPilihJawabActivity.this).compressVideo(videoFileUri, strings[2]);

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return filePath;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
            if (s == null) return;
            File file = new File(s);
            // A file Uri is enough here because the VideoView only plays the app's own file.
            Uri uri = Uri.fromFile(file);

            // Views are looked up in dialogView, so the video dialog must still be the last one
            // inflated.
            vvVideoRecord = dialogView.findViewById(R.id.vvVideoRecord);
            ivVideoSize = dialogView.findViewById(R.id.ivVideoSize);
            ivVideoName = dialogView.findViewById(R.id.ivVideoName);

            vvVideoRecord.setVideoURI(uri);
            MediaController mediaController = new MediaController(KonsultasiBaruPilihJawabActivity.this);
            mediaController.setAnchorView(vvVideoRecord);
            mediaController.setMediaPlayer(vvVideoRecord);
            vvVideoRecord.setMediaController(mediaController);

            // Playback starts on its own, with a media controller attached for pause and seek.
            vvVideoRecord.start();

            // Kilobytes from whole-kilobyte division; 3,145,728 bytes gives 3072 KB, shown as
            // "3.00 MB", and 512,000 bytes gives 500 KB, shown as "500.00 KB".
            float file_size = file.length() / 1024;
            String videoSize;
            if (file_size >= 1024) {
                videoSize = String.format("%.2f MB", file_size / 1024);
            } else {
                videoSize = String.format("%.2f KB", file_size);
            }

            // The limit is 2 × 1024 × 1024 bytes; a 3,145,728-byte file exceeds it, so the upload
            // button is hidden and a toast is shown.
            int Hasil = Integer.parseInt(String.valueOf(file.length()));
            // 2 MB upload limit
            if (Hasil > 2097152) {

                ivVideoSize.setText(String.format("%s (%s)", file.getName(), videoSize));
                ivVideoName.setText(file.getName());
                btnUploadVideo.setVisibility(View.GONE);
                Toast.makeText(KonsultasiBaruPilihJawabActivity.this, "Upload Video Max. 2MB", Toast.LENGTH_SHORT).show();
            } else {

                // Within the limit the label and name are set the same way, and the upload button
                // stays visible as onActivityResult left it.
                ivVideoSize.setText(String.format("%s (%s)", file.getName(), videoSize));
                ivVideoName.setText(file.getName());
            }
        }
    }
}
