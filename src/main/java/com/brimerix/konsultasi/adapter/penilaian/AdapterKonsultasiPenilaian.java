/*
 * Shows one row per DataItemKonsultasi in a RecyclerView and turns taps into navigation.
 * onCreateViewHolder inflates the row, and the ViewHolder gets its eight TextViews through
 * ButterKnife. onBindViewHolder reads the item at the position, shows or hides the count, feedback
 * and attachment labels by comparing string counters with "0", and fills in the title, category,
 * date, department and score. Tapping the attachment label or the row starts another screen with
 * item fields as extras and then finishes the host, so the Context passed in must be an Activity.
 */
package com.brimerix.konsultasi.adapter.penilaian;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasi;
import com.brimerix.konsultasi.ui.penilaian.KonsultasiPenilaianLampiranActivity;
import com.brimerix.konsultasi.ui.penilaian.KonsultasiPenilaianPilihListActivity;

import java.util.List;

public class AdapterKonsultasiPenilaian extends RecyclerView.Adapter<AdapterKonsultasiPenilaian.ViewHolder>{
    /**
     * Kept by reference and never copied; getItemCount treats a null list as empty.
     */
    private List<DataItemKonsultasi> dataItemList;
    /**
     * Used to inflate rows and to start screens; click handlers cast it to Activity.
     */
    private Context context;
    LayoutInflater inflater;
    View dialogView;
    AlertDialog.Builder dialog;
    ProgressDialog progressDialog;
    EditText edit_ket;
    String ket;
    String RadioButtonPilih;
    RadioGroup radioGroup_pilih_penilaian;
    RadioButton radioButton_sangat_baik, radioButton_baik, radioButton_cukup_baik, radioButton_kurang_baik, radioButton_tidak_baik;

    public AdapterKonsultasiPenilaian(List<DataItemKonsultasi> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving the RecyclerView to add the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.app_list_item_konsultasi_penilaian_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"CheckResult", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The click listeners below capture these values, and each bind replaces the holder's
        // listeners, so a tap always sends the data of the item bound last.
        String id = dataItemList.get(position).getId();
        String datetime = dataItemList.get(position).getDatetime();
        String nomor = dataItemList.get(position).getNomor();
        String telpLogin = dataItemList.get(position).getTelpLogin();
        String namaLogin = dataItemList.get(position).getNamaLogin();
        String emailLogin = dataItemList.get(position).getEmailLogin();
        String telpSend = dataItemList.get(position).getTelpSend();
        String namaSend = dataItemList.get(position).getNamaSend();
        String emailSend = dataItemList.get(position).getEmailSend();
        String judul = dataItemList.get(position).getJudul();
        String isi = dataItemList.get(position).getIsi();
        String userStatus = dataItemList.get(position).getUserStatus();
        String kategori = dataItemList.get(position).getKategori();
        String status = dataItemList.get(position).getStatus();
        String jml = dataItemList.get(position).getJml();
        String jmlfile = dataItemList.get(position).getJmlfile();
        String departemen = dataItemList.get(position).getDepartemen();
        String kode = dataItemList.get(position).getKode();
        String nilai = dataItemList.get(position).getNilai();
        String feedbackStatus = dataItemList.get(position).getFeedbackStatus();
        String feedbackUploadfile = dataItemList.get(position).getFeedbackUploadfile();

        // Counters come as strings, and only the exact text "0" hides the label: "3" shows "3",
        // while "00" or "" would still show. Both branches set visibility because a recycled
        // holder keeps its old state.
        if (jml.equals("0")) {
            holder.tvJmlData.setVisibility(View.GONE);
        } else {
            holder.tvJmlData.setVisibility(View.VISIBLE);
            holder.tvJmlData.setText(jml);
        }
        if (feedbackStatus.equals("0")) {
            holder.tvFeedback.setVisibility(View.GONE);
        } else {
            holder.tvFeedback.setVisibility(View.VISIBLE);
            // Set only when feedback is present; a hidden label keeps any listener from an earlier
            // bind but cannot be tapped while GONE.
            holder.tvFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file value is appended as is to the fixed base, with no encoding, and
                    // the result opens in whatever app handles ACTION_VIEW for that URI.
                    String url = "https://files.example/"+feedbackUploadfile;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);
                }
            });
        }
        if (jmlfile.equals("0")) {
            holder.tvLampiran.setVisibility(View.GONE);
        } else {
            holder.tvLampiran.setVisibility(View.VISIBLE);
        }
        holder.tvDepartemen.setText(departemen);
        holder.tvJudul.setText(judul);
        holder.tvKategori.setText(kategori);
        holder.tvTgl.setText(datetime);
        holder.tvNilai.setText(nilai);

        // Sends the number, title and code to the attachment screen, then finishes this Activity
        // so it leaves the back stack.
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KonsultasiPenilaianLampiranActivity.class);
                intent.putExtra("NOMOR_NILAI", nomor);
                intent.putExtra("JUDUL_NILAI", judul);
                intent.putExtra("KODE_NILAI", kode);
                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });

        // Enabled on every bind, so a recycled row stays tappable whatever state it had.
        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KonsultasiPenilaianPilihListActivity.class);
                intent.putExtra("TANGGAL_NILAI", datetime);
                intent.putExtra("NOMOR_NILAI", nomor);
                intent.putExtra("KATEGORI_NILAI", kategori);
                intent.putExtra("JUDUL_NILAI", judul);
                intent.putExtra("ISI_NILAI", isi);
                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });
    }

    private void myProgress(){
        // Builds a spinner that cannot be cancelled and keeps it in progressDialog; only a dismiss
        // call on that field can close it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Proses...");
        progressDialog.show();
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be created before data arrive.
        if(dataItemList ==null) return 0;
        return dataItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvJudul) TextView tvJudul;
        @BindView(R.id.tvKategori) TextView tvKategori;
        @BindView(R.id.tvTgl) TextView tvTgl;
        @BindView(R.id.tvJmlData) TextView tvJmlData;
        @BindView(R.id.tvDepartemen) TextView tvDepartemen;
        @BindView(R.id.tvLampiran) TextView tvLampiran;
        @BindView(R.id.tvNilai) TextView tvNilai;
        @BindView(R.id.tvFeedback) TextView tvFeedback;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife.bind builds the matching ViewHolder_ViewBinding, which throws if the
            // inflated layout lacks any of the eight ids.
            ButterKnife.bind(this, itemView);
        }

    }
}
