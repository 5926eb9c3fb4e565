/*
 * RecyclerView adapter that lists a consultation's attachments. typefoto decides how each
 * DataItemKonsultasiPilihLampiran is shown: as a picture loaded from its foto URL through Picasso,
 * or as a video path loaded into a VideoView. Each row shows a progress bar until the picture
 * loads or the video is prepared, along with the caption ket and an icon for the media type.
 * Tapping a row opens a dialog titled with the caption and offering one full-screen choice. That
 * choice hands the foto URI to an installed viewer app.
 */
package com.brimerix.konsultasi.adapter.baru;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiPilihLampiran;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterKonsultasiBaruPilihLampiran extends RecyclerView.Adapter<AdapterKonsultasiBaruPilihLampiran.ViewHolder> {

    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;
    ImageView photo;
    /**
     * This context is used to inflate rows, build the dialog and start viewer apps. It is never
     * cast to Activity here.
     */
    private Context context;
    private List<DataItemKonsultasiPilihLampiran> dataItemList;

    public AdapterKonsultasiBaruPilihLampiran(List<DataItemKonsultasiPilihLampiran> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This statement is responsible for inflating our custom layout
        View view = LayoutInflater.from(context).inflate(R.layout.item_foto_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String id = dataItemList.get(position).getId();
        String telp = dataItemList.get(position).getTelp();
        String email = dataItemList.get(position).getEmail();
        String nomor = dataItemList.get(position).getNomor();
        String nomor_detail = dataItemList.get(position).getNomorDetail();
        // These are final so that the Picasso callback, the prepared listener and the click
        // listeners created below can capture them.
        final String foto = dataItemList.get(position).getFoto();
        final String ket = dataItemList.get(position).getKet();
        String ketfull = dataItemList.get(position).getKetfull();
        final String typefoto = dataItemList.get(position).getTypefoto();

        // The progress bar is shown on every bind because a recycled holder may have hidden it
        // while showing an earlier item.
        holder.progress.setVisibility(View.VISIBLE);
        // A null typefoto throws NullPointerException here. A type other than "image" or "video"
        // leaves the media views and icon as the last bind set them, and the progress bar stays
        // visible.
        if (typefoto.equals("image")) {
            // Picasso loads asynchronously. onSuccess hides the progress bar, but onError does
            // nothing, so the bar keeps showing after a failed load.
            Picasso.get().load(foto).into(holder.ivFotoUpload, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });

            // Visibility is set on every bind so that a recycled holder that last showed a video
            // now shows the picture, and the reverse in the video branch.
            holder.ivFotoUpload.setVisibility(View.VISIBLE);
            holder.vvVideoRecord.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.foto);
        } else if (typefoto.equals("video")) {
            // setVideoPath starts preparing the media, and the OnPreparedListener set below runs
            // once preparation completes.
            holder.vvVideoRecord.setVideoPath(foto);
            holder.vvVideoRecord.setVisibility(View.VISIBLE);
            holder.ivFotoUpload.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.video);

            holder.vvVideoRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Seeking to 1 ms without starting playback lets the VideoView show a still
                    // frame as a preview. The progress bar is hidden only at this point.
                    holder.vvVideoRecord.seekTo(1);
                    holder.progress.setVisibility(View.GONE);
                }
            });
        }

        holder.tvKetFotoUpload.setText(ket);
        holder.itemView.setEnabled(true);
        // The listener is rebuilt on every bind so the dialog uses the ket, foto and typefoto of
        // the item now in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a single entry, which is always 0. The label comparison below still ties
                // the branch to the entry text if more entries are added.
                final String[] lampiran = {"Layar Penuh"};
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(ket);
                builder.setItems(lampiran, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if ("Layar Penuh".equals(lampiran[which])) {
                            try {
                                if (typefoto.equals("image")) {
                                    // The MIME type is fixed as image/jpg whatever the URL's
                                    // extension, and the system picks a viewer by that type.
                                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.parse(foto), "image/jpg");
                                    // A toast says so if no installed app handles the view intent for
                                    // this URI and type.
                                    context.startActivity(intent);
                                } else if (typefoto.equals("video")) {
                                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                                    // Videos are likewise always offered as video/mp4.
                                    intent.setDataAndType(Uri.parse(foto), "video/mp4");
                                    context.startActivity(intent);
                                }
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "Tidak ada aplikasi untuk membuka lampiran", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                // Choosing the item from setItems also dismisses the dialog.
                builder.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        if (dataItemList == null) {
            return 0;
        }

        return dataItemList.size();
    }

    /**
     * This is a static nested class, so a holder keeps no adapter reference and gets all its data
     * through onBindViewHolder. ButterKnife.bind fills the five annotated fields from the row
     * view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivFotoUpload)
        ImageView ivFotoUpload;

        @BindView(R.id.ivTypeImage)
        ImageView ivTypeImage;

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
