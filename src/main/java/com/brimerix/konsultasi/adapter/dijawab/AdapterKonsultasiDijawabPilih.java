/*
 * Fills a RecyclerView with consultation entries, inflating one row layout per item and writing
 * each DataItemKonsultasiPilih's login name, note and date into it. The holder's views are bound
 * by ButterKnife when it is built. Tapping a row's attachment label opens
 * KonsultasiDijawabPilihLampiranActivity with that entry's numbers and note, then finishes the
 * screen hosting the list.
 */
package com.brimerix.konsultasi.adapter.dijawab;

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
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiPilih;
import com.brimerix.konsultasi.ui.dijawab.KonsultasiDijawabPilihLampiranActivity;

import java.util.List;

public class AdapterKonsultasiDijawabPilih  extends RecyclerView.Adapter<AdapterKonsultasiDijawabPilih.ViewHolder>{
    private Context context;
    private List<DataItemKonsultasiPilih> dataItemList;

    public AdapterKonsultasiDijawabPilih(List<DataItemKonsultasiPilih> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view= LayoutInflater.from(context).inflate(R.layout.app_list_item_konsultasi_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int pos) {
        String id = dataItemList.get(pos).getId();
        // These values are final because the anonymous click listener below captures them.
        final String datetime = dataItemList.get(pos).getDatetime();
        final String nomor = dataItemList.get(pos).getNomor();
        final String nomor_detail = dataItemList.get(pos).getNomorDetail();
        String telp_login = dataItemList.get(pos).getTelpLogin();
        String nama_login = dataItemList.get(pos).getNamaLogin();
        String email_login = dataItemList.get(pos).getEmailLogin();
        String telp_send = dataItemList.get(pos).getTelpSend();
        String nama_send = dataItemList.get(pos).getNamaSend();
        String email_send = dataItemList.get(pos).getEmailSend();
        String judul = dataItemList.get(pos).getJudul();
        String isi = dataItemList.get(pos).getIsi();
        String kategori = dataItemList.get(pos).getKategori();
        final String ket = dataItemList.get(pos).getKet();
        String jml = dataItemList.get(pos).getJml();


        holder.tvNamaSend.setText(nama_login);
        holder.tvKet.setText(ket);
        holder.tvTgl.setText(datetime);

        // The listener is replaced on every bind, so a recycled holder always opens the
        // attachments of the row it now shows.
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, KonsultasiDijawabPilihLampiranActivity.class);
                i.putExtra("NOMOR_DIJAWAB",nomor);
                i.putExtra("NOMOR_DETAIL_DIJAWAB",nomor_detail);
                i.putExtra("KET_DIJAWAB",ket);
                // The tab marker is the string "1", not an int, so the receiving screen must read
                // it as a string extra.
                i.putExtra("TABVIEW","1");
                context.startActivity(i);
                ((Activity) context).finish();
            }
        });

        // Each bind re-enables the row and gives it a listener that does nothing, so the row
        // reacts to taps but starts no action.
        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        if(dataItemList==null){return 0;}
        return dataItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNamaSend)
        TextView tvNamaSend;
        @BindView(R.id.tvTgl)
        TextView tvTgl;
        @BindView(R.id.tvKet)
        TextView tvKet;
        @BindView(R.id.tvLampiran)
        TextView tvLampiran;

        public ViewHolder(View view){
            super(view);
            // Binding here, in the constructor, fills the view fields before onBindViewHolder
            // reads them.
            ButterKnife.bind(this,view);
        }
    }

}
