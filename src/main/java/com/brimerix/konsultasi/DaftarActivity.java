/*
 * Registration screen: the submit handler copies the form into fields, checks them in a fixed
 * order and, once all pass, shows a blocking progress dialog and posts the sign-up through
 * Retrofit. The asynchronous callback reads those same fields; on success it stores status, name,
 * phone and email in SessionPendaftaran and moves to VerifikasiActivity, otherwise it dismisses
 * the dialog and may show the server message. The login link and the back key both return to
 * LoginActivity and finish this screen. myProgress must run before sendRequestDaftar, because the
 * callback paths dismiss the dialog it creates.
 */
package com.brimerix.konsultasi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.help.SessionPendaftaran;
import com.brimerix.konsultasi.model.ResponseProses;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DaftarActivity extends AppCompatActivity {
    @BindView(R.id.edNama)
    EditText edNama;
    @BindView(R.id.edInstansi)
    EditText edInstansi;
    @BindView(R.id.edTelp)
    EditText edTelp;
    @BindView(R.id.edEmail)
    EditText edEmail;
    @BindView(R.id.edPassword)
    EditText edPassword;
    @BindView(R.id.edUlangiPassword)
    EditText edUlangiPassword;
    @BindView(R.id.btnLoginAkun)
    TextView btnLoginAkun;
    @BindView(R.id.rbPenyedia)
    RadioButton rbPenyedia;
    @BindView(R.id.rbNonPenyedia)
    RadioButton rbNonPenyedia;
    @BindView(R.id.rbPilihan)
    RadioGroup rbPilihan;
    @BindView(R.id.rbSKPD)
    RadioButton rbSKPD;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Status string chosen from the radio group in sendRequestDaftar and later saved by
     * daftarSukses; null until a request is sent.
     */
    String statuss;
    /**
     * Snapshots of the form taken on each submit click; the Retrofit callback and daftarSukses
     * read these rather than the EditTexts, so edits made while the request runs do not change
     * what is saved.
     */
    String nama;
    String instansi;
    String telp;
    String email;
    String password;
    String ulangi_password;
    /**
     * Created anew by myProgress on each submit that passes validation; the callback paths dismiss
     * it.
     */
    ProgressDialog progressDialog;
    Dialog dialog;
    SessionPendaftaran manager_pendaftaran;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daftar);
        // Fills the @BindView fields from the layout, so it has to follow setContentView; the
        // listeners below dereference those fields.
        ButterKnife.bind(this);
        //manager session
        manager_pendaftaran = new SessionPendaftaran(DaftarActivity.this);
        btnLoginAkun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent daftar = new Intent();
                daftar.setClass(DaftarActivity.this, LoginActivity.class);
                daftar.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                daftar.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // CLEAR_TOP is added to the flags already set, so if LoginActivity is already in
                // the task the activities above it are removed.
                daftar.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(daftar);
                // Finishing here keeps the registration form off the back stack once login is
                // shown.
                DaftarActivity.this.finish();
            }
        });

        edTelp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Fires only when the whole field is exactly "0", such as a first digit typed into
                // an empty field, so a typed number cannot begin with 0.
                if (s.toString().equals("0")) {
                    // The listener is detached around setText because setText would otherwise call
                    // onTextChanged again from inside this callback.
                    edTelp.removeTextChangedListener(this);
                    edTelp.setText("");
                    edTelp.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instansi = edInstansi.getText().toString();
                nama = edNama.getText().toString();
                telp = edTelp.getText().toString();
                email = edEmail.getText().toString();
                password = edPassword.getText().toString();
                ulangi_password = edUlangiPassword.getText().toString();
                // -1 is the value RadioGroup returns when no button is checked.
                int rbDaftar = rbPilihan.getCheckedRadioButtonId();

                // Checks run top to bottom and only the first failure is reported, with focus
                // moved to the offending field; nothing is sent until every check passes.
                if (rbDaftar == -1) {
                    Toast.makeText(DaftarActivity.this, "Penyedia/SKPD belum dipilih", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(nama)) {
                    edNama.setError("Nama tidak boleh kosong");
                    edNama.requestFocus();
                } else if (TextUtils.isEmpty(email)) {
                    edEmail.setError("Email tidak boleh kosong");
                    edEmail.requestFocus();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    edEmail.setError("Format email salah");
                    edEmail.requestFocus();
                } else if (TextUtils.isEmpty(telp)) {
                    edTelp.setError("HP/WA tidak boleh kosong");
                    edTelp.requestFocus();
                } else if (telp != null && telp.length() < 10) {
                    edTelp.setError("HP/WA salah!");
                    edTelp.requestFocus();
                } else if (TextUtils.isEmpty(instansi)) {
                    edInstansi.setError("Instansi tidak boleh kosong");
                    edInstansi.requestFocus();
                } else if (TextUtils.isEmpty(password)) {
                    edPassword.setError("Password tidak boleh kosong");
                    edPassword.requestFocus();
                } else if (TextUtils.isEmpty(ulangi_password)) {
                    edUlangiPassword.setError("Ulangi Password tidak boleh kosong");
                    edUlangiPassword.requestFocus();
                } else if (!password.equals(ulangi_password)) {
                    edUlangiPassword.setError("Password tidak sama");
                    edUlangiPassword.requestFocus();
                } else if (password.length() < 6) {
                    edPassword.setError("Password Minimal 6");
                    edPassword.requestFocus();
                } else {
                    // The dialog is shown before the request so the callbacks below have a dialog
                    // to dismiss.
                    myProgress();
                    sendRequestDaftar();
                }
            }
        });
    }

    /**
     * Maps the checked radio button to the status value the server receives, then sends the form
     * fields; the submit handler only calls this once some button is checked.
     */
    private void sendRequestDaftar() {
        int idrbPenyedia = rbPilihan.getCheckedRadioButtonId();
        if (idrbPenyedia == rbPenyedia.getId())
            statuss = "penyedia";
        else if (idrbPenyedia == rbNonPenyedia.getId())
            statuss = "nonpenyedia";
        else if (idrbPenyedia == rbSKPD.getId())
            statuss = "skpd";

        Call<ResponseProses> call = ConfigRetrofit.getInstance().getUserDaftarAdd(statuss, nama, telp, email, instansi, password);
        // The call is enqueued, so this method returns at once and the result arrives later in one
        // of the two callbacks.
        call.enqueue(new Callback<ResponseProses>() {
            @Override
            public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                // isSuccessful covers only HTTP 2xx replies; the body's own isSuccess flag then
                // decides between finishing registration and showing an error dialog.
                if (response.isSuccessful()) {

                    boolean success = response.body().isIsSuccess();
                    String msgg = response.body().getMsg();
                    try {
                        if (success) {
                            daftarSukses(msgg);
                        } else {

                            // The spinner is dismissed first, since setCancelable(false) means the
                            // user cannot close it.
                            progressDialog.dismiss();
                            AlertDialog.Builder pesan = new AlertDialog.Builder(DaftarActivity.this);
                            pesan.setMessage(msgg);
                            pesan.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    btnSubmit.requestFocus();
                                    dialog.cancel();
                                }
                            }).show();

                        }
                    } catch (Exception e) {
                        // Any exception raised while handling the result is reported as a toast
                        // with its text.
                        Toast.makeText(DaftarActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Non-2xx replies only dismiss the spinner; the user sees no message and can
                    // submit again.
                    progressDialog.dismiss();
                }
                Log.d("TAG", response.message());
            }

            @Override
            public void onFailure(Call<ResponseProses> call, Throwable t) {
                // Network or conversion failure: the spinner is dismissed so the form is usable
                // again, and the error is only logged.
                progressDialog.dismiss();
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Saves the submitted values into the registration session before leaving, because this
     * activity's fields are lost once finish() runs.
     */
    private void daftarSukses(String msg) {
        manager_pendaftaran.setDAFTAR_USER(statuss);
        manager_pendaftaran.setDAFTAR_NAMA(nama);
        manager_pendaftaran.setDAFTAR_TELP(telp);
        manager_pendaftaran.setDAFTAR_EMAIL(email);

        progressDialog.dismiss();
        Intent daftar = new Intent();
        daftar.setClass(DaftarActivity.this, VerifikasiActivity.class);
        daftar.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        daftar.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        daftar.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(daftar);
        finish();
    }

    /**
     * Non-cancelable so taps or back cannot close it while the request is in flight; only the
     * callbacks close it.
     */
    private void myProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release and consumed by returning true, so the default back
        // handling does not also run; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent daftar_back = new Intent(DaftarActivity.this, LoginActivity.class);
            daftar_back.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            daftar_back.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            daftar_back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(daftar_back);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
