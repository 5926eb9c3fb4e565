/*
 * Runs the registration verification screen. On start it fetches a verification code for the
 * registered email and phone, shows that code, and starts a 50-second countdown. The user then
 * types the code back and submits it. Email and phone come from SessionPendaftaran, and each
 * request goes to the server through ConfigRetrofit. The submit and resend requests open a modal
 * progress dialog, which their callback paths dismiss. When the countdown ends, the timer label
 * becomes a resend link; an accepted verification clears the registration session and moves to
 * LoginActivity.
 */
package com.brimerix.konsultasi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.help.SessionPendaftaran;
import com.brimerix.konsultasi.model.DataItemKodeVerifikasi;
import com.brimerix.konsultasi.model.ResponseKodeVerifikasi;
import com.brimerix.konsultasi.model.ResponseProses;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifikasiActivity extends AppCompatActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate; they are null before that call and after the
     * binding's unbind.
     */
    @BindView(R.id.edKodeVerifikasi)
    EditText edKodeVerifikasi;
    @BindView(R.id.tvKodeVerifikasi)
    TextView tvKodeVerifikasi;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnKirim)
    Button btnKirim;
    @BindView(R.id.tvTeamSupport)
    TextView tvTeamSupport;

    @BindView(R.id.tvTimer)
    TextView tvTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the bound ids can be found in it.
        setContentView(R.layout.activity_verifikasi);
        ButterKnife.bind(this);

        // Both sessions are created before any listener or request runs, because the click
        // handlers and kodeVerifikasi read the registration email and phone from them.
        manager_pendaftaran = new SessionPendaftaran(this);
        manager = new SessionManager(this);

        // The timer gets startTime = 50000 ms and interval = 1000 ms; the label appends 50000 /
        // 1000 = 50 to whatever text the layout gave it.
        countDownTimer = new MyCountDownTimer(startTime,interval);
        tvTimer.setText(tvTimer.getText() + String.valueOf(startTime/1000));


        btnKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Phone and email are reread from the session on each click and stored in the
                // fields that sendRequestVerifikasi reads.
                telp = manager_pendaftaran.getDAFTAR_TELP();
                email = manager_pendaftaran.getDAFTAR_EMAIL();
                kode = edKodeVerifikasi.getText().toString();

                // An empty code is rejected locally with an inline error and no request is sent,
                // so the progress dialog only appears when a request follows.
                if(TextUtils.isEmpty(kode)){
                    edKodeVerifikasi.setError("Silakan ketikan angka diatas");
                    edKodeVerifikasi.requestFocus();
                }else {
                    myProgress();
                    sendRequestVerifikasi();
                }
            }
        });


        tvTeamSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a WhatsApp chat link for the support number with ACTION_VIEW, leaving the
                // choice of handling app to the system.
                nomor = "+620000000000";
                String url = "https://api.whatsapp.com/send?phone="+ nomor;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });


            // Starts the countdown and fetches the code to display, both after the views and
            // sessions are ready.
            CountDownMulai();
            kodeVerifikasi();
    }


    /**
     * Toggled by CountDownMulai, so a second call cancels the running timer instead of restarting
     * it.
     */
    private boolean timerHasStarted = false;
    private final long startTime = 50 * 1000;
    private final long interval = 1 * 1000;
    private CountDownTimer countDownTimer;

    /**
     * Each tick writes the whole seconds left to tvTimer; for example, 37400 ms left shows "37
     * detik" by integer division.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvTimer.setText(millisUntilFinished / 1000 + " detik");
        }

        /**
         * The resend listener is attached only here, so resending from the label becomes possible
         * only after the countdown ends; each tap opens a new progress dialog and sends a new
         * resend request.
         */
        @Override
        public void onFinish() {
            tvTimer.setText("Kirim Ulang");
            tvTimer.setTextColor(Color.RED);
            tvTimer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myProgress();
                    kirimUlangVerifiaksi();
                }
            });
        }
    }

    /**
     * Alternates between starting and cancelling the timer according to timerHasStarted; the
     * single call from onCreate starts it.
     */
    private void CountDownMulai() {
        if (!timerHasStarted) {
            countDownTimer.start();
            timerHasStarted = true;
        } else {
            countDownTimer.cancel();
            timerHasStarted = false;
        }
    }


    /**
     * Holds the most recently created progress dialog; a callback dismisses whichever dialog this
     * field refers to when it runs.
     */
    ProgressDialog progressDialog;
    SessionPendaftaran manager_pendaftaran;
    SessionManager manager;

    /**
     * Request parameters shared across methods, filled from the session or the input box just
     * before each request.
     */
    String telp;
    String email;
    String nomor;
    String kode;


    /**
     * Asks the server to resend the code for the session's email and phone. The body's message is
     * shown in the same OK dialog whether its success flag is true or false. A non-successful HTTP
     * status or a network failure only closes the progress dialog and logs.
     */
    private void kirimUlangVerifiaksi(){

        email = manager_pendaftaran.getDAFTAR_EMAIL();
        telp = manager_pendaftaran.getDAFTAR_TELP();
        ConfigRetrofit.getInstance().getKirimUlangVerifikasi(email, telp).enqueue(new Callback<ResponseProses>() {
            @Override
            public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                if (response.isSuccessful()){
                    boolean success = response.body().isIsSuccess();
                    String message = response.body().getMsg();
                    if (success){
                        progressDialog.dismiss();
                        AlertDialog.Builder builder = new AlertDialog.Builder(VerifikasiActivity.this);
                        builder.setMessage(message);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                btnKirim.requestFocus();
                                dialog.cancel();
                            }
                        }).show();

                    }else {
                        progressDialog.dismiss();
                        AlertDialog.Builder builder = new AlertDialog.Builder(VerifikasiActivity.this);
                        builder.setMessage(message);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                btnKirim.requestFocus();
                                dialog.cancel();
                            }
                        }).show();
                    }

                } else {
                    progressDialog.dismiss();
                }
                // Logs the HTTP status message for every response, whether successful or not.
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseProses> call, Throwable t) {
                Log.d("TAG", String.valueOf(t.getMessage()));
                progressDialog.dismiss();

            }
        });


    }

    /**
     * Fetches this registration's code and shows the first data item's kodeDaftar in
     * tvKodeVerifikasi. When the flag is false, the HTTP status fails, or the call fails, the
     * label keeps its text and only a log line is written.
     */
    private void kodeVerifikasi(){

        telp = manager_pendaftaran.getDAFTAR_TELP();
        email = manager_pendaftaran.getDAFTAR_EMAIL();
        ConfigRetrofit.getInstance().getKodeVerifikasiUser(email, telp).enqueue(new Callback<ResponseKodeVerifikasi>() {
            @Override
            public void onResponse(Call<ResponseKodeVerifikasi> call, Response<ResponseKodeVerifikasi> response) {
                if (response.isSuccessful()){
                    boolean success = response.body().isIsSuccess();
                    List<DataItemKodeVerifikasi> data = response.body().getData();
                    if (success){
                        tvKodeVerifikasi.setText(data.get(0).getKodeDaftar());
                    }
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseKodeVerifikasi> call, Throwable t) {
                Log.d("TAG", String.valueOf(t.getMessage()));

            }
        });


    }

    /**
     * Each call builds a new non-cancelable spinner, so back or an outside tap cannot close it;
     * only the request callbacks dismiss it.
     */
    private void myProgress(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }


    /**
     * Passes telp, email and kode in that order, as the click handler filled them. A true success
     * flag hands the server message to daftarSukses; a false flag shows the message in a dialog
     * that returns focus to the send button.
     */
    private void sendRequestVerifikasi(){


        ConfigRetrofit.getInstance().getUserVerifikasi(telp, email, kode).enqueue(new Callback<ResponseProses>() {
            @Override
            public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                if (response.isSuccessful()){
                    boolean success = response.body().isIsSuccess();
                    String message = response.body().getMsg();
                   if (success){
                       daftarSukses(message);

                   }else {
                       progressDialog.dismiss();
                       AlertDialog.Builder builder = new AlertDialog.Builder(VerifikasiActivity.this);
                       builder.setMessage(message);
                       builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int id) {
                               btnKirim.requestFocus();
                               dialog.cancel();
                           }
                       }).show();
                   }

                } else {
                    progressDialog.dismiss();
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseProses> call, Throwable t) {
                Log.d("TAG", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Even under a success flag, the exact message "Kode Verifikasi Salah" counts as a wrong code:
     * its dialog clears the input and refocuses it for another try. Any other message ends the
     * verification flow.
     */
    private void daftarSukses(String message){

        if (message.equals("Kode Verifikasi Salah")){
            progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(VerifikasiActivity.this);
            builder.setMessage(message);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    edKodeVerifikasi.setText("");
                    edKodeVerifikasi.requestFocus();
                }
            }).show();
        }else {
            progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(VerifikasiActivity.this);
            builder.setMessage(message);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Registration data is cleared only after the user confirms the dialog;
                    // finishing the activity then keeps back navigation from returning to this
                    // screen.
                    manager_pendaftaran.clearPendaftaran();
                    Intent intent = new Intent(VerifikasiActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // CLEAR_TOP brings an existing LoginActivity in the task forward and removes
                    // the activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }).show();
        }
    }


}
