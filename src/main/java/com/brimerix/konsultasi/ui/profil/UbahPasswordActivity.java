/*
 * Lets the logged-in user change the password. The submit handler checks the three fields in order
 * and, if all pass, shows a blocking spinner and sends the session's phone and email with the
 * three entered values. The server's isSuccess flag and message decide the outcome: the OK button
 * navigates back to ProfilActivity only when the message is exactly "Ubah Password Sukses". Any
 * other message just shows a dialog and leaves the form in place. Tapping the toolbar or pressing
 * back also returns to ProfilActivity and finishes this screen.
 */
package com.brimerix.konsultasi.ui.profil;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.ResponseProses;
import com.brimerix.konsultasi.network.ConfigRetrofit;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UbahPasswordActivity extends AppCompatActivity {
    @BindView(R.id.btnMaterialSubmit)
    MaterialButton btnMaterialSubmit;
    SessionManager manager;
    @BindView(R.id.ToolbarMaterial)
    MaterialToolbar ToolbarMaterial;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.EditInputPasswordLama)
    TextInputEditText EditInputPasswordLama;
    @BindView(R.id.EditInputPasswordBaru)
    TextInputEditText EditInputPasswordBaru;
    @BindView(R.id.EditInputUlangiPassword)
    TextInputEditText EditInputUlangiPassword;
    /**
     * Set by the submit handler and read by sendRequest, which takes no parameters; they must be
     * assigned before sendRequest runs.
     */
    String mpasswordlama, mpasswordbaru, mulangipassword;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ubah_password);
        ButterKnife.bind(this);

        manager = new SessionManager(this);

        // The listener is on the whole toolbar, so a tap anywhere on it, not just the navigation
        // icon, leaves the screen.
        ToolbarMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UbahPasswordActivity.this, ProfilActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });



        btnMaterialSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull only guards the bound field; the text is taken as typed, with no
                // trimming.
                mpasswordlama = Objects.requireNonNull(EditInputPasswordLama).getText().toString();
                mpasswordbaru = Objects.requireNonNull(EditInputPasswordBaru).getText().toString();
                mulangipassword = Objects.requireNonNull(EditInputUlangiPassword).getText().toString();

                // Checks stop at the first failure and only that field gets the error and focus,
                // e.g. old "x", new "abc", repeat "abd" reaches the last check and marks the
                // repeat field "Password tidak sama"; the comparison is exact and case-sensitive.
                if (TextUtils.isEmpty(mpasswordlama)) {
                    EditInputPasswordLama.setError("Password lama tidak boleh kosong");
                    EditInputPasswordLama.requestFocus();
                } else if (TextUtils.isEmpty(mpasswordbaru)) {
                    EditInputPasswordBaru.setError("Password baru tidak boleh kosong");
                    EditInputPasswordBaru.requestFocus();
                } else if (TextUtils.isEmpty(mulangipassword)) {
                    EditInputUlangiPassword.setError("Ulangi Password tidak boleh kosong");
                    EditInputUlangiPassword.requestFocus();
                } else if (!(mpasswordbaru.equals(mulangipassword))) {
                    EditInputUlangiPassword.setError("Password tidak sama");
                    EditInputUlangiPassword.requestFocus();
                } else {
                    // The spinner is shown before the request and cannot be cancelled by the user,
                    // so it blocks further taps until a callback dismisses it.
                    myProgress();
                    sendRequest();
                }
            }
        });
    }

    private void myProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }

    private void sendRequest() {
        //untuk mendapatkan Values dari ResponsServer ketika login berdasarkan SharedPreferences
        String telp = manager.getUSER_TELP();
        String email = manager.getUSER_EMAIL();

        // enqueue runs the call in the background and delivers the callbacks on the main thread,
        // so they can show dialogs directly.
        ConfigRetrofit.getInstance().getUbahUserLogin(telp,email,mpasswordlama,mpasswordbaru,mulangipassword)
                .enqueue(new Callback<ResponseProses>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseProses> call, @NonNull Response<ResponseProses> response) {

                        if (response.isSuccessful()) {
                            // isIsSuccess is the server's own flag, separate from the HTTP success
                            // checked above; Message is shown in both branches.
                            boolean isSuccess = response.body().isIsSuccess();

                            String Message = response.body().getMsg();
                            try {
                                if (isSuccess) {
                                    progressDialog.dismiss();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(UbahPasswordActivity.this);
                                    builder.setMessage(Message);
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Only this exact text navigates; a success flag with
                                            // any other message closes the dialog and leaves the
                                            // user on the form.
                                            if (Message.equals("Ubah Password Sukses")) {
                                                Intent intent = new Intent(UbahPasswordActivity.this, ProfilActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    }).show();

                                } else {
                                    progressDialog.dismiss();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(UbahPasswordActivity.this);
                                    builder.setMessage(Message);
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Cancelling closes the dialog and keeps the entered
                                            // values so the user can correct them and resubmit.
                                            dialog.cancel();
                                        }
                                    }).show();

                                }
                            } catch (Exception ex) {
                                // Any exception while handling the body is caught here and only
                                // the HTTP status message is logged.
                                Log.d("TAG", response.message());
                            }
                        } else {
                            progressDialog.dismiss();
                        }
                        // The HTTP status message is logged for every response, in addition to the
                        // log in the catch block.
                        Log.d("TAG", response.message());
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseProses> call, @NonNull Throwable t) {
                        // On a network failure the spinner is closed and the error is only logged;
                        // the user sees no message and the form stays filled.
                        progressDialog.dismiss();
                        Log.d("TAG", String.valueOf(t.getMessage()));
                    }
                });


    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // BACK is consumed on key up and replaced by starting ProfilActivity and finishing this
        // screen, so the form contents are discarded.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, ProfilActivity.class);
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
