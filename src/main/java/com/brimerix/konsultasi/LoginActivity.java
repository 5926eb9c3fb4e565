/*
 * Login screen. A user already logged in goes straight to MainActivity. Otherwise the email and
 * password are checked locally, then sent with the Firebase Messaging token and the device model
 * to the server. On success the seven user fields of data[0] are stored in SessionManager, the
 * login flag is set and MainActivity opens; on failure the server's message is shown. Links lead
 * to DaftarActivity, ResetPasswordActivity and the WhatsApp support number.
 */
package com.brimerix.konsultasi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.DataItemLogin;
import com.brimerix.konsultasi.model.ResponseLogin;
import com.brimerix.konsultasi.network.ConfigRetrofit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these six views through LoginActivity_ViewBinding, which
     * throws if any of the ids is missing from activity_login or has another view type.
     */
    @BindView(R.id.edEmail)
    EditText edEmail;
    @BindView(R.id.edPassword)
    EditText edPassword;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.btnDaftarAkun)
    TextView btnDaftarAkun;
    @BindView(R.id.btnResetPassword)
    TextView btnResetPassword;
    @BindView(R.id.tvTeamSupport)
    TextView tvTeamSupport;

    /**
     * email and password are captured on each Login click; token is filled when Firebase answers,
     * and stays null (dropped from the request) until then.
     */
    String email, password, token, device, nomor;

    /**
     * manager reads and writes the stored session. myProgress creates a new progressDialog for
     * each login it submits, and the request callbacks dismiss it.
     */
    SessionManager manager;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // bind must follow setContentView, because the binding searches the window's decor view
        // for the six ids.
        ButterKnife.bind(this);

        manager = new SessionManager(LoginActivity.this);

        // a user already logged in goes straight home
        if (manager.isLogin()) {
            // The return right after loginSukses leaves the listeners and the token request unset,
            // because this activity has already called finish.
            loginSukses();
            return;
        }

        // The token request is asynchronous and sets token later from its callback. device holds
        // the handset model string from Build.MODEL.
        checkTokenUser();
        device = Build.MODEL;

        btnDaftarAkun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, DaftarActivity.class);
                // setFlags replaces the whole flag set, so after these three lines the intent
                // carries NO_HISTORY and CLEAR_TOP. The login screen finishes right after starting
                // the register screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        btnResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the same flag sequence as the register link, with the same resulting
                // flags, and this screen finishes here too.
                Intent intent = new Intent(LoginActivity.this, ResetPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        tvTeamSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is appended as is to the WhatsApp send URL. ACTION_VIEW hands that
                // link to whichever app on the device handles it.
                nomor = "+6280000000000";
                String url = "https://api.whatsapp.com/send?phone="+nomor;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at click time, so each attempt uses what is typed now. The
                // values stay in the email and password fields for sendRequest to use.
                email = edEmail.getText().toString();
                password = edPassword.getText().toString();

                // The checks stop at the first failure, so only one error is shown.
                if (TextUtils.isEmpty(email)){
                    edEmail.setError("Email tidak boleh kosong");
                    edEmail.requestFocus();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    edEmail.setError("Format email salah");
                    edEmail.requestFocus();
                } else if (TextUtils.isEmpty(password)) {
                    edPassword.setError("Password tidak boleh kosong");
                    edPassword.requestFocus();
                } else {
                    // The dialog is shown before the call, so progressDialog is set before either
                    // callback dismisses it. Because it is not cancelable, it blocks repeat taps
                    // until a reply comes.
                    myProgress();
                    sendRequest();
                }
            }
        });
    }

    private void sendRequest() {
        // All four arguments come from fields set earlier: email and password by the click, token
        // by checkTokenUser, and device in onCreate.
        Call<ResponseLogin> call = ConfigRetrofit.getInstance().getUserLogin(email, password, token, device);
        // enqueue runs the call in the background. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so these callbacks can touch views directly.
        call.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                // isSuccessful is true only for HTTP 2xx. A 4xx or 5xx reply just closes the
                // dialog and logs the reason phrase, with nothing shown to the user.
                if (response.isSuccessful()){
                    boolean isSuccess = response.body().isIsSuccess();
                    String msg = response.body().getMsg();
                    List<DataItemLogin> data = response.body().getData();

                    // An empty data list makes get(0) throw. The catch turns that, or any other
                    // exception in this block, into a short toast of the exception text.
                    try {
                        if (isSuccess){
                            // data[0] carries the seven user fields stored in the session.
                            manager.setUSER_ID(data.get(0).getMyid());
                            manager.setUSER_TELP(data.get(0).getMytelp());
                            manager.setUSER_NAMA(data.get(0).getMynama());
                            manager.setUSER_EMAIL(data.get(0).getMyemail());
                            manager.setUSER_INSTANSI(data.get(0).getMyinstansi());
                            manager.setUSER_STATUS(data.get(0).getMystatus());
                            manager.setUSER_DEVICE(data.get(0).getMydevice());
                            // The login flag is written after the seven fields. On the next start,
                            // isLogin in onCreate sends the user past this screen.
                            manager.setLogin(true);
                            progressDialog.dismiss();
                            loginSukses();
                        }else {
                            progressDialog.dismiss();
                            AlertDialog.Builder build = new AlertDialog.Builder(LoginActivity.this);
                            build.setMessage(msg);
                            build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            btnLogin.requestFocus();
                                            dialogInterface.cancel();
                                        }
                                    })
                                    .show();
                        }
                    }catch (Exception e){
                        Toast.makeText(LoginActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    progressDialog.dismiss();
                }

                // This logs the HTTP reason phrase of every reply that reaches onResponse,
                // successful or not.
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                // Network and parsing failures only close the dialog and log. String.valueOf turns
                // a null message into the text "null" instead of throwing.
                progressDialog.dismiss();
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    private void loginSukses() {
        // The flags end as NO_HISTORY plus CLEAR_TOP, as with the links. Calling finish removes
        // the login screen from the back stack, so back from MainActivity does not return to it.
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Asks Firebase Messaging for the token, as SplashActivity does; an unsuccessful task leaves
     * token null.
     */
    private void checkTokenUser() {
        // getToken completes asynchronously and the listener runs later, so token is set only once
        // Firebase replies.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                token = task.getResult();
            }
        });
    }

    private void myProgress() {
        // Each call builds a new dialog and overwrites the earlier reference, so the callbacks
        // dismiss the one created last.
        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }
}
