/*
 * Lists selectable consultation items in the same row layout as the process list and shows the
 * login name, note and date of each entry in dataItemList. Binding only sets these three texts and
 * attaches click listeners that take no action. The visibility of tvLampiran is never changed
 * here, so it stays as the layout defines it.
 */
package com.brimerix.konsultasi.adapter.proses;

import android.content.Context;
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

import java.util.List;

public class AdapterKonsultasiProsesPilih extends RecyclerView.Adapter<AdapterKonsultasiProsesPilih.ViewHolder> {
    private Context context;
    /**
     * A null list shows as zero rows through getItemCount; the list is stored by reference.
     */
    private List<DataItemKonsultasiPilih> dataItemList;

    public AdapterKonsultasiProsesPilih(List<DataItemKonsultasiPilih> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This adapter reuses app_list_item_konsultasi_list, so that layout must hold the four ids
        // the ViewHolder binds.
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_item_konsultasi_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final String id = dataItemList.get(position).getId();
        final String datetime = dataItemList.get(position).getDatetime();
        final String nomor = dataItemList.get(position).getNomor();
        final String nomor_detail = dataItemList.get(position).getNomorDetail();
        final String telp_login = dataItemList.get(position).getTelpLogin();
        final String nama_login = dataItemList.get(position).getNamaLogin();
        final String email_login = dataItemList.get(position).getEmailLogin();
        final String telp_send = dataItemList.get(position).getTelpSend();
        final String nama_send = dataItemList.get(position).getNamaSend();
        final String email_send = dataItemList.get(position).getEmailSend();
        final String judul = dataItemList.get(position).getJudul();
        final String isi = dataItemList.get(position).getIsi();
        final String kategori = dataItemList.get(position).getKategori();
        final String ket = dataItemList.get(position).getKet();
        final String jml = dataItemList.get(position).getJml();

        // As in the process list, tvNamaSend shows nama_login rather than nama_send.
        holder.tvNamaSend.setText(nama_login);
        holder.tvKet.setText(ket);
        holder.tvTgl.setText(datetime);

        holder.tvLampiran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The row stays enabled, and its listener takes no action.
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
            // Fills the four @BindView fields from the row view before onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }
}
