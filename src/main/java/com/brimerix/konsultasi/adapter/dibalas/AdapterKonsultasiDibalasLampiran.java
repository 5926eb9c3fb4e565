/*
 * Shows the attachments of a reply as rows that hold either an image or a video, chosen by each
 * record's typefoto string. Binding first shows the progress bar, then either loads the image with
 * Picasso or points the VideoView at the path, and the load or prepare callback hides the progress
 * bar. A row tap hands the same path to whatever app handles ACTION_VIEW for the matching MIME
 * type, with a toast when none is installed. Unlike the other two adapters, this one does not
 * finish the hosting screen on a tap, so its context is never cast to Activity.
 */
package com.brimerix.konsultasi.adapter.dibalas;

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

public class AdapterKonsultasiDibalasLampiran extends RecyclerView.Adapter<AdapterKonsultasiDibalasLampiran.ViewHolder> {

    /**
     * Kept by reference; only get and size are called on it.
     */
    private List<DataItemKonsultasiLampiran> dataItemList;
    private Context context;

    /**
     * ivTypeImage marks the kind of attachment with a drawable, separate from the two preview
     * views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivFotoUpload)
        ImageView ivFotoUpload;
        @BindView(R.id.vvVideoRecord)
        VideoView vvVideoRecord;
        @BindView(R.id.tvKetFotoUpload)
        TextView tvKetFotoUpload;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.ivTypeImage)
        ImageView ivTypeImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public AdapterKonsultasiDibalasLampiran(List<DataItemKonsultasiLampiran> dataItems, Context context) {
        this.dataItemList = dataItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_foto_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final String id         =   dataItemList.get(position).getId();
        final String telp       =   dataItemList.get(position).getTelp();
        final String email      =   dataItemList.get(position).getEmail();
        final String nomor      =   dataItemList.get(position).getNomor();
        final String nomorDetail=   dataItemList.get(position).getNomorDetail();
        final String foto       =   dataItemList.get(position).getFoto();
        final String ket        =   dataItemList.get(position).getKet();
        final String ketfull    =   dataItemList.get(position).getKetfull();
        final String typefoto   =   dataItemList.get(position).getTypefoto();

        // Shown first on every bind; only the callbacks below hide it again.
        holder.progress.setVisibility(View.VISIBLE);
        // typefoto must be non-null, and the match is case-sensitive, so "Image" takes neither
        // branch. Any value other than "image" or "video" leaves the progress bar visible and both
        // preview views with whatever visibility the reused holder had.
        if(typefoto.equals("image")){
            Picasso.get()
                    .load(foto)
                    .into(holder.ivFotoUpload, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress.setVisibility(View.GONE);
                        }
                        @Override
                        public void onError(Exception e) {}
                    });
            // These two calls swap which preview shows, since a reused holder may last have
            // displayed a video.
            holder.ivFotoUpload.setVisibility(View.VISIBLE);
            holder.vvVideoRecord.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.foto);
        }
        else if(typefoto.equals("video")){
            // Only the path is set here; nothing starts playback.
            holder.vvVideoRecord.setVideoPath(foto);
            holder.vvVideoRecord.setVisibility(View.VISIBLE);
            holder.ivFotoUpload.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.video);
            // Runs once the media is prepared; the seek and the hiding of the spinner wait until
            // then.
            holder.vvVideoRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try{
                        // Seeks to 1 ms without starting playback. Any exception is printed, and
                        // the spinner is hidden afterwards either way.
                        holder.vvVideoRecord.seekTo( 1 );
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    holder.progress.setVisibility(View.GONE);
                }
            });
        }

        holder.tvKetFotoUpload.setText(ket);

        holder.itemView.setEnabled(true);
        // Each bind replaces the listener, so the captured typefoto and foto belong to the record
        // at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(typefoto.equals("image")){
                        Intent photoIntent = new Intent(Intent.ACTION_VIEW);
                        // Without a matching viewer app, a toast says so.
                        photoIntent.setDataAndType(Uri.parse(foto),"image/jpg");
                        // The viewer app receives foto, parsed as a Uri, as the data with the MIME
                        // type image/jpg.
                        context.startActivity(photoIntent);
                    }
                    else if(typefoto.equals("video")){
                        Intent videoIntent = new Intent(Intent.ACTION_VIEW);
                        videoIntent.setDataAndType(Uri.parse(foto),"video/mp4");
                        context.startActivity(videoIntent);
                    }
                } catch (ActivityNotFoundException e) {
                    // Only a missing handler is caught; any other exception from startActivity
                    // propagates.
                    Toast.makeText(context, "Tidak ada aplikasi untuk membuka lampiran", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return dataItemList == null ? 0 : dataItemList.size();
    }

}
