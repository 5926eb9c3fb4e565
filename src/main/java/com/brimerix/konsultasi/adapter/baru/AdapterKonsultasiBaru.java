/*
 * Shows consultation records as RecyclerView rows and turns taps into navigation to other screens.
 * Each row is inflated from app_list_item_konsultasi, and the ViewHolder binds its TextViews
 * through ButterKnife. onBindViewHolder then fills them from the DataItemKonsultasi at that
 * position. Tapping the attachment label opens KonsultasiBaruLampiranActivity, and tapping
 * elsewhere on the row opens KonsultasiBaruPilihListActivity. Both pass the record's fields as
 * string extras and then finish the hosting activity.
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
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasi;
import com.brimerix.konsultasi.ui.baru.KonsultasiBaruLampiranActivity;
import com.brimerix.konsultasi.ui.baru.KonsultasiBaruPilihListActivity;

import java.util.List;

public class AdapterKonsultasiBaru extends RecyclerView.Adapter<AdapterKonsultasiBaru.ViewHolder> {

    /**
     * The reference passed in is kept rather than copied, so changes made through the caller's
     * list reach the rows only after the adapter is notified.
     */
    private List<DataItemKonsultasi> dataItemList;
    /**
     * Used to inflate rows and start activities; both click handlers cast it to Activity, so it
     * must be an Activity or a tap throws ClassCastException.
     */
    private Context context;

    public AdapterKonsultasiBaru(List<DataItemKonsultasi> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, since RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_item_konsultasi, parent, false);
        ViewHolder viewHolder = new AdapterKonsultasiBaru.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String id = dataItemList.get(position).getId();
        final String datetime = dataItemList.get(position).getDatetime();
        final String nomor = dataItemList.get(position).getNomor();
        final String telpLogin = dataItemList.get(position).getTelpLogin();
        final String namaLogin = dataItemList.get(position).getNamaLogin();
        final String emailLogin = dataItemList.get(position).getEmailLogin();
        final String telpSend = dataItemList.get(position).getTelpSend();
        final String namaSend = dataItemList.get(position).getNamaSend();
        final String emailSend = dataItemList.get(position).getEmailSend();
        final String judul = dataItemList.get(position).getJudul();
        final String isi = dataItemList.get(position).getIsi();
        final String userStatus = dataItemList.get(position).getUserStatus();
        final String kategori = dataItemList.get(position).getKategori();
        final String status = dataItemList.get(position).getStatus();
        final String jml = dataItemList.get(position).getJml();
        final String jmlfile = dataItemList.get(position).getJmlfile();
        final String departemen = dataItemList.get(position).getDepartemen();
        final String kode = dataItemList.get(position).getKode();

        // jml is compared as a string: only exactly "0" hides the count badge, and any other
        // value, such as "3" or "00", is shown as text. A null jml throws NullPointerException.
        // Rows are recycled, so both branches set visibility explicitly; otherwise a badge hidden
        // for an earlier row would stay hidden.
        if (jml.equals("0")){
            holder.tvJmlData.setVisibility(View.GONE);
        } else {
            holder.tvJmlData.setVisibility(View.VISIBLE);
            holder.tvJmlData.setText(jml);
        }

        // Same string rule for attachments: "0" hides the label, and any other count shows it
        // without changing its text, so it keeps the text from the layout.
        if(jmlfile.equals("0")){
            holder.tvLampiran.setVisibility(View.GONE);
        } else {
            holder.tvLampiran.setVisibility(View.VISIBLE);

        }

        // These four setText calls run on every bind, so a recycled row never keeps the previous
        // record's text.
        holder.tvDepartemen.setText(departemen);
        holder.tvJudul.setText(judul);
        holder.tvKategori.setText(kategori);
        holder.tvTgl.setText(datetime);
        // Each bind replaces the listener from the row's previous record, and the final locals
        // captured here fix nomor, judul and kode to this position at bind time.
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, KonsultasiBaruLampiranActivity.class);
                intent.putExtra("NOMOR_BARU",nomor);
                intent.putExtra("JUDUL_BARU",judul);
                intent.putExtra("KODE_BARU",kode);
                // Starting the next screen and then finishing the current one takes this list off
                // the back stack, so Back from the target screen does not return here.
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });


        // Re-enabling keeps a recycled row able to receive the click set below.
        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path sends date, number, category, title and body, while the attachment
                // path sends number, title and code. The receiving screens look these keys up by
                // name, so the strings must match on both sides.
                Intent intent=new Intent(context, KonsultasiBaruPilihListActivity.class);
                intent.putExtra("TANGGAL_BARU",datetime);
                intent.putExtra("NOMOR_BARU",nomor);
                intent.putExtra("KATEGORI_BARU",kategori);
                intent.putExtra("JUDUL_BARU",judul);
                intent.putExtra("ISI_BARU",isi);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing, and an empty list also gives zero.
        return dataItemList == null ? 0 : dataItemList.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     * ButterKnife.bind in the constructor fills the annotated fields from itemView through the
     * matching binding class.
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
