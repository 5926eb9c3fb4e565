/*
 * RecyclerView adapter that shows one row per DataItemKonsultasiPilih. onCreateViewHolder inflates
 * the row layout, and the ViewHolder binds its four views through ButterKnife. onBindViewHolder
 * puts the item's login name, note and date into those views. Tapping the attachment text starts
 * KonsultasiBaruPilihLampiranActivity with the item's number, detail number, note and a tab value
 * of "0", then finishes the hosting screen. All methods share the list and context given to the
 * constructor.
 */
package com.brimerix.konsultasi.adapter.baru;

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
import com.brimerix.konsultasi.ui.baru.KonsultasiBaruPilihLampiranActivity;

import java.util.List;

public class AdapterKonsultasiBaruPilih extends RecyclerView.Adapter<AdapterKonsultasiBaruPilih.ViewHolder> {
    /**
     * The attachment click casts this to Activity, so any other kind of Context throws
     * ClassCastException on the tap, after startActivity has already been called.
     */
    private Context context;
    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is never asked to read it.
     */
    private List<DataItemKonsultasiPilih> dataItemList;

    public AdapterKonsultasiBaruPilih(List<DataItemKonsultasiPilih> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This statement is responsible for inflating our custom layout
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_item_konsultasi_list, parent, false);
        // Passing the parent with attachToRoot false gives the row correct layout params and
        // leaves attaching it to the RecyclerView.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The values are held in locals that are never reassigned, which lets the anonymous click
        // listener below capture nomor, nomor_detail and ket.
        String id = dataItemList.get(position).getId();
        String datetime = dataItemList.get(position).getDatetime();
        String nomor = dataItemList.get(position).getNomor();
        String nomor_detail = dataItemList.get(position).getNomorDetail();
        String telp_login = dataItemList.get(position).getTelpLogin();
        String nama_login = dataItemList.get(position).getNamaLogin();
        String email_login = dataItemList.get(position).getEmailLogin();
        String telp_send = dataItemList.get(position).getTelpSend();
        String nama_send = dataItemList.get(position).getNamaSend();
        String email_send = dataItemList.get(position).getEmailSend();
        String judul = dataItemList.get(position).getJudul();
        String isi = dataItemList.get(position).getIsi();
        String kategori = dataItemList.get(position).getKategori();
        String ket = dataItemList.get(position).getKet();
        String jml = dataItemList.get(position).getJml();

        // The name view shows nama_login, not nama_send.
        holder.tvNamaSend.setText(nama_login);
        holder.tvKet.setText(ket);
        holder.tvTgl.setText(datetime);
        // A new listener is set on every bind, so a recycled holder always launches with the
        // values of the item now at this position.
        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // go to next activity
                Intent intent = new Intent(context, KonsultasiBaruPilihLampiranActivity.class);
                intent.putExtra("NOMOR_BARU", nomor);
                intent.putExtra("NOMOR_DETAIL_BARU", nomor_detail);
                intent.putExtra("KET_BARU", ket);
                // The tab value is passed as the String "0", not as an int extra, so the receiving
                // screen has to read it as a String.
                intent.putExtra("TABVIEW", "0");
                // The new screen is started before the current Activity is finished, so pressing
                // back from the new screen does not return to this list.
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });

        // An empty listener keeps the whole row enabled and clickable, but tapping it does
        // nothing; only the attachment text navigates.
        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException from size().
        if(dataItemList==null){
            return 0;
        }

        return dataItemList.size();
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills the four annotated fields from the row view, and every id must exist in the inflated
     * layout.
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
            ButterKnife.bind(this,itemView);
        }
    }
}
