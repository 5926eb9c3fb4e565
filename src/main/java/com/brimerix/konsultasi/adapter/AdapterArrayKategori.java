/*
 * Adapts DataItemKategori items to list rows. ArrayAdapter holds the list, and getView inflates
 * list_item_kategori only when no recycled row is passed in, then sets tvKategoriView from the
 * item at that position.
 */
package com.brimerix.konsultasi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.model.DataItemKategori;

import java.util.ArrayList;

/**
 * Lists the consultation categories in the category dialog; each row shows the name in
 * tvKategoriView.
 */
public class AdapterArrayKategori extends ArrayAdapter<DataItemKategori> {

    public AdapterArrayKategori(Context context, ArrayList<DataItemKategori> list) {
        // The resource id is 0 because getView inflates its own row layout, so ArrayAdapter's
        // default view creation is not used.
        super(context, 0, list);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_kategori, parent, false);
        }
        TextView tvKategoriView = convertView.findViewById(R.id.tvKategoriView);
        tvKategoriView.setText(getItem(position).getNama());
        return convertView;
    }
}
