/*
 * Shows finished consultations as a list and lets the user open one, view its attachments or rate
 * it. onBindViewHolder reads one DataItemKonsultasi per row, sets the texts, and shows or hides
 * the count, rating and attachment labels. It then wires three click handlers: the row and the
 * attachment label start other screens and finish the current one, and the rating label opens a
 * dialog whose submit button posts the score through ConfigRetrofit. The dialog, its inflated view
 * and the progress dialog are adapter fields shared by all rows. The context must be an Activity
 * because it is cast to one.
 */
package com.brimerix.konsultasi.adapter.selesai;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.model.ResponseProses;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasi;
import com.brimerix.konsultasi.network.ConfigRetrofit;
import com.brimerix.konsultasi.ui.penilaian.KonsultasiPenilaianActivity;
import com.brimerix.konsultasi.ui.selesai.KonsultasiSelesaiLampiranActivity;
import com.brimerix.konsultasi.ui.selesai.KonsultasiSelesaiPilihListActivity;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterKonsultasiSelesai extends RecyclerView.Adapter<AdapterKonsultasiSelesai.ViewHolder> {

    /**
     * Used to inflate rows, start screens and build dialogs; it is also cast to Activity for
     * finish() and getLayoutInflater().
     */
    private Context context;
    private List<DataItemKonsultasi> dataItemList;
    /**
     * Created by myProgress just before a rating request, and dismissed in the callback's failure,
     * error-status and server-result branches.
     */
    ProgressDialog progressDialog;

    /**
     * RadioButtonPilih holds the score sent to the server, "1" to "5"; ket holds the note typed
     * into the dialog.
     */
    String RadioButtonPilih,ket;

    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    /**
     * Replaced each time a rating dialog opens, so the submit handler reads the radio group and
     * note from the dialog view inflated most recently.
     */
    View dialogView;

    RadioGroup radioGroup_pilih_penilaian;
    RadioButton radioButton_sangat_baik, radioButton_baik, radioButton_cukup_baik,  radioButton_kurang_baik,  radioButton_tidak_baik;
    EditText edit_ket;

    public AdapterKonsultasiSelesai(List<DataItemKonsultasi> dataItemList, Context context){
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterKonsultasiSelesai.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_item_konsultasi_selesai_list,parent,false);
        return new AdapterKonsultasiSelesai.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterKonsultasiSelesai.ViewHolder holder, int position) {

        // Values are read from this row's item; jml, nilai and jmlfile are compared with equals,
        // so they must not be null.
        String id = dataItemList.get(position).getId();
        final String tanggal = dataItemList.get(position).getDatetime();
        final String nomor = dataItemList.get(position).getNomor();
        final String telp_login = dataItemList.get(position).getTelpLogin();
        String nama_login = dataItemList.get(position).getNamaLogin();
        final String email_login = dataItemList.get(position).getEmailLogin();
        String telpsend = dataItemList.get(position).getTelpSend();
        String namasend = dataItemList.get(position).getNamaSend();
        String emailsend = dataItemList.get(position).getEmailSend();
        final String judul= dataItemList.get(position).getJudul();
        final String isi= dataItemList.get(position).getIsi();
        String UserStatus= dataItemList.get(position).getUserStatus();
        final String kategori= dataItemList.get(position).getKategori();
        String status= dataItemList.get(position).getStatus();
        final String jml= dataItemList.get(position).getJml();
        final String jmlfile= dataItemList.get(position).getJmlfile();
        final String departemen= dataItemList.get(position).getDepartemen();
        final String kode= dataItemList.get(position).getKode();
        String nilai= dataItemList.get(position).getNilai();

        // A count of "0" hides the label; for example, jml "3" shows it with the text 3.
        if(jml.equals("0")){
            holder.tvJmlData.setVisibility(View.GONE);
        }else{
            holder.tvJmlData.setVisibility(View.VISIBLE);
            holder.tvJmlData.setText(jml);
        }

        // The rating label shows only when nilai is "0"; any other value, such as "4", hides it.
        if(nilai.equals("0")){
            holder.tvPenilaian.setVisibility(View.VISIBLE);
        }else{
            holder.tvPenilaian.setVisibility(View.GONE);
        }

        // The attachment label appears only when jmlfile is not "0".
        if(jmlfile.equals("0")){
            holder.tvLampiran.setVisibility(View.GONE);
        }else{
            holder.tvLampiran.setVisibility(View.VISIBLE);
        }

        holder.tvDepartemen.setText(departemen);
        holder.tvJudul.setText(judul);
        holder.tvKategori.setText(kategori);
        holder.tvTgl.setText(tanggal);

        // Opens the attachment screen with this consultation's nomor, judul and kode as extras,
        // then finishes the current Activity.
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, KonsultasiSelesaiLampiranActivity.class);
                intent.putExtra("NOMOR_SELESAI",nomor);
                intent.putExtra("JUDUL_SELESAI",judul);
                intent.putExtra("KODE_SELESAI",kode);
                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });

        holder.tvPenilaian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog is built on each tap, with the title as its message and
                // popup_penilaian as its content.
                dialog = new AlertDialog.Builder(context);
                dialog.setMessage(judul);

                inflater = ((Activity)context).getLayoutInflater();
                dialogView = inflater.inflate(R.layout.popup_penilaian, null);
                dialog.setView(dialogView);
                dialog.setCancelable(true);

                // This empty handler only makes the dialog create a SUBMIT button; the listener
                // that does the work is attached after show().
                dialog.setPositiveButton("SUBMIT", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

                dialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

                final AlertDialog alertDialog = dialog.create();
                alertDialog.show();
                // getButton returns the button only after show(). A listener set directly on it
                // replaces the dialog's own handler, so the dialog stays open when validation
                // fails instead of closing on every tap.
                Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The views are looked up in dialogView at click time, so they reflect the
                        // current selection and note.
                        radioGroup_pilih_penilaian = dialogView.findViewById(R.id.rbPilihPenilaian);
                        int selectedId = radioGroup_pilih_penilaian.getCheckedRadioButtonId();

                        radioButton_sangat_baik = dialogView.findViewById(R.id.rbNilaiSangatBaik);
                        radioButton_baik = dialogView.findViewById(R.id.rbNilaiBaik);
                        radioButton_cukup_baik = dialogView.findViewById(R.id.rbNilaiCukupBaik);
                        radioButton_kurang_baik = dialogView.findViewById(R.id.rbNilaiKurangBaik);
                        radioButton_tidak_baik = dialogView.findViewById(R.id.rbNilaiTidakBaik);
                        edit_ket = dialogView.findViewById(R.id.edKetPenilaian);

                        ket = Objects.requireNonNull(edit_ket.getText()).toString();

                        // -1 means no radio button is checked; the user gets a toast and the
                        // dialog stays open for another try.
                        if (radioGroup_pilih_penilaian.getCheckedRadioButtonId() == -1){

                            Toast.makeText(((Activity)context).getApplication(), "Nilai belum dipilih", Toast.LENGTH_SHORT).show();

                        }else{
                            // The progress dialog is shown before the request so the callback has
                            // one to dismiss. It is not cancelable, which blocks further taps
                            // until the reply arrives.
                            myProgress();
                            // Maps the chosen button to a score from 5 down to 1; for example,
                            // rbNilaiCukupBaik gives "3".
                            if (selectedId == radioButton_sangat_baik.getId()) {
                                RadioButtonPilih = "5";
                            }
                            else if (selectedId == radioButton_baik.getId()) {
                                RadioButtonPilih = "4";
                            }
                            else if (selectedId == radioButton_cukup_baik.getId()) {
                                RadioButtonPilih = "3";
                            }
                            else if (selectedId == radioButton_kurang_baik.getId()) {
                                RadioButtonPilih = "2";
                            }
                            else if (selectedId == radioButton_tidak_baik.getId()) {
                                RadioButtonPilih = "1";
                            }

                            // Sends the login phone, login email, consultation number, score and
                            // note; the reply arrives asynchronously in the callbacks below.
                            ConfigRetrofit.getInstance().getKonsultasiUserSelesaiBeriPenilaian(telp_login,email_login,nomor,RadioButtonPilih,ket)
                                    .enqueue(new Callback<ResponseProses>() {
                                        @Override
                                        public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                                            // A non-2xx response only closes the progress dialog.
                                            if(response.isSuccessful()){
                                                boolean status = response.body().isIsSuccess();
                                                String msg = response.body().getMsg();

                                                try{
                                                    // On success, both dialogs close, the rating screen
                                                    // opens and the current Activity finishes.
                                                    if (status){
                                                        progressDialog.dismiss();

                                                        alertDialog.dismiss();

                                                        Intent intent = new Intent(context,KonsultasiPenilaianActivity.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                        context.startActivity(intent);
                                                        ((Activity)context).finish();

                                                    }else{
                                                        // When the server reports failure, its msg is shown
                                                        // in an OK dialog and the rating dialog stays open
                                                        // so the user can submit again.
                                                        progressDialog.dismiss();

                                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                        builder.setMessage(msg);
                                                        builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(final DialogInterface dialog, int id) {
                                                                dialog.cancel();
                                                            }
                                                        }).show();
                                                    }

                                                }catch (Exception e){
                                                    // Exceptions thrown while handling the reply are
                                                    // only logged.
                                                    Log.d("TAG", e.toString());
                                                }
                                            }else{
                                                progressDialog.dismiss();
                                            }
                                            Log.d("TAG",response.message());
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseProses> call, Throwable t) {
                                            // Network or parsing failures only close the progress
                                            // dialog and log the message; the rating dialog stays
                                            // open.
                                            progressDialog.dismiss();
                                            Log.d("TAG",String.valueOf(t.getMessage()));
                                        }
                                    });
                        }
                    }
                });

            }
        });

        holder.itemView.setEnabled(true);
        // Tapping the row opens the detail screen with the date, number, category, title and
        // content as extras, then finishes the current Activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, KonsultasiSelesaiPilihListActivity.class);
                intent.putExtra("TANGGAL_SELESAI",tanggal);
                intent.putExtra("NOMOR_SELESAI",nomor);
                intent.putExtra("KATEGORI_SELESAI",kategori);
                intent.putExtra("JUDUL_SELESAI",judul);
                intent.putExtra("ISI_SELESAI",isi);
                context.startActivity(intent);
                ((Activity)context).finish();

            }
        });
    }

    /**
     * Builds a new spinner dialog on each call and stores it in progressDialog, replacing any
     * earlier reference.
     */
    private void myProgress() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows.
        return dataItemList == null ? 0 : dataItemList.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields through the generated
     * binder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvJudul)
        TextView tvJudul;
        @BindView(R.id.tvKategori)
        TextView tvKategori;
        @BindView(R.id.tvTgl)
        TextView tvTgl;
        @BindView(R.id.tvJmlData)
        TextView tvJmlData;
        @BindView(R.id.tvDepartemen)
        TextView tvDepartemen;
        @BindView(R.id.tvLampiran)
        TextView tvLampiran;
        @BindView(R.id.tvPenilaian)
        TextView tvPenilaian;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
