/*
 * Lists the entries of one consultation as RecyclerView rows inflated from
 * app_list_item_konsultasi_list and filled from the DataItemKonsultasiList at each position. Each
 * bind writes three text fields and shows or hides the attachment label by jml. It also wires that
 * label to open KonsultasiBaruPilihJawabActivity with the entry's fields as extras, then finishes
 * the hosting activity. Taps on the rest of the row go to an empty listener.
 */
package com.brimerix.konsultasi.adapter.baru;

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
import com.brimerix.konsultasi.ui.baru.KonsultasiBaruPilihJawabActivity;

import java.util.List;

public class AdapterKonsultasiBaruList extends RecyclerView.Adapter<AdapterKonsultasiBaruList.ViewHolder> {

    /**
     * Kept as the caller's reference, not copied; updates show only after the adapter is notified.
     */
    private List<DataItemKonsultasiList> dataItemList;
    /**
     * Cast to Activity in the label's click handler, so it must be an Activity or that tap throws
     * ClassCastException.
     */
    private Context context;

    public AdapterKonsultasiBaruList(List<DataItemKonsultasiList> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row while it still gets the parent's layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_item_konsultasi_list, parent, false);
        ViewHolder viewHolder = new AdapterKonsultasiBaruList.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String id = dataItemList.get(position).getId();
        final String nomor = dataItemList.get(position).getNomor();
        final String nomor_detail = dataItemList.get(position).getNomorDetail();
        final String datetime = dataItemList.get(position).getDatetime();
        final String telpLogin = dataItemList.get(position).getTelpLogin();
        final String namaLogin = dataItemList.get(position).getNamaLogin();
        final String emailLogin = dataItemList.get(position).getEmailLogin();
        final String telpSend = dataItemList.get(position).getTelpSend();
        final String namaSend = dataItemList.get(position).getNamaSend();
        final String emailSend = dataItemList.get(position).getEmailSend();
        final String kategori = dataItemList.get(position).getKategori();
        final String judul = dataItemList.get(position).getJudul();
        final String isi = dataItemList.get(position).getIsi();
        final String ket = dataItemList.get(position).getKet();
        final String jml = dataItemList.get(position).getJml();
        final String tampil = dataItemList.get(position).getTampil();

        // tvNamaSend is filled from getNamaLogin, not getNamaSend.
        holder.tvNamaSend.setText(namaLogin);
        holder.tvTgl.setText(datetime);
        holder.tvKet.setText(ket);
        // Only the string "0" hides the label, and a null jml throws. Both branches set visibility
        // so a recycled row does not keep an earlier row's state.
        if (jml.equals("0")){
            holder.tvLampiran.setVisibility(View.GONE);
        } else {
            holder.tvLampiran.setVisibility(View.VISIBLE);
        }

        // The listener is attached even when the label is GONE. A GONE view gets no taps, so it
        // only takes effect when jml is not "0".
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, KonsultasiBaruPilihJawabActivity.class);
                intent.putExtra("TANGGAL_BARU",datetime);
                intent.putExtra("NOMOR_BARU",nomor);
                intent.putExtra("NOMOR_DETAIL_BARU",nomor_detail);
                intent.putExtra("KATEGORI_BARU",kategori);
                intent.putExtra("JUDUL_BARU",judul);
                intent.putExtra("ISI_BARU",isi);
                intent.putExtra("KET_BARU",ket);
                intent.putExtra("TAMPIL_BARU",tampil);
                // TABVIEW is always "0" from this adapter; the receiving screen reads it by key
                // along with the other _BARU extras.
                intent.putExtra("TABVIEW","0");
                // Finishing after the start removes this list from the back stack, so Back from
                // the answer screen does not return to it.
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });

        holder.itemView.setEnabled(true);
        // An empty listener keeps the row enabled and clickable but makes a tap do nothing; only
        // the attachment label navigates.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return dataItemList == null ? 0 : dataItemList.size();
    }

    /**
     * An inner class holding its adapter. ButterKnife.bind fills the four annotated TextViews from
     * itemView when the holder is created.
     */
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
}
