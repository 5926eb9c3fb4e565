/*
 * Shows an item's entries as rows with a name, date, text and status note, plus an attachment
 * label that appears only when the entry's jml is not "0". Tapping that label starts
 * KonsultasiPenilaianPilihJawabActivity with eight of the entry's fields as extras and then
 * finishes the host, so the Context must be an Activity. A tap on the row itself goes to an empty
 * listener. getItemCount treats a null list as empty.
 */
package com.brimerix.konsultasi.adapter.penilaian;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiList;
import com.brimerix.konsultasi.ui.penilaian.KonsultasiPenilaianPilihJawabActivity;

import java.util.List;

public class AdapterKonsultasiPenilaianList extends RecyclerView.Adapter<AdapterKonsultasiPenilaianList.ViewHolder>{
    private List<DataItemKonsultasiList> dataItemList;
    private Context context;

    public AdapterKonsultasiPenilaianList(List<DataItemKonsultasiList> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's layout params but not attached, since RecyclerView adds the
        // view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.app_list_item_konsultasi_selesai, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"CheckResult", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The values used in the tap handler are captured per bind, and a rebind replaces the
        // listener, so a tap sends the entry bound last.
        String id = dataItemList.get(position).getId();
        String nomor = dataItemList.get(position).getNomor();
        String nomor_detail = dataItemList.get(position).getNomorDetail();
        String datetime = dataItemList.get(position).getDatetime();
        String telpLogin = dataItemList.get(position).getTelpLogin();
        String namaLogin = dataItemList.get(position).getNamaLogin();
        String emailLogin = dataItemList.get(position).getEmailLogin();
        String telpSend = dataItemList.get(position).getTelpSend();
        String namaSend = dataItemList.get(position).getNamaSend();
        String emailSend = dataItemList.get(position).getEmailSend();
        String kategori = dataItemList.get(position).getKategori();
        String judul = dataItemList.get(position).getJudul();
        String isi = dataItemList.get(position).getIsi();
        String ket = dataItemList.get(position).getKet();
        String jml = dataItemList.get(position).getJml();
        String tampil = dataItemList.get(position).getTampil();
        String ketstatus = dataItemList.get(position).getKetstatus();

        // The view named tvNamaSend shows namaLogin, not namaSend.
        holder.tvNamaSend.setText(namaLogin);
        holder.tvTgl.setText(datetime);
        holder.tvKet.setText(ket);
        holder.tvKetStatus.setText(ketstatus);
        // Only the exact string "0" hides the label; "2" shows it. Both branches set visibility
        // because recycled holders keep their old state.
        if (jml.equals("0")) {
            holder.tvLampiran.setVisibility(View.GONE);
        } else {
            holder.tvLampiran.setVisibility(View.VISIBLE);
        }

        // Set whatever jml is; while the label is GONE it cannot be tapped.
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KonsultasiPenilaianPilihJawabActivity.class);
                intent.putExtra("TANGGAL_NILAI", datetime);
                intent.putExtra("NOMOR_NILAI", nomor);
                intent.putExtra("NOMOR_DETAIL_NILAI", nomor_detail);
                intent.putExtra("KATEGORI_NILAI", kategori);
                intent.putExtra("JUDUL_NILAI", judul);
                intent.putExtra("ISI_NILAI", isi);
                intent.putExtra("KET_NILAI", ket);
                intent.putExtra("TAMPIL_NILAI", tampil);
                // The target screen is started before this Activity finishes, so back from it does
                // not return to this list.
                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });
        holder.itemView.setEnabled(true);
        // The empty listener makes the row clickable, so the row itself takes the tap and nothing
        // happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows instead of a NullPointerException.
        if(dataItemList ==null) return 0;
        return dataItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNamaSend) TextView tvNamaSend;
        @BindView(R.id.tvTgl) TextView tvTgl;
        @BindView(R.id.tvKet) TextView tvKet;
        @BindView(R.id.tvKetStatus) TextView tvKetStatus;
        @BindView(R.id.tvLampiran) TextView tvLampiran;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife.bind builds the matching ViewHolder_ViewBinding, which throws if any of
            // the five ids is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }

    }
}
