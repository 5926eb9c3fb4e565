/*
 * Lists notifications, showing each one's heading, body text and a read or unread checkbox icon.
 * Tapping a row opens NotifikasiDetailActivity, passing all twelve of the item's fields as intent
 * extras, and then finishes the current screen. The adapter must be created with an Activity as
 * its context, because the click handler casts the context to Activity in order to finish it.
 */
package com.brimerix.konsultasi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.model.DataItemNotif;
import com.brimerix.konsultasi.ui.notifikasi.NotifikasiDetailActivity;

import java.util.List;

public class AdapterNotif extends RecyclerView.Adapter<AdapterNotif.ViewHolder> {

    private List<DataItemNotif> dataItemList;
    private Context context;

    public AdapterNotif(List<DataItemNotif> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_item_notif, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The values are final so the click listener below can capture them; each row's click
        // sends the item bound at that time.
        final String id = dataItemList.get(position).getId();
        final String judul = dataItemList.get(position).getJudul();
        final String isi = dataItemList.get(position).getIsi();
        final String nomor = dataItemList.get(position).getNomor();
        final String kategori = dataItemList.get(position).getKategori();
        final String email = dataItemList.get(position).getEmail();
        final String telp = dataItemList.get(position).getTelp();
        final String status = dataItemList.get(position).getStatus();
        final String bacaNotif = dataItemList.get(position).getBacaNotif();
        final String nama = dataItemList.get(position).getNama();
        final String title = dataItemList.get(position).getTitle();
        final String date = dataItemList.get(position).getDate();

        holder.ivCheckMessage.setVisibility(View.VISIBLE);
        holder.tvTitle.setText(judul);
        // tvDate displays the body text isi. The date value is only passed on in the intent.
        holder.tvDate.setText(isi);
        // bacaNotif must not be null. "Sudah" shows a checked box and "Belum" an empty one. Any
        // other value leaves whatever icon the recycled row last showed, or the layout's default.
        if(bacaNotif.equals("Sudah")) {
            holder.ivCheckMessage.setImageResource(R.drawable.ic_baseline_check_box_24);
        } else if (bacaNotif.equals("Belum")) {
            holder.ivCheckMessage.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
        }

        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NotifikasiDetailActivity.class);
                // These extra keys are what the detail screen reads, so a key renamed here must be
                // renamed there too.
                intent.putExtra("ID_NOTIF", id);
                intent.putExtra("JUDUL_NOTIF", judul);
                intent.putExtra("ISI_NOTIF", isi);
                intent.putExtra("NOMOR_NOTIF", nomor);
                intent.putExtra("KATEGORI_NOTIF", kategori);
                intent.putExtra("EMAIL_NOTIF", email);
                intent.putExtra("TELP_NOTIF", telp);
                intent.putExtra("TITLE_NOTIF", title);
                intent.putExtra("DATE_NOTIF", date);
                intent.putExtra("NAMA_NOTIF", nama);
                intent.putExtra("BACA_NOTIF", bacaNotif);
                intent.putExtra("STATUS_NOTIF", status);

                // setFlags replaces every flag already set, so after these three calls the intent
                // carries only NO_HISTORY and CLEAR_TOP.
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // The list screen is finished right after the detail screen starts. The cast
                // throws ClassCastException if the adapter was given a non-Activity context.
                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data is set.
        if(dataItemList == null) return 0;
        return dataItemList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through AdapterNotif$ViewHolder_ViewBinding.
     * This class is an inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivCheckMessage)
        ImageView ivCheckMessage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
