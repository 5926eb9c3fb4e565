/*
 * Lets a signed-in user write a consultation request and send it to the server. On start, the
 * server supplies a code that the user must type back in. Categories load into a popup list, and
 * the submit button checks the form before sending it. Submitting checks the fields in a fixed
 * order, then calls myProgress, then sendRequestKonsultasi, which posts the session user's details
 * with the form. A successful send stores the form values and a flag in SessionKonsultasi. While
 * that flag is set, onCreate forwards straight to the attachment screen instead of showing the
 * form. myProgress must run before the request because the callbacks dismiss the progressDialog
 * field it creates.
 */
package com.brimerix.konsultasi.ui.konsultasi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.adapter.AdapterArrayKategori;
import com.brimerix.konsultasi.help.SessionKonsultasi;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.model.DataItemKategori;
import com.brimerix.konsultasi.model.ResponseKategori;
import com.brimerix.konsultasi.model.ResponseKodeRendom;
import com.brimerix.konsultasi.model.ResponseProses;
import com.brimerix.konsultasi.model.konsultasi.DataItemKodeRendom;
import com.brimerix.konsultasi.network.ConfigRetrofit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonsultasiAddActivity extends AppCompatActivity {

    @BindView(R.id.edJudulKonsultasi)
    EditText edJudulKonsultasi;
    @BindView(R.id.edIsiKonsultasi)
    EditText edIsiKonsultasi;
    @BindView(R.id.edKodeKonsultasi)
    EditText edKodeKonsultasi;
    @BindView(R.id.tvKategoriKonsultasi)
    TextView tvKategoriKonsultasi;
    @BindView(R.id.tvKodeRendom)
    TextView tvKodeRendom;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.btnLampiran)
    Button btnLampiran;
    @BindView(R.id.vwNomor)
    View vwNomor;

    /**
     * Category popup. A new one is built on every tap of the category label, and picking a row
     * dismisses it.
     */
    Dialog dialog;
    SessionManager manager;
    SessionKonsultasi manager_konsultasi;
    /**
     * Created by myProgress and dismissed by the send callbacks, so it is null until the first
     * valid submit.
     */
    ProgressDialog progressDialog;

    /**
     * Filled from SessionManager only when sendRequestKonsultasi runs, not at creation.
     */
    String telp,nama,email,instansi,user_status;
    /**
     * Captured from the form on each submit tap. kode_rendom is the code the user typed, which is
     * sent and stored; txt_kode_rendom is the code shown on screen.
     */
    String kategori,judul,isi,txt_kode_rendom,kode_rendom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konsultasi_add);
        ButterKnife.bind(this);

        manager = new SessionManager(this);
        manager_konsultasi = new SessionKonsultasi(this);

        // finish() only schedules the close, so the code request and listeners below are still set
        // up when this redirect happens.
        if (manager_konsultasi.isKonsultasi()){
            startActivity(new Intent(KonsultasiAddActivity.this, KonsultasiAddLampiranActivity.class));
            finish();
        }

        // Asks the server for a code using the session phone and email. The first item's code is
        // shown in tvKodeRendom, and the submit check compares the user's input against that
        // label.
        ConfigRetrofit.getInstance().getKonsultasiAddKodeRendom(manager.getUSER_TELP(),manager.getUSER_EMAIL()).enqueue(new Callback<ResponseKodeRendom>() {
            @Override
            public void onResponse(Call<ResponseKodeRendom> call, Response<ResponseKodeRendom> response) {
                if (response.isSuccessful()) {
                    boolean success = response.body().isIsSuccess();
                    List<DataItemKodeRendom> data_kode_rendom = response.body().getData();
                    if (success){
                        // An empty or missing data list throws here, and the catch only logs it,
                        // so the label keeps its layout text.
                        try {
                            tvKodeRendom.setText(data_kode_rendom.get(0).getKodeRendom());
                        }catch (Exception e ){
                            Log.d("TAG",e.toString());
                        }
                    }
                }
                // Logs the HTTP status message for both successful and unsuccessful responses.
                Log.d("TAG",response.message());
            }
            @Override
            public void onFailure(Call<ResponseKodeRendom> call, Throwable t) {
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });

        tvKategoriKonsultasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new Dialog(KonsultasiAddActivity.this);
                dialog.setContentView(R.layout.dialog_spinner);
                TextView tvJudul = dialog.getWindow().findViewById(R.id.tvJudulTop);
                tvJudul.setText("PILIH");
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                final ListView listpopup = dialog.findViewById(R.id.listpopup);

                // Categories are fetched again on every tap. Until the response arrives, the popup
                // is shown with an empty list.
                ConfigRetrofit.getInstance().getKategori().enqueue(new Callback<ResponseKategori>() {
                    @Override
                    public void onResponse(Call<ResponseKategori> call, Response<ResponseKategori> response) {

                        if (response.isSuccessful()) {
                            boolean success = response.body().isIsSuccess();
                            List<DataItemKategori> data = response.body().getData();
                            if (success){
                                // Only the name of each category is copied into the fresh items
                                // the adapter displays.
                                ArrayList<DataItemKategori> list = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    list.add(new DataItemKategori(data.get(i).getNama()));
                                }
                                AdapterArrayKategori adapter = new AdapterArrayKategori(getApplication(), list);
                                listpopup.setAdapter(adapter);

                                listpopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The chosen text is read from the tapped row's own
                                        // TextView rather than from the list, so the label gets
                                        // exactly what the row shows.
                                        String value = ((TextView) view.findViewById(R.id.tvKategoriView)).getText().toString();
                                        tvKategoriKonsultasi.setText(value);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }else {
                            // Toasts appear only for an HTTP error or a network failure. A
                            // response that reports no success leaves the popup empty without a
                            // message.
                            Toast.makeText(KonsultasiAddActivity.this, "Failed to fetch data", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseKategori> call, Throwable t) {
                        Toast.makeText(KonsultasiAddActivity.this, "Internet connection problem", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kategori = tvKategoriKonsultasi.getText().toString();
                judul = edJudulKonsultasi.getText().toString();
                isi = edIsiKonsultasi.getText().toString();
                txt_kode_rendom = tvKodeRendom.getText().toString();
                kode_rendom = edKodeKonsultasi.getText().toString();

                // Checks run in order and only the first failure is reported. For example, an
                // empty title and an empty body show only the title error. A label still reading
                // exactly "Kategori" counts as no category chosen.
                if(kategori.equals("Kategori")){
                    Toast.makeText(KonsultasiAddActivity.this, "Kategori belum dipilih", Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(judul)){
                    edJudulKonsultasi.setError("Judul tidak boleh kosong");
                    edJudulKonsultasi.requestFocus();
                }else if(TextUtils.isEmpty(isi)){
                    edIsiKonsultasi.setError("Isi tidak boleh kosong");
                    edIsiKonsultasi.requestFocus();
                }else if(TextUtils.isEmpty(kode_rendom)){
                    edKodeKonsultasi.setError("Angka tidak boleh kosong");
                    edKodeKonsultasi.requestFocus();
                }else if(!txt_kode_rendom.equals(kode_rendom)){
                    edKodeKonsultasi.setError("Angka tidak sama");
                    edKodeKonsultasi.requestFocus();
                }else {
                    // The progress dialog must exist before the request starts, because every
                    // callback path that dismisses it uses this field.
                    myProgress();
                    sendRequestKonsultasi();
                }
            }
        });
    }

    /**
     * Sends the session user's phone, name, email, agency and status together with the category,
     * title, body and the typed code. After validation, the typed code equals the code shown on
     * screen.
     */
    private void sendRequestKonsultasi() {
        telp = manager.getUSER_TELP();
        nama = manager.getUSER_NAMA();
        email = manager.getUSER_EMAIL();
        instansi = manager.getUSER_INSTANSI();
        user_status = manager.getUSER_STATUS();
        ConfigRetrofit.getInstance().getKonsultasiAddInsert(telp,nama,email,instansi,user_status,kategori,judul,isi,kode_rendom).enqueue(new Callback<ResponseProses>() {
            @Override
            public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                if (response.isSuccessful()){
                    boolean success = response.body().isIsSuccess();
                    String pesan = response.body().getMsg();

                    try {
                        if (success){
                            progressDialog.dismiss();
                            //untuk jaga jika orang berpindah windows atau kembali ke windows ini akan lompat ke lampiran bukan ke klonsultasi lagi untuk kirim
                            manager_konsultasi.setKonsultasi(true);
                            // The submitted values are kept in the consultation session alongside
                            // the flag set above.
                            manager_konsultasi.setKONSULTASI_KODE(kode_rendom);
                            manager_konsultasi.setKONSULTASI_KATEGORI(kategori);
                            manager_konsultasi.setKONSULTASI_JUDUL(judul);
                            manager_konsultasi.setKONSULTASI_ISI(isi);

                            Intent intent = new Intent(KonsultasiAddActivity.this, KonsultasiAddLampiranActivity.class);
                            // The code also travels to the attachment screen as the
                            // "KODE_KONSULTASI" extra.
                            intent.putExtra("KODE_KONSULTASI",kode_rendom);
                            startActivity(intent);
                            finish();
                        }else {
                            progressDialog.dismiss();
                            // On a server-reported failure, the server's own message is shown. OK
                            // returns focus to the submit button so the user can try again with
                            // the form unchanged.
                            AlertDialog.Builder builder = new AlertDialog.Builder(KonsultasiAddActivity.this);
                            builder.setMessage(pesan);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    btnSubmit.requestFocus();
                                    dialog.cancel();
                                }
                            }).show();
                        }
                    }catch (Exception e){
                        // Any exception in either branch is shown to the user as a toast of its
                        // text.
                        Toast.makeText(KonsultasiAddActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                }else {
                    // A non-2xx response only closes the spinner; the user gets no message.
                    progressDialog.dismiss();
                }
                Log.d("TAG",response.message());
            }

            @Override
            public void onFailure(Call<ResponseProses> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("TAG", String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * The spinner cannot be cancelled, so it blocks the form until a send callback dismisses it.
     * This keeps a second submit from firing while a request is in flight.
     */
    private void myProgress(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }

    /**
     * Back goes to MainActivity by starting it and finishing this screen, rather than returning to
     * whatever was below. The key is consumed on release, and other keys fall through to the
     * default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyUp(keyCode,event);
    }
}
