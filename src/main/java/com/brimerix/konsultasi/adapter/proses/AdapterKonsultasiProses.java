/*
 * Shows consultation records as rows of app_list_item_konsultasi and turns taps into navigation.
 * onBindViewHolder reads the item at the position and fills in the title, category, date and
 * department. It shows a count badge and an attachment label only when their counts are not "0".
 * Tapping the label opens KonsultasiProsesLampiranActivity, and tapping the rest of the row opens
 * KonsultasiProsesPilihListActivity. Each passes values captured from the item as extras, then
 * finishes the current activity.
 */
package com.brimerix.konsultasi.adapter.proses;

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
import com.brimerix.konsultasi.ui.proses.KonsultasiProsesLampiranActivity;
import com.brimerix.konsultasi.ui.proses.KonsultasiProsesPilihListActivity;

import java.util.List;

public class AdapterKonsultasiProses extends RecyclerView.Adapter<AdapterKonsultasiProses.ViewHolder> {
    /**
     * Must be an Activity. Both click handlers cast it to Activity to finish it, so any other
     * Context fails with ClassCastException on the first tap.
     */
    private Context context;

    /**
     * Kept by reference. A null list shows as zero rows.
     */
    private List<DataItemKonsultasi> dataItemList;

    public AdapterKonsultasiProses(List<DataItemKonsultasi> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.app_list_item_konsultasi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String id = dataItemList.get(position).getId();
        String tgl = dataItemList.get(position).getDatetime();
        String nomor = dataItemList.get(position).getNomor();
        String telplogin = dataItemList.get(position).getTelpLogin();
        String namalogin = dataItemList.get(position).getNamaLogin();
        String emaillogin = dataItemList.get(position).getEmailLogin();
        String telpsend = dataItemList.get(position).getTelpSend();
        String namasend = dataItemList.get(position).getNamaSend();
        String emailsend = dataItemList.get(position).getEmailSend();
        final String judul = dataItemList.get(position).getJudul();
        final String isi = dataItemList.get(position).getIsi();
        String userstatus = dataItemList.get(position).getUserStatus();
        final String kategori = dataItemList.get(position).getKategori();
        String status = dataItemList.get(position).getStatus();
        final String jml = dataItemList.get(position).getJml();
        final String jmlfile = dataItemList.get(position).getJmlfile();
        String departemen = dataItemList.get(position).getDepartemen();
        final String kode = dataItemList.get(position).getKode();

        // jml and jmlfile must be non-null. Only the exact string "0" hides a view: jml "3" shows
        // the badge with text "3", while jml "0" hides it and leaves its earlier text in place.
        if (jml.equals("0")) {
            holder.tvJmlData.setVisibility(View.GONE);
        } else {
            holder.tvJmlData.setVisibility(View.VISIBLE);
            holder.tvJmlData.setText(jml);
        }

        // Visibility is set in both branches because rows are recycled. A holder that hid the
        // label for one item must show it again for the next.
        if (jmlfile.equals("0")) {
            holder.tvLampiran.setVisibility(View.GONE);
        } else {
            holder.tvLampiran.setVisibility(View.VISIBLE);
        }

        holder.tvDepartemen.setText(departemen);
        holder.tvJudul.setText(judul);
        holder.tvKategori.setText(kategori);
        holder.tvTgl.setText(tgl);

        // The listener is attached even when the label is GONE, but a gone view gets no taps, so
        // it acts only when jmlfile is not "0".
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry this row's values captured at bind time. Finishing the current
                // activity after the start removes it from the back stack.
                Intent i = new Intent(context, KonsultasiProsesLampiranActivity.class);
                i.putExtra("NOMOR_PROSES", nomor);
                i.putExtra("JUDUL_PROSES", judul);
                i.putExtra("KODE_PROSES", kode);
                context.startActivity(i);
                ((Activity) context).finish();
            }
        });


        holder.itemView.setEnabled(true);
        // The label is a descendant of the row and consumes its own click, so a tap on the label
        // does not also fire this row listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, KonsultasiProsesPilihListActivity.class);
                // These extras differ from the label's: date, category and body are passed here,
                // but the code is not.
                i.putExtra("TANGGAL_PROSES", tgl);
                i.putExtra("NOMOR_PROSES", nomor);
                i.putExtra("KATEGORI_PROSES", kategori);
                i.putExtra("JUDUL_PROSES", judul);
                i.putExtra("ISI_PROSES", isi);
                context.startActivity(i);
                ((Activity) context).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        if (dataItemList == null) {
            return 0;
        } else {
            return dataItemList.size();
        }
    }

    /**
     * Inner (non-static) holder, so each holder keeps a reference to its adapter. Its fields are
     * filled through ButterKnife.bind in the constructor.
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
