/*
 * Shows attachments as rows that each hold an image, loaded with Picasso, or a video in a
 * VideoView, with its caption below. typefoto picks the branch: "image" loads foto into
 * ivFotoUpload and "video" sets foto as the VideoView path. A progress bar is shown at bind time
 * and hidden when the image loads or the video is prepared. Tapping a row opens a dialog with one
 * option, which hands the file to another app through ACTION_VIEW.
 */
package com.brimerix.konsultasi.adapter.proses;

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

public class AdapterKonsultasiProsesPilihLampiran extends RecyclerView.Adapter<AdapterKonsultasiProsesPilihLampiran.ViewHolder> {

    /**
     * This context inflates rows, builds the dialog, shows the toast and starts the viewer
     * activity.
     */
    private Context context;
    private List<DataItemKonsultasiPilihLampiran> dataItemList;
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;
    ImageView photo;

    public AdapterKonsultasiProsesPilihLampiran(List<DataItemKonsultasiPilihLampiran> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows come from item_foto_list, which must hold the five ids the ViewHolder binds.
        View view = LayoutInflater.from(context).inflate(R.layout.item_foto_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final String id = dataItemList.get(position).getId();
        final String telp = dataItemList.get(position).getTelp();
        final String email = dataItemList.get(position).getEmail();
        final String nomor = dataItemList.get(position).getNomor();
        final String nomor_detail = dataItemList.get(position).getNomorDetail();
        final String foto = dataItemList.get(position).getFoto();
        final String ket = dataItemList.get(position).getKet();
        final String ketfull = dataItemList.get(position).getKetfull();
        final String typefoto = dataItemList.get(position).getTypefoto();

        // The spinner is shown on every bind because a recycled holder may have hidden it for an
        // earlier item.
        holder.progress.setVisibility(View.VISIBLE);
        // The match is exact and case-sensitive; a typefoto that is neither "image" nor "video"
        // leaves both media views as the recycled holder had them and leaves the spinner visible.
        if (typefoto.equals("image")){
            // Picasso loads asynchronously, and onSuccess runs later to hide the spinner. The
            // anonymous callback can use holder because the parameter is effectively final.
            Picasso.get().load(foto).into(holder.ivFotoUpload, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
            // Each branch sets both visibilities, so a recycled holder that last showed a video
            // now shows only the image view.
            holder.ivFotoUpload.setVisibility(View.VISIBLE);
            holder.vvVideoRecord.setVisibility(View.GONE);
            // ivTypeImage shows a badge for the kind of media.
            holder.ivTypeImage.setImageResource(R.drawable.foto);
        }else if (typefoto.equals("video")){
            // foto is passed as a path string; the spinner stays until the player reports it is
            // prepared.
            holder.vvVideoRecord.setVideoPath(foto);
            holder.vvVideoRecord.setVisibility(View.VISIBLE);
            holder.ivFotoUpload.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.video);
            holder.vvVideoRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Seeking to 1 ms after preparation moves the video to its start so a still
                    // frame is drawn, and then the spinner is hidden.
                    holder.vvVideoRecord.seekTo(1);
                    holder.progress.setVisibility(View.GONE);
                }
            });
        }


        // The short caption ket is shown under the media.
        holder.tvKetFotoUpload.setText(ket);


        holder.itemView.setEnabled(true);
        // Each tap builds a new dialog with ket as its title.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] lampiran = {"Layar Penuh"};
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(ket);
                builder.setItems(lampiran, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen label is compared rather than the index, so the check stays
                        // correct if more options are added to lampiran.
                        if ("Layar Penuh".equals(lampiran[which])) {
                            try {
                                if (typefoto.equals("image")){
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    // MIME types are fixed as image/jpg and video/mp4 whatever the
                                    // file really is; with no app to handle the intent, a toast
                                    // says so.
                                    i.setDataAndType(Uri.parse(foto), "image/jpg");
                                    context.startActivity(i);

                                }else if (typefoto.equals("video")){
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setDataAndType(Uri.parse(foto), "video/mp4");
                                    context.startActivity(i);
                                }
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "Tidak ada aplikasi untuk membuka lampiran", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });
                // The builder is created and shown on each click, so no dialog is kept between
                // taps.
                builder.show();

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return dataItemList == null ? 0 : dataItemList.size();
    }

    /**
     * Because this holder is static, it keeps no reference to the adapter instance.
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

        public ViewHolder(@NonNull View view) {
            super(view);
            // Fills the five @BindView fields from the row view before onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }
}
