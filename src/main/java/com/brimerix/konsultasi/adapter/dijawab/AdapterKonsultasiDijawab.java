/*
 * Shows DataItemKonsultasi records in a RecyclerView, one app_list_item_konsultasi row each, and
 * turns taps into navigation. Each bind fills the title, category, date and department, and shows
 * the count badge and attachment label only when their counts are not "0". Tapping the attachment
 * label opens KonsultasiDijawabLampiranActivity with the item's number, title and code. Tapping
 * anywhere else on the row opens KonsultasiDijawabPilihListActivity with its date, number,
 * category, title and body. Both handlers finish the hosting activity after starting the next
 * screen, so the context given must be an Activity.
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
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasi;
import com.brimerix.konsultasi.ui.dijawab.KonsultasiDijawabLampiranActivity;
import com.brimerix.konsultasi.ui.dijawab.KonsultasiDijawabPilihListActivity;

import java.util.List;

public class AdapterKonsultasiDijawab extends RecyclerView.Adapter<AdapterKonsultasiDijawab.ViewHolder> {

    /**
     * Used to inflate rows, start the next screens, and finish the current screen through a cast
     * to Activity.
     */
    private Context context;
    private List<DataItemKonsultasi> dataItemList;



    /**
     * The list is kept by reference, so later changes to it appear only after the adapter is
     * notified.
     */
    public AdapterKonsultasiDijawab(List<DataItemKonsultasi> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params from the XML take effect.
        View view = inflater.inflate(R.layout.app_list_item_konsultasi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Values are read once per bind; those used inside the click listeners are final so the
        // anonymous classes can capture them.
        String id =dataItemList.get(position).getId();
        final String datetime =dataItemList.get(position).getDatetime();
        final String nomor =dataItemList.get(position).getNomor();
        String telp_login =dataItemList.get(position).getTelpLogin();
        String nama_login =dataItemList.get(position).getNamaLogin();
        String email_login =dataItemList.get(position).getEmailLogin();
        String telp_send =dataItemList.get(position).getTelpSend();
        String nama_send =dataItemList.get(position).getNamaSend();
        String email_send =dataItemList.get(position).getEmailSend();
        final String judul =dataItemList.get(position).getJudul();
        final String isi =dataItemList.get(position).getIsi();
        String user_status =dataItemList.get(position).getUserStatus();
        final String kategori =dataItemList.get(position).getKategori();
        String status =dataItemList.get(position).getStatus();
        String jml =dataItemList.get(position).getJml();
        String jmlfile =dataItemList.get(position).getJmlfile();
        String departemen =dataItemList.get(position).getDepartemen();
        final String kode =dataItemList.get(position).getKode();

        // Counts arrive as strings and are compared literally: jml "3" shows the badge with text
        // 3, while "0" hides it.
        if(jml.equals("0")){
            holder.tvJmlData.setVisibility(View.GONE);
        }else{
            holder.tvJmlData.setVisibility(View.VISIBLE);
            holder.tvJmlData.setText(jml);
        }

        // Visibility is set in both branches because a recycled holder keeps whatever the
        // previously bound item left behind.
        if(jmlfile.equals("0")){
            holder.tvLampiran.setVisibility(View.GONE);
        }else{
            holder.tvLampiran.setVisibility(View.VISIBLE);
        }

        holder.tvDepartemen.setText(departemen);
        holder.tvJudul.setText(judul);
        holder.tvKategori.setText(kategori);
        holder.tvTgl.setText(datetime);


        // Listeners are replaced on every bind, so a recycled row opens the item bound to it now;
        // the receiving screen must read the same extra keys.
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goPage = new Intent(context,
                        KonsultasiDijawabLampiranActivity.class);
                goPage.putExtra("NOMOR_DIJAWAB",nomor);
                goPage.putExtra("JUDUL_DIJAWAB",judul);
                goPage.putExtra("KODE_DIJAWAB",kode);
                context.startActivity(goPage);
                ((Activity) context).finish();
            }
        });


        // The row is re-enabled on every bind so it takes clicks whatever state its previous item
        // left.
        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goPage = new Intent(context,
                        KonsultasiDijawabPilihListActivity.class);
                goPage.putExtra("TANGGAL_DIJAWAB",datetime);
                goPage.putExtra("NOMOR_DIJAWAB",nomor);
                goPage.putExtra("KATEGORI_DIJAWAB",kategori);
                goPage.putExtra("JUDUL_DIJAWAB",judul);
                goPage.putExtra("ISI_DIJAWAB",isi);
                context.startActivity(goPage);
                ((Activity) context).finish();
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        if (dataItemList == null)return 0;
        return dataItemList.size();
    }

    /**
     * Fields are package-visible so ButterKnife.bind in the constructor can fill them from the row
     * view.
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
