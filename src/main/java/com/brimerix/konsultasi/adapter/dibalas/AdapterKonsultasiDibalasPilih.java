/*
 * Feeds a RecyclerView with reply items: each row shows the login name, ket and datetime, and
 * tapping the attachment label opens the attachment screen for that item. The ViewHolder
 * constructor fills its views through ButterKnife before onBindViewHolder sets their text. The
 * context is used to inflate rows, and it must be an Activity because the click handler casts it
 * and finishes it.
 */
package com.brimerix.konsultasi.adapter.dibalas;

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
import com.brimerix.konsultasi.ui.dibalas.KonsultasiDibalasPilihLampiranActivity;

import java.util.List;

public class AdapterKonsultasiDibalasPilih
        extends RecyclerView.Adapter<AdapterKonsultasiDibalasPilih.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never called on it.
     */
    private List<DataItemKonsultasiPilih> dataItemList;
    private Context context;


    public AdapterKonsultasiDibalasPilih(List<DataItemKonsultasiPilih> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterKonsultasiDibalasPilih.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_item_konsultasi_list, parent, false);
        AdapterKonsultasiDibalasPilih.ViewHolder viewHolder = new AdapterKonsultasiDibalasPilih.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdapterKonsultasiDibalasPilih.ViewHolder holder, int position) {

        // Fields are read at bind time; the final ones are captured by the listener, so a click
        // uses the item that was bound to the row.
        String id = dataItemList.get(position).getId();
        String datetime = dataItemList.get(position).getDatetime();
        final String nomor = dataItemList.get(position).getNomor();
        final String nomor_detail = dataItemList.get(position).getNomorDetail();
        String telp_login = dataItemList.get(position).getTelpLogin();
        String nama_login = dataItemList.get(position).getNamaLogin();
        String email_login = dataItemList.get(position).getEmailLogin();
        String telp_send = dataItemList.get(position).getTelpSend();
        String nama_send = dataItemList.get(position).getNamaSend();
        String email_send = dataItemList.get(position).getEmailSend();
        String judul = dataItemList.get(position).getJudul();
        String isi = dataItemList.get(position).getIsi();
        String kategori = dataItemList.get(position).getKategori();
        final String ket = dataItemList.get(position).getKet();
        String jml = dataItemList.get(position).getJml();

        // The name shown is the login name, not the sender name that the view id suggests.
        holder.tvNamaSend.setText(nama_login);
        holder.tvKet.setText(ket);

        holder.tvTgl.setText(datetime);

        // The listener is replaced on every bind, so a recycled row does not open a previous
        // item's attachment.
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, KonsultasiDibalasPilihLampiranActivity.class);
                i.putExtra("NOMOR_DIBALAS", nomor);
                i.putExtra("NOMOR_DETAIL_DIBALAS", nomor_detail);
                i.putExtra("KET_DIBALAS", ket);
                i.putExtra("TABVIEW", "2");
                // The current Activity is finished right after starting the new one, so Back does
                // not return to this list.
                context.startActivity(i);
                ((Activity) context).finish();
            }
        });


        // The empty listener keeps the row clickable while doing nothing on tap.
        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        if (dataItemList == null) {
            return 0;
        } else {
            return dataItemList.size();
        }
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

        /**
         * The views must be bound here, because onBindViewHolder uses these fields on each bind.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
