/*
 * Feeds SliderData image values to an auto image slider and turns a tap into a news detail screen.
 * onCreateViewHolder inflates slider_layout, and the holder caches its ImageView once.
 * onBindViewHolder loads the image with Picasso and attaches a listener. At tap time, that
 * listener reads four news entries from SessionBerita and passes the tapped position's title,
 * image, body and date as extras. getCount follows the banner list, while the news table always
 * has four rows, so slide positions and stored news share the same indices.
 */
package com.brimerix.konsultasi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.help.SessionBerita;
import com.brimerix.konsultasi.model.SliderData;
import com.brimerix.konsultasi.ui.BeritaDetailActivity;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the home banners in the slider; a tap on slide i opens news item i from SessionBerita.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterViewHolder> {

    private final ArrayList<SliderData> mSliderItems;
    /**
     * This must be an Activity, since a tap casts it to finish the home screen.
     */
    private Context context;

    public SliderAdapter(Context context, ArrayList<SliderData> sliderDataArrayList) {
        this.context = context;
        this.mSliderItems = sliderDataArrayList;
    }

    @Override
    public SliderAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.slider_layout, parent, false);
        return new SliderAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderAdapterViewHolder viewHolder, final int position) {
        // The banner value is loaded as it was stored; a null one shows the placeholder.
        Picasso.get().load(mSliderItems.get(position).getImgUrl()).placeholder(R.drawable.placeholder).into(viewHolder.imageViewBackground);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionBerita berita = new SessionBerita(context);
                // The table is rebuilt on each tap, so it reflects whatever SessionBerita holds at
                // that moment. Rows follow SATU, DUA, TIGA, EMPAT, and columns hold title, image,
                // body and date. For example, tapping slide 2 sends the TIGA row, while a position
                // of 4 or more would throw ArrayIndexOutOfBoundsException.
                String[][] data = {
                        {berita.getSATU_BERITA_JUDUL(), berita.getSATU_BERITA_GAMBAR(), berita.getSATU_BERITA_ISI(), berita.getSATU_BERITA_TGL()},
                        {berita.getDUA_BERITA_JUDUL(), berita.getDUA_BERITA_GAMBAR(), berita.getDUA_BERITA_ISI(), berita.getDUA_BERITA_TGL()},
                        {berita.getTIGA_BERITA_JUDUL(), berita.getTIGA_BERITA_GAMBAR(), berita.getTIGA_BERITA_ISI(), berita.getTIGA_BERITA_TGL()},
                        {berita.getEMPAT_BERITA_JUDUL(), berita.getEMPAT_BERITA_GAMBAR(), berita.getEMPAT_BERITA_ISI(), berita.getEMPAT_BERITA_TGL()}};
                Intent intent = new Intent(context, BeritaDetailActivity.class);
                intent.putExtra("DATA_JUDUL", data[position][0]);
                intent.putExtra("DATA_GAMBAR", data[position][1]);
                intent.putExtra("DATA_ISI", data[position][2]);
                intent.putExtra("DATA_TANGGAL", data[position][3]);
                context.startActivity(intent);
                // BeritaDetailActivity starts MainActivity again on back, so the home screen closes.
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getCount() {
        // The slide count comes from the banner list, not from the four-row news table.
        return mSliderItems.size();
    }

    static class SliderAdapterViewHolder extends SliderViewAdapter.ViewHolder {
        ImageView imageViewBackground;

        public SliderAdapterViewHolder(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.ivSlider);
        }
    }
}
