/*
 * Lets a user request a password reset by entering an email and a phone or WhatsApp number, and
 * checks both locally before anything is sent. The Send button validates the fields, shows a
 * blocking spinner through myProgress, then sendRequest posts the stored telp and email through
 * ConfigRetrofit. The server's success flag picks the next step. On success resetSukses shows the
 * message, and on failure an alert shows it. The spinner is dismissed on every response path
 * before a dialog appears. The back key, the login link and a confirmed reset all lead to
 * LoginActivity.
 */
package com.brimerix.konsultasi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.model.ResponseProses;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.edTelp)
    EditText edTelp;
    @BindView(R.id.edEmail)
    EditText edEmail;

    @BindView(R.id.btnKirim)
    Button btnKirim;

    @BindView(R.id.btnLoginAkun)
    TextView btnLoginAkun;
    @BindView(R.id.tvTeamSupport)
    TextView tvTeamSupport;

    /**
     * telp and email are captured from the fields on each Send click, and sendRequest reads these
     * fields rather than the views, so they must be set before it runs; nomor is only assigned by
     * the support link.
     */
    String telp, email, nomor;


    /**
     * Recreated by myProgress for each request and dismissed by the response callbacks, so it must
     * exist before sendRequest's callbacks run.
     */
    ProgressDialog progressDialog;
    Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);



        btnLoginAkun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back to the login screen and finishes this one; CLEAR_TOP reuses an
                // existing LoginActivity in the task and drops anything above it.
                Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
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
                nomor = "+6280000000000";
                // The number is appended as the phone query parameter, and ACTION_VIEW hands the
                // link to whatever app handles it, a browser or WhatsApp.
                String url = "https://api.whatsapp.com/send?phone="+nomor;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });

        edTelp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only an input that is exactly "0" is cleared, so typing a leading zero leaves
                // the field empty, while "10" or a pasted "0812" stays as entered.
                if (charSequence.toString().equals("0")){
                    // The watcher is detached around setText because setText fires onTextChanged
                    // again, and re-attaching keeps later edits watched.
                    edTelp.removeTextChangedListener(this);
                    edTelp.setText("");
                    edTelp.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        btnKirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                telp = edTelp.getText().toString();
                email = edEmail.getText().toString();

                // The checks run in order and stop at the first failure, so only one error is
                // shown: empty email, then email format, then empty phone, then phone length.
                if (TextUtils.isEmpty(email)){
                    edEmail.setError("Email tidak boleh kosong");
                    edEmail.requestFocus();

                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    edEmail.setError("Format email salah");
                    edEmail.requestFocus();
                }
                else if (TextUtils.isEmpty(telp)){
                    edTelp.setError("HP/WA tidak boleh kosong");
                    edTelp.requestFocus();
                } else if (telp != null && telp.length() < 10) {
                    edTelp.setError("HP/WA salah!");
                    edTelp.requestFocus();
                }else {

                    // The spinner is shown before the request is queued so the dialog exists when
                    // a callback dismisses it.
                    myProgress();
                    sendRequest();
                }


            }
        });
    }

    private void sendRequest() {
        Call<ResponseProses> call = ConfigRetrofit.getInstance().getResetUserLogin(telp, email);
        call.enqueue(new Callback<ResponseProses>() {
            @Override
            public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                // A successful HTTP status is assumed to carry a body with isIsSuccess and getMsg.
                if (response.isSuccessful()){
                    boolean isSuccess = response.body().isIsSuccess();
                    String msg = response.body().getMsg();

                    try {
                        if (isSuccess){
                            resetSukses(msg);
                        }else {
                            // The spinner is closed first so the server's refusal message is not
                            // hidden behind it.
                            progressDialog.dismiss();
                            AlertDialog.Builder build = new AlertDialog.Builder(ResetPasswordActivity.this);
                            build.setMessage(msg);
                            build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            btnKirim.requestFocus();
                                            dialogInterface.cancel();
                                        }
                                    })
                                    .show();

                        }
                    }catch (Exception e){
                        // Any exception while building the dialogs is shown to the user as its
                        // toString text.
                        Toast.makeText(ResetPasswordActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A non-2xx response only removes the spinner; the user gets no message.
                    progressDialog.dismiss();
                }

                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseProses> call, Throwable t) {
                // Network or parsing failure also only removes the spinner, and the cause goes to
                // the debug log.
                progressDialog.dismiss();
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Shows the server's message after a reset the server marked successful; the spinner is
     * dismissed here because the caller does not do it.
     */
    private void resetSukses(final String msg) {
        progressDialog.dismiss();
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setMessage(msg);
        build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Navigation happens only when the message is exactly "Reset Password
                        // Sukses", so any other wording closes the dialog and the user stays on
                        // this screen.
                        if (msg.equals("Reset Password Sukses")){
                            Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }


                    }
                })
                .show();

    }

    private void myProgress() {
        progressDialog = new ProgressDialog(ResetPasswordActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so back cannot dismiss the spinner; only a response callback closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is caught on key release, sends the user to LoginActivity, and returns true so the
        // default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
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
