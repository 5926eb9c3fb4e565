/*
 * Binds DataItemKategoriCari entries to RecyclerView rows that show the category name, and turns a
 * tap into a move to PengelolaanDetailActivity. The ViewHolder binds its TextView with
 * ButterKnife. onBindViewHolder sets the text and installs a new click listener on every bind, and
 * the listener passes the category's name and description as extras. The context given to the
 * constructor inflates the rows and is the activity that finishes after a tap.
 */
package com.brimerix.konsultasi.adapter;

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
import com.brimerix.konsultasi.model.DataItemKategoriCari;
import com.brimerix.konsultasi.ui.departemen.PengelolaanDetailActivity;

import java.util.List;

/**
 * Lists the categories of department 03; tapping one opens its detail screen and closes the list.
 */
public class AdapterKategoriPengelolaan extends RecyclerView.Adapter<AdapterKategoriPengelolaan.ViewHolder> {

    /**
     * This list may be null. getItemCount then returns zero, so no row is created or bound.
     */
    private List<DataItemKategoriCari> dataItemList;
    private Context context;

    public AdapterKategoriPengelolaan(List<DataItemKategoriCari> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_item_kategori, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The values go into finals so the listener made in this bind carries exactly this
        // position's name and description.
        final String namaKategori = dataItemList.get(position).getNamaKategori();
        final String ketKategori = dataItemList.get(position).getKetKategori();

        holder.tvNamaKategori.setText(namaKategori);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The extra keys NAMA_KATEGORI and KET_KATEGORI must match those read by the
                // detail screen. The context must be an Activity, otherwise the cast before finish
                // throws ClassCastException.
                Intent intent = new Intent(context, PengelolaanDetailActivity.class);
                intent.putExtra("NAMA_KATEGORI", namaKategori);
                intent.putExtra("KET_KATEGORI", ketKategori);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // The detail screen starts the list again on back, so the list closes here.
                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        if(dataItemList == null) return 0;
        return dataItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvNamaKategori)
        TextView tvNamaKategori;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
