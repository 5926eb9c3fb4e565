/*
 * Shows a list of DataItemKonsultasi records as rows of the app_list_item_konsultasi layout and
 * turns taps into navigation. For each row, onBindViewHolder reads the record at that position,
 * fills four text fields, shows or hides the count and attachment badges, and sets two click
 * listeners. A tap on the attachment label opens KonsultasiDibalasLampiranActivity, and a tap
 * elsewhere on the row opens KonsultasiDibalasPilihListActivity. Both taps pass values of that
 * record as intent extras and then finish the hosting activity.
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
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasi;
import com.brimerix.konsultasi.ui.dibalas.KonsultasiDibalasLampiranActivity;
import com.brimerix.konsultasi.ui.dibalas.KonsultasiDibalasPilihListActivity;

import java.util.List;

public class AdapterKonsultasiDibalas extends RecyclerView.Adapter<AdapterKonsultasiDibalas.ViewHolder> {

    /**
     * Kept by reference, not copied, so changes to the caller's list appear only after the adapter
     * is notified.
     */
    private List<DataItemKonsultasi> dataItemList;
    /**
     * Used both to inflate rows and to start activities, and it must be an Activity because each
     * click handler casts it to call finish.
     */
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDepartemen)
        TextView tvDepartemen;
        @BindView(R.id.tvTgl)
        TextView tvTgl;
        @BindView(R.id.tvJudul)
        TextView tvJudul;
        @BindView(R.id.tvKategori)
        TextView tvKategori;
        @BindView(R.id.tvJmlData)
        TextView tvJmlData;
        @BindView(R.id.tvLampiran)
        TextView tvLampiran;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView once per holder, so onBindViewHolder can
            // use them directly on every rebind.
            ButterKnife.bind(this, itemView);
        }

    }

    public AdapterKonsultasiDibalas(List<DataItemKonsultasi> dataItems, Context context) {
        this.dataItemList = dataItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_item_konsultasi, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final String id         =   dataItemList.get(position).getId();
        final String datetime   =   dataItemList.get(position).getDatetime();
        final String nomor      =   dataItemList.get(position).getNomor();
        final String telp_login =   dataItemList.get(position).getTelpLogin();
        final String nama_login =   dataItemList.get(position).getNamaLogin();
        final String email_login=   dataItemList.get(position).getEmailLogin();
        final String telp_send  =   dataItemList.get(position).getTelpSend();
        final String nama_send  =   dataItemList.get(position).getNamaSend();
        final String email_send =   dataItemList.get(position).getEmailSend();
        final String judul      =   dataItemList.get(position).getJudul();
        final String isi        =   dataItemList.get(position).getIsi();
        final String user_status=   dataItemList.get(position).getUserStatus();
        final String kategori   =   dataItemList.get(position).getKategori();
        final String status     =   dataItemList.get(position).getStatus();
        final String jml        =   dataItemList.get(position).getJml();
        final String jmlfile    =   dataItemList.get(position).getJmlfile();
        final String departemen =   dataItemList.get(position).getDepartemen();
        final String kode       =   dataItemList.get(position).getKode();
        // jml and jmlfile must be non-null, since equals is called on them. The test compares
        // exact strings: "0" hides the badge, "3" shows it with the text 3, and "00" would also
        // show it.
        if(jml.equals("0")){
            // Both branches set visibility because holders are reused, and a holder last bound to
            // a row with a nonzero count would otherwise keep its badge visible on a zero row.
            holder.tvJmlData.setVisibility(View.GONE);
        }
        else{
            holder.tvJmlData.setVisibility(View.VISIBLE);
            holder.tvJmlData.setText(jml);
        }
        // No text is set on tvLampiran; only its visibility follows jmlfile.
        if(jmlfile.equals("0")){
            holder.tvLampiran.setVisibility(View.GONE);
        }else{
            holder.tvLampiran.setVisibility(View.VISIBLE);
        }
        holder.tvDepartemen.setText(departemen);
        holder.tvJudul.setText(judul);
        holder.tvKategori.setText(kategori);
        holder.tvTgl.setText(datetime);

        // A new listener is set on each bind, replacing the one from the holder's previous row, so
        // the extras always belong to the record now shown.
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KonsultasiDibalasLampiranActivity.class);
                intent.putExtra("NOMOR_DIBALAS", nomor);
                intent.putExtra("JUDUL_DIBALAS", judul);
                // The activity is finished right after the next one starts, so going back does not
                // return to this list.
                intent.putExtra("KODE_DIBALAS", kode);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });

        // The row is made enabled on every bind so its click listener fires.
        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a different set of extras from the attachment tap: date, kategori and isi
                // instead of kode.
                Intent intent = new Intent(context, KonsultasiDibalasPilihListActivity.class);
                intent.putExtra("TANGGAL_DIBALAS", datetime);
                intent.putExtra("NOMOR_DIBALAS", nomor);
                intent.putExtra("KATEGORI_DIBALAS", kategori);
                intent.putExtra("JUDUL_DIBALAS", judul);
                intent.putExtra("ISI_DIBALAS", isi);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and get is never called on it.
        return dataItemList == null ? 0 : dataItemList.size();
    }

}
