/*
 * Shows DataItemKonsultasiList entries as app_list_item_konsultasi_list rows with a name, a date
 * and a ket text. An attachment label appears only when jml is not "0". Tapping it opens
 * KonsultasiDijawabPilihJawabActivity with the entry's date, numbers, category, title, body, ket
 * and tampil plus a TABVIEW value, then finishes the hosting activity. Because of that finish
 * call, the context passed in must be an Activity.
 */
package com.brimerix.konsultasi.adapter.dijawab;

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
import com.brimerix.konsultasi.ui.dijawab.KonsultasiDijawabPilihJawabActivity;

import java.util.List;

public class AdapterKonsultasiDijawabList extends RecyclerView.Adapter<AdapterKonsultasiDijawabList.ViewHolder> {

    private Context context;
    private List<DataItemKonsultasiList> dataItemList;



    /**
     * The list is kept by reference, so changes made to it later appear only after the adapter is
     * notified.
     */
    public AdapterKonsultasiDijawabList(List<DataItemKonsultasiList> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent supplies layout params, and RecyclerView attaches the row itself, hence
        // attachToRoot is false.
        View view = inflater.inflate(R.layout.app_list_item_konsultasi_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String id =dataItemList.get(position).getId();
        // Values used by the click listener are final so the anonymous class can capture them for
        // this position.
        final String nomor =dataItemList.get(position).getNomor();
        final String nomor_detail =dataItemList.get(position).getNomorDetail();
        final String datetime =dataItemList.get(position).getDatetime();
        String telp_login =dataItemList.get(position).getTelpLogin();
        String nama_login =dataItemList.get(position).getNamaLogin();
        String email_login =dataItemList.get(position).getEmailLogin();
        String telp_send =dataItemList.get(position).getTelpSend();
        String nama_send =dataItemList.get(position).getNamaSend();
        String email_send =dataItemList.get(position).getEmailSend();
        final String kategori =dataItemList.get(position).getKategori();
        final String judul =dataItemList.get(position).getJudul();
        final String isi =dataItemList.get(position).getIsi();
        final String ket =dataItemList.get(position).getKet();
        final String jml =dataItemList.get(position).getJml();
        final String tampil =dataItemList.get(position).getTampil();

        // The name label is filled from nama_login; the nama_send value is read but not displayed.
        holder.tvNamaSend.setText(nama_login);
        holder.tvTgl.setText(datetime);
        holder.tvKet.setText(ket);

        // jml is compared as text: "0" hides the label and "2" shows it. Both branches set
        // visibility because recycled rows keep the old state.
        if(jml.equals("0")){
            holder.tvLampiran.setVisibility(View.GONE);
        }else{
            holder.tvLampiran.setVisibility(View.VISIBLE);
        }

        // The listener is rebuilt on each bind so a recycled row sends the extras of the entry
        // bound to it now.
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goPage = new Intent(context,
                        KonsultasiDijawabPilihJawabActivity.class);
                goPage.putExtra("TANGGAL_DIJAWAB",datetime);
                goPage.putExtra("NOMOR_DIJAWAB",nomor);
                goPage.putExtra("NOMOR_DETAIL_DIJAWAB",nomor_detail);
                goPage.putExtra("KATEGORI_DIJAWAB",kategori);
                goPage.putExtra("JUDUL_DIJAWAB",judul);
                goPage.putExtra("ISI_DIJAWAB",isi);
                goPage.putExtra("KET_DIJAWAB",ket);
                goPage.putExtra("TAMPIL_DIJAWAB",tampil);
                // TABVIEW is the same "1" for every entry, independent of the item's data.
                goPage.putExtra("TABVIEW","1");
                context.startActivity(goPage);
                ((Activity) context).finish();
            }
        });

        // Setting a listener makes the row clickable, so taps on it are handled by the row rather
        // than passed up to its parent.
        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows so the adapter can exist before data is loaded.
        if (dataItemList == null)return 0;
        return dataItemList.size();
    }

    /**
     * ButterKnife.bind in the constructor assigns these package-visible fields from the inflated
     * row.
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
