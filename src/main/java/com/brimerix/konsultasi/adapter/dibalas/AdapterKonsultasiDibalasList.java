/*
 * Lists DataItemKonsultasiList entries, one per row of app_list_item_konsultasi_list, showing a
 * name, the date and the ket text. The attachment label appears only when jml is not "0". Tapping
 * the label opens KonsultasiDibalasPilihJawabActivity with the record's fields as extras plus
 * TABVIEW set to "2", then finishes the hosting activity.
 */
package com.brimerix.konsultasi.adapter.dibalas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiList;
import com.brimerix.konsultasi.ui.dibalas.KonsultasiDibalasPilihJawabActivity;

import java.util.List;

public class AdapterKonsultasiDibalasList extends RecyclerView.Adapter<AdapterKonsultasiDibalasList.ViewHolder> {

    private List<DataItemKonsultasiList> dataItemList;
    /**
     * Must be an Activity, since the attachment tap casts it to finish the screen.
     */
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNamaSend)
        TextView tvNamaSend;
        @BindView(R.id.tvTgl)
        TextView tvTgl;
        @BindView(R.id.tvKet)
        TextView tvKet;
        @BindView(R.id.tvLampiran)
        TextView tvLampiran;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public AdapterKonsultasiDibalasList(List<DataItemKonsultasiList> dataItems, Context context) {
        this.dataItemList = dataItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_item_konsultasi_list, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final String id         =   dataItemList.get(position).getId();
        final String nomor      =   dataItemList.get(position).getNomor();
        final String nomor_detail=  dataItemList.get(position).getNomorDetail();
        final String datetime   =   dataItemList.get(position).getDatetime();
        final String telp_login =   dataItemList.get(position).getTelpLogin();
        final String nama_login =   dataItemList.get(position).getNamaLogin();
        final String email_login=   dataItemList.get(position).getEmailLogin();
        final String telp_send  =   dataItemList.get(position).getTelpSend();
        final String nama_send  =   dataItemList.get(position).getNamaSend();
        final String email_send =   dataItemList.get(position).getEmailSend();
        final String kategori   =   dataItemList.get(position).getKategori();
        final String judul      =   dataItemList.get(position).getJudul();
        final String isi        =   dataItemList.get(position).getIsi();
        final String ket        =   dataItemList.get(position).getKet();
        final String jml        =   dataItemList.get(position).getJml();
        final String tampil     =   dataItemList.get(position).getTampil();

        // tvNamaSend receives nama_login, not nama_send.
        holder.tvNamaSend.setText(nama_login);
        holder.tvTgl.setText(datetime);
        holder.tvKet.setText(ket);
        // jml must be non-null. Only the exact string "0" hides the label, so "2" or "00" shows
        // it. Both branches set visibility because the holder may carry state from a previous row.
        if(jml.equals("0")){
            holder.tvLampiran.setVisibility(View.GONE);
        }else{
            holder.tvLampiran.setVisibility(View.VISIBLE);
        }

        // Set even when the label is hidden, but a GONE view takes no taps, so it acts only on
        // rows with attachments.
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KonsultasiDibalasPilihJawabActivity.class);
                intent.putExtra("TANGGAL_DIBALAS", datetime);
                intent.putExtra("NOMOR_DIBALAS", nomor);
                intent.putExtra("NOMOR_DETAIL_DIBALAS", nomor_detail);
                intent.putExtra("KATEGORI_DIBALAS", kategori);
                intent.putExtra("JUDUL_DIBALAS", judul);
                intent.putExtra("ISI_DIBALAS", isi);
                intent.putExtra("KET_DIBALAS", ket);
                intent.putExtra("TAMPIL_DIBALAS", tampil);
                // TABVIEW is passed as the string "2", not an int, so the receiver must read it as
                // a String extra.
                intent.putExtra("TABVIEW", "2");
                // Started before finish, so this list is closed behind the new screen.
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });

        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never dereferences it.
        return dataItemList == null ? 0 : dataItemList.size();
    }

}
