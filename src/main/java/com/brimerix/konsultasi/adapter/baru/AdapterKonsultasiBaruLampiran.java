/*
 * Shows a consultation's attachments as rows that preview either a picture or a video and open the
 * file in an external app when tapped. onBindViewHolder branches on typefoto. "image" loads the
 * path with Picasso into an ImageView, and "video" hands it to a VideoView and waits for it to be
 * prepared. Each branch hides the other media view and sets the type icon. A progress bar is shown
 * at the start of each bind and hidden only when the chosen preview has loaded. The click listener
 * uses the same type to choose an ACTION_VIEW intent.
 */
package com.brimerix.konsultasi.adapter.baru;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiLampiran;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterKonsultasiBaruLampiran extends RecyclerView.Adapter<AdapterKonsultasiBaruLampiran.ViewHolder> {

    /**
     * Held by reference as passed, so changes made through the caller's list appear only once the
     * adapter is notified.
     */
    private List<DataItemKonsultasiLampiran> dataItemList;
    /**
     * Used to inflate rows, to start the viewer intent and to show the toast; this adapter never
     * casts it to Activity.
     */
    private Context context;

    public AdapterKonsultasiBaruLampiran(List<DataItemKonsultasiLampiran> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_foto_list, parent, false);
        ViewHolder viewHolder = new AdapterKonsultasiBaruLampiran.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String id = dataItemList.get(position).getId();
        final String telp = dataItemList.get(position).getTelp();
        final String email = dataItemList.get(position).getEmail();
        final String nomor = dataItemList.get(position).getNomor();
        final String nomor_detail = dataItemList.get(position).getNomorDetail();
        final String foto = dataItemList.get(position).getFoto();
        final String ket = dataItemList.get(position).getKet();
        final String ketfull = dataItemList.get(position).getKetfull();
        final String typefoto = dataItemList.get(position).getTypefoto();

        // Shown on every bind because a recycled row may have had it hidden. Only the Picasso
        // success callback or the video prepared listener hides it again.
        holder.progress.setVisibility(View.VISIBLE);
        // Only "image" and "video" are handled; any other type leaves the media views and icon as
        // the recycled row had them. A null type throws.
        if (typefoto.equals("image")){
            // Picasso.get() returns the shared instance, and into() replaces any pending request
            // for the same ImageView, so a quickly recycled row does not receive an earlier row's
            // image.
            Picasso.get().load(foto).into(holder.ivFotoUpload, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress.setVisibility(View.GONE);
                }
                // A failed load changes nothing, so the progress bar stays visible and the
                // ImageView keeps whatever it showed before.
                @Override
                public void onError(Exception e) {

                }
            });
            holder.ivFotoUpload.setVisibility(View.VISIBLE);
            holder.vvVideoRecord.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.foto);
        } else if (typefoto.equals("video")) {
            // setVideoPath prepares the media asynchronously; the listener below runs once the
            // player is ready, not during this bind.
            holder.vvVideoRecord.setVideoPath(foto);
            holder.vvVideoRecord.setVisibility(View.VISIBLE);
            holder.ivFotoUpload.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.video);
            holder.vvVideoRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Seeking to the first millisecond without calling start gives the row a still
                    // frame as its preview instead of a blank view.
                    holder.vvVideoRecord.seekTo(1);
                    holder.progress.setVisibility(View.GONE);
                }
            });
        }

        // The caption is set for every type, so rows of either kind, or of an unhandled kind,
        // always show this record's ket.
        holder.tvKetFotoUpload.setText(ket);

        holder.itemView.setEnabled(true);
        // The listener captures this binding's typefoto and foto. For a type other than "image" or
        // "video", a tap starts nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (typefoto.equals("image")){
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                        // The stored path is handed to an external viewer as a URI with a fixed MIME
                        // type; without a matching app a toast says so.
                        intent.setDataAndType(Uri.parse(foto), "image/jpg");
                        context.startActivity(intent);
                    } else if(typefoto.equals("video")){
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                        // Same as the image branch, with a fixed video MIME type; a missing player
                        // app also falls through to the toast below.
                        intent.setDataAndType(Uri.parse(foto), "video/mp4");
                        context.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Tidak ada aplikasi untuk membuka lampiran", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return dataItemList == null ? 0 : dataItemList.size();
    }

    /**
     * An inner class, so it holds its adapter. ButterKnife.bind fills the five annotated views
     * from itemView and throws if any of them is missing from item_foto_list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivTypeImage)
        ImageView ivTypeImage;
        @BindView(R.id.ivFotoUpload)
        ImageView ivFotoUpload;
        @BindView(R.id.vvVideoRecord)
        VideoView vvVideoRecord;
        @BindView(R.id.tvKetFotoUpload)
        TextView tvKetFotoUpload;
        @BindView(R.id.progress)
        ProgressBar progress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
