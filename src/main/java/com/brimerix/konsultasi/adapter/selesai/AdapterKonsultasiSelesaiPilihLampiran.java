/*
 * Lists the attachments of one item as rows showing either a Picasso-loaded image or a VideoView
 * preview, chosen by typefoto, plus a caption. Each bind shows a progress bar that is hidden once
 * the image loads or the video is prepared. Tapping a row hands the attachment's URI to another
 * app through ACTION_VIEW, and a toast reports when no app can open it.
 */
package com.brimerix.konsultasi.adapter.selesai;

import android.app.AlertDialog;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiPilihLampiran;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterKonsultasiSelesaiPilihLampiran extends RecyclerView.Adapter<AdapterKonsultasiSelesaiPilihLampiran.ViewHolder>{
    View dialogView;
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    ImageView photo;

    /**
     * May be null; getItemCount then returns 0.
     */
    private List<DataItemKonsultasiPilihLampiran> dataItemList;
    /**
     * Used for inflating rows, starting viewer apps and showing the toast.
     */
    private Context context;

    public AdapterKonsultasiSelesaiPilihLampiran(List<DataItemKonsultasiPilihLampiran> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_foto_list, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final String id             = dataItemList.get(position).getId();
        final String telp           = dataItemList.get(position).getTelp();
        final String email          = dataItemList.get(position).getEmail();
        final String nomor          = dataItemList.get(position).getNomor();
        final String nomorDetail    = dataItemList.get(position).getNomorDetail();
        final String foto           = dataItemList.get(position).getFoto();
        final String ket            = dataItemList.get(position).getKet();
        final String ketfull        = dataItemList.get(position).getKetfull();
        final String typefoto       = dataItemList.get(position).getTypefoto();

        // Shown on every bind; it stays visible if the image fails to load or if typefoto is
        // neither "image" nor "video".
        holder.progress.setVisibility(View.VISIBLE);
        // typefoto is compared as text, so a null value throws here; any other value changes
        // neither media view.
        if(typefoto.equals("image")) {
            // Picasso loads the image asynchronously and calls back on the main thread; onError
            // leaves the progress bar showing.
            Picasso.get().load(foto).into(holder.ivFotoUpload, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress.setVisibility(View.GONE);
                }
                @Override
                public void onError(Exception e) {}
            });
            holder.ivFotoUpload.setVisibility(View.VISIBLE);
            holder.vvVideoRecord.setVisibility(View.GONE);
            // The small icon marks the row type: the foto drawable for images and the video
            // drawable for videos.
            holder.ivTypeImage.setImageResource(R.drawable.foto);
        } else if(typefoto.equals("video")) {
            // The same foto string is used as the video path or URL that the VideoView prepares.
            holder.vvVideoRecord.setVideoPath(foto);
            holder.vvVideoRecord.setVisibility(View.VISIBLE);
            holder.ivFotoUpload.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.video);
            // Preparation is asynchronous, so the progress bar is hidden only once the player
            // reports it is ready.
            holder.vvVideoRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Seeking 1 ms in makes the view draw a frame without starting playback, so
                    // the row shows a still preview.
                    holder.vvVideoRecord.seekTo(1);
                    holder.progress.setVisibility(View.GONE);
                }
            });
        }

        // Shows the short ket text; ketfull is read but not displayed.
        holder.tvKetFotoUpload.setText(ket);

        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(typefoto.equals("image")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The MIME type is fixed by typefoto rather than read from the file, and
                        // it decides which apps the system offers.
                        intent.setDataAndType( Uri.parse(foto) ,"image/jpg");
                        // With no app that handles the intent, a toast says so.
                        context.startActivity(intent);
                    } else if(typefoto.equals("video")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType( Uri.parse(foto) ,"video/mp4");
                        context.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    // Reached when startActivity throws ActivityNotFoundException for either media
                    // type.
                    Toast.makeText(context, "Tidak ada aplikasi untuk membuka lampiran", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list so RecyclerView shows no rows.
        return dataItemList == null ? 0 : dataItemList.size();
    }

    /**
     * Static nested class, so a holder keeps no reference to its adapter; the package-private
     * fields are filled by the generated binding.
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
            // Fills the annotated views through the generated binding and throws if any id is
            // missing from item_foto_list.
            ButterKnife.bind(this, itemView);
        }
    }
}
