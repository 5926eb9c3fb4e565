/*
 * Feeds a RecyclerView with one row per DataItemKonsultasiList, showing a name, the date, ket and
 * ketstatus. An attachment link appears only when the item's jml is not "0". Tapping that link
 * starts KonsultasiSelesaiPilihJawabActivity with the item's fields as extras and finishes the
 * current screen. The holder's views are filled by ButterKnife through the generated binding
 * class.
 */
package com.brimerix.konsultasi.adapter.selesai;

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
import com.brimerix.konsultasi.ui.selesai.KonsultasiSelesaiPilihJawabActivity;

import java.util.List;

public class AdapterKonsultasiSelesaiList extends RecyclerView.Adapter<AdapterKonsultasiSelesaiList.ViewHolder>{
    /**
     * May be null, in which case the list shows no rows.
     */
    private List<DataItemKonsultasiList> dataItemList;
    /**
     * Used to inflate rows and start the next screen; the click handler casts it to Activity, so a
     * non-Activity context throws ClassCastException on tap.
     */
    private Context context;

    public AdapterKonsultasiSelesaiList(List<DataItemKonsultasiList> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the layout's own params apply.
        View v = LayoutInflater.from(context).inflate(R.layout.app_list_item_konsultasi_selesai, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Values are final so the anonymous click listener below can capture this row's data.
        final String id                     = dataItemList.get(position).getId();
        final String nomor                  = dataItemList.get(position).getNomor();
        final String nomor_detail           = dataItemList.get(position).getNomorDetail();
        final String datetime               = dataItemList.get(position).getDatetime();
        final String telpLogin              = dataItemList.get(position).getTelpLogin();
        final String namaLogin              = dataItemList.get(position).getNamaLogin();
        final String emailLogin             = dataItemList.get(position).getEmailLogin();
        final String telpSend               = dataItemList.get(position).getTelpSend();
        final String namaSend               = dataItemList.get(position).getNamaSend();
        final String emailSend              = dataItemList.get(position).getEmailSend();
        final String kategori               = dataItemList.get(position).getKategori();
        final String judul                  = dataItemList.get(position).getJudul();
        final String isi                    = dataItemList.get(position).getIsi();
        final String ket                    = dataItemList.get(position).getKet();
        final String jml                    = dataItemList.get(position).getJml();
        final String tampil                 = dataItemList.get(position).getTampil();
        final String ketstatus              = dataItemList.get(position).getKetstatus();

        holder.tvNamaSend.setText(namaLogin);
        holder.tvTgl.setText(datetime);
        holder.tvKet.setText(ket);
        holder.tvKetStatus.setText(ketstatus);
        // jml is compared as text, so a null jml throws here; for example "0" hides the link and
        // "3" shows it.
        if(jml.equals("0")) {
            holder.tvLampiran.setVisibility(View.GONE);
        } else {
            // Both branches set visibility because holders are reused, and a row bound earlier
            // with a hidden link would otherwise stay hidden.
            holder.tvLampiran.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind so a reused holder opens the item now at this
        // position, not the one it showed before.
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiving screen reads these extras by their exact key strings, so renaming
                // a key here breaks it.
                Intent i = new Intent(context, KonsultasiSelesaiPilihJawabActivity.class);
                i.putExtra("TANGGAL_SELESAI", datetime);
                i.putExtra("NOMOR_SELESAI", nomor);
                i.putExtra("NOMOR_DETAIL_SELESAI", nomor_detail);
                i.putExtra("KATEGORI_SELESAI", kategori);
                i.putExtra("JUDUL_SELESAI", judul);
                i.putExtra("ISI_SELESAI", isi);
                i.putExtra("KET_SELESAI", ket);
                i.putExtra("TAMPIL_SELESAI", tampil);
                // The current Activity is finished right after the start, so pressing back from
                // the new screen does not return to this list.
                context.startActivity(i);
                ((Activity) context).finish();
            }
        });

        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list so RecyclerView gets 0 rows instead of an exception.
        return dataItemList == null ? 0 : dataItemList.size();
    }

    /**
     * The fields are package-private, not private, because the generated binding class assigns
     * them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNamaSend)
        TextView tvNamaSend;
        @BindView(R.id.tvTgl)
        TextView tvTgl;
        @BindView(R.id.tvKet)
        TextView tvKet;
        @BindView(R.id.tvKetStatus)
        TextView tvKetStatus;
        @BindView(R.id.tvLampiran)
        TextView tvLampiran;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the generated ViewHolder_ViewBinding for this class and fills the annotated
            // fields; it fails if any id is absent from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
