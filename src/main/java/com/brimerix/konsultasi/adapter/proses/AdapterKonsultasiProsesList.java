/*
 * Shows consultation items as rows with a name, a date and a note, plus an attachment link that
 * appears only when the item's jml is not "0". Tapping that link opens
 * KonsultasiProsesPilihJawabActivity with the item's details as extras and then finishes the
 * current activity. onCreateViewHolder inflates a row, the ViewHolder binds its views through
 * ButterKnife, and onBindViewHolder fills them from dataItemList at the given position.
 */
package com.brimerix.konsultasi.adapter.proses;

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
import com.brimerix.konsultasi.ui.proses.KonsultasiProsesPilihJawabActivity;

import java.util.List;

public class AdapterKonsultasiProsesList extends RecyclerView.Adapter<AdapterKonsultasiProsesList.ViewHolder> {
    /**
     * This context inflates rows and starts the next activity, and the link's onClick casts it to
     * Activity, so it must be an Activity.
     */
    private Context context;
    private List<DataItemKonsultasiList> dataItemList;

    /**
     * The list is stored by reference; a null list shows as zero rows through getItemCount.
     */
    public AdapterKonsultasiProsesList(List<DataItemKonsultasiList> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_item_konsultasi_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final String id = dataItemList.get(position).getId();
        final String nomor = dataItemList.get(position).getNomor();
        final String nomor_detail = dataItemList.get(position).getNomorDetail();
        final String datetime = dataItemList.get(position).getDatetime();
        final String telp_login = dataItemList.get(position).getTelpLogin();
        final String nama_login = dataItemList.get(position).getNamaLogin();
        final String email_login = dataItemList.get(position).getEmailLogin();
        final String telp_send = dataItemList.get(position).getTelpSend();
        final String nama_send = dataItemList.get(position).getNamaSend();
        final String email_send = dataItemList.get(position).getEmailSend();
        final String kategori = dataItemList.get(position).getKategori();
        final String judul = dataItemList.get(position).getJudul();
        final String isi = dataItemList.get(position).getIsi();
        final String ket = dataItemList.get(position).getKet();
        final String jml = dataItemList.get(position).getJml();
        final String tampil = dataItemList.get(position).getTampil();

            // tvNamaSend receives the login name (nama_login), not nama_send.
            holder.tvNamaSend.setText(nama_login);
            holder.tvTgl.setText(datetime);
            holder.tvKet.setText(ket);

            // jml is compared as text: "0" hides the link and any other value, for example "2",
            // shows it. Holders are recycled, so both branches must set the visibility.
            if (jml.equals("0")){
                holder.tvLampiran.setVisibility(View.GONE);
            }else {
                holder.tvLampiran.setVisibility(View.VISIBLE);
            }

            // The listener captures this position's values, so rebinding a recycled holder
            // replaces it with one for the new item.
            holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, KonsultasiProsesPilihJawabActivity.class);
                    intent.putExtra("TANGGAL_PROSES",datetime);
                    intent.putExtra("NOMOR_PROSES",nomor);
                    intent.putExtra("NOMOR_DETAIL_PROSES",nomor_detail);
                    intent.putExtra("KATEGORI_PROSES",kategori);
                    intent.putExtra("JUDUL_PROSES",judul);
                    intent.putExtra("ISI_PROSES",isi);
                    intent.putExtra("KET_PROSES",ket);
                    intent.putExtra("TAMPIL_PROSES",tampil);
                    // After the answer screen starts, the hosting activity is finished, so Back
                    // does not return to this list.
                    context.startActivity(intent);
                    ((Activity)context).finish();
                }
            });

            // The row stays enabled and gets a listener that takes no action; navigation goes only
            // through tvLampiran.
            holder.itemView.setEnabled(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return dataItemList == null ? 0 : dataItemList.size();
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

        public ViewHolder(@NonNull View view) {
            super(view);
            // Binding fills the four @BindView fields from the row view before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, view);
        }
    }

}
