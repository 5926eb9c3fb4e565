/*
 * Runs when the app starts. It cancels this app's notifications, checks for a connection, and if
 * offline shows a dialog that closes the app. When online, after one second it shows a spinner,
 * asks Firebase Messaging for a token and sends the user on. The next screen is picked from stored
 * registration data: VerifikasiActivity when a registration phone is saved, LoginActivity
 * otherwise. It also queues banner and news requests whose results go into the SessionBanner and
 * SessionBerita stores. checkDaftarUser starts the next screen and finishes this one before the
 * banner and news responses arrive, so those callbacks only write to the stores.
 */
package com.brimerix.konsultasi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.brimerix.konsultasi.help.SessionBanner;
import com.brimerix.konsultasi.help.SessionBerita;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.help.SessionPendaftaran;
import com.brimerix.konsultasi.model.DataItemBanner;
import com.brimerix.konsultasi.model.DataItemBerita;
import com.brimerix.konsultasi.model.ResponseBanner;
import com.brimerix.konsultasi.model.ResponseBerita;
import com.brimerix.konsultasi.network.ConfigRetrofit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * Each session helper wraps stored app data for this context; here manager_pendaftaran picks
     * the next screen, and managerBanner and managerBerita receive the downloaded content.
     */
    SessionManager manager;
    SessionPendaftaran manager_pendaftaran;
    SessionBanner managerBanner;
    SessionBerita managerBerita;

    ProgressDialog progressDialog;
    /**
     * Cleared before each token request and filled only when Firebase returns a token, so it stays
     * null if the request fails.
     */
    String newToken;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        manager = new SessionManager(SplashActivity.this);
        manager_pendaftaran = new SessionPendaftaran(SplashActivity.this);
        managerBanner = new SessionBanner(SplashActivity.this);
        managerBerita = new SessionBerita(SplashActivity.this);

        // hide all notification
        NotificationManagerCompat.from(this).cancelAll();

        // The delayed work is scheduled only when online, so an offline start shows only the exit
        // dialog.
        if (!isConnected(SplashActivity.this)) buildDialog(SplashActivity.this).show();
        else {

            // Runs about 1000 ms later on the main thread. The order matters because
            // checkDaftarUser dismisses the spinner that myProgress made, and it finishes the
            // activity before the later requests are queued.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        myProgress();
                        checkTokenUser();
                        checkDaftarUser();
                        setBanner();
                        setBerita();


                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 1000);


        }


    }

    /**
     * Stores the first four banner image names; a shorter list fills only its slots.
     */
    private void setBanner() {
        Call<ResponseBanner> CallBanner = ConfigRetrofit.getInstance().getUserBanner();
        CallBanner.enqueue(new Callback<ResponseBanner>() {
            @Override
            public void onResponse(Call<ResponseBanner> call, Response<ResponseBanner> response) {
                if (response.isSuccessful()){
                    // The success flag is read but does not gate the writes below, unlike in
                    // setBerita.
                    response.body().isIsSuccess();
                    List<DataItemBanner> dBanner = response.body().getData();

                    // Indexes 0 to 3 map to the first to fourth banner slots; a shorter list
                    // fills the slots it has and leaves the rest as they were.
                    try {
                        managerBanner.setBANNER_SATU(dBanner.get(0).getGambar());
                        managerBanner.setBANNER_DUA(dBanner.get(1).getGambar());
                        managerBanner.setBANNER_TIGA(dBanner.get(2).getGambar());
                        managerBanner.setBANNER_EMPAT(dBanner.get(3).getGambar());
                    } catch (IndexOutOfBoundsException e) {
                    }

                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseBanner> call, Throwable t) {
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Saves title, date, body and image for the first four news items (fewer if the list is
     * shorter), only when the server's success flag is true.
     */
    private void setBerita() {
        Call<ResponseBerita> CallBerita = ConfigRetrofit.getInstance().getUserBerita();
        CallBerita.enqueue(new Callback<ResponseBerita>() {
            @Override
            public void onResponse(Call<ResponseBerita> call, Response<ResponseBerita> response) {
                if (response.isSuccessful()){
                    boolean isSuccess = response.body().isIsSuccess();
                    List<DataItemBerita> dBerita = response.body().getData();
                    if (isSuccess){
                        // Each index fills one fixed slot, 0 to SATU through 3 to EMPAT, in display
                        // order; a shorter list fills the slots it has and leaves the rest as they were.
                        try {
                            managerBerita.setSATU_BERITA_JUDUL(dBerita.get(0).getJudul());
                            managerBerita.setSATU_BERITA_TGL(dBerita.get(0).getTgl());
                            managerBerita.setSATU_BERITA_ISI(dBerita.get(0).getIsi());
                            managerBerita.setSATU_BERITA_GAMBAR(dBerita.get(0).getFilegambar());

                            managerBerita.setDUA_BERITA_JUDUL(dBerita.get(1).getJudul());
                            managerBerita.setDUA_BERITA_TGL(dBerita.get(1).getTgl());
                            managerBerita.setDUA_BERITA_ISI(dBerita.get(1).getIsi());
                            managerBerita.setDUA_BERITA_GAMBAR(dBerita.get(1).getFilegambar());

                            managerBerita.setTIGA_BERITA_JUDUL(dBerita.get(2).getJudul());
                            managerBerita.setTIGA_BERITA_TGL(dBerita.get(2).getTgl());
                            managerBerita.setTIGA_BERITA_ISI(dBerita.get(2).getIsi());
                            managerBerita.setTIGA_BERITA_GAMBAR(dBerita.get(2).getFilegambar());

                            managerBerita.setEMPAT_BERITA_JUDUL(dBerita.get(3).getJudul());
                            managerBerita.setEMPAT_BERITA_TGL(dBerita.get(3).getTgl());
                            managerBerita.setEMPAT_BERITA_ISI(dBerita.get(3).getIsi());
                            managerBerita.setEMPAT_BERITA_GAMBAR(dBerita.get(3).getFilegambar());
                        } catch (IndexOutOfBoundsException e) {
                        }

                    }
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseBerita> call, Throwable t) {
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * A null registration phone means no pending registration, so the user goes to login; any
     * stored value, even an empty string, sends them to verification.
     */
    private void checkDaftarUser() {
        final String telp = manager_pendaftaran.getDAFTAR_TELP();
        if (telp==null){
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // The spinner is dismissed before finishing only on this branch.
            progressDialog.dismiss();

            finish();


        }else {
            Intent intent = new Intent(SplashActivity.this, VerifikasiActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            finish();


        }

    }

    private void myProgress() {
        progressDialog = new ProgressDialog(SplashActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }

    /**
     * Requests the current Firebase Messaging token asynchronously; the listener runs later, and
     * an unsuccessful task returns early and leaves newToken null.
     */
    private void checkTokenUser() {
        try{
            newToken = null;
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        return;
                    }

                    // Get new FCM registration token
                    newToken = task.getResult();

                    Log.e("newTokennnnn", "FCM token received");



                }
            });


        }catch (IllegalArgumentException e){
            // An IllegalArgumentException while starting the request closes every activity in this
            // task.
            finishAffinity();
        }


    }


    /**
     * Returns true only when the active network is connected or connecting and the Wi-Fi or mobile
     * network is as well; an active network of any other type gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnectedOrConnecting()) {

            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;

        } else return false;
    }

    /**
     * Returns the builder unshown so the caller shows it; OK calls finishAffinity, which closes
     * all of this app's activities in the task.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("Tidak ada koneksi internet");
        builder.setMessage("Anda perlu memiliki paket Internet atau WIFI untuk mengakses ini. Tekan OK untuk Keluar");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishAffinity();
            }
        });

        return builder;
    }


}
