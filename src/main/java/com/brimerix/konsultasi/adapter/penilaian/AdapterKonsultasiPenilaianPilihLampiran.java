/*
 * Fills a RecyclerView with attachment rows built from item_foto_list, one for each
 * DataItemKonsultasiPilihLampiran item. onCreateViewHolder inflates a row, and the ViewHolder gets
 * its views through ButterKnife. onBindViewHolder then reads the item at the position and uses its
 * type string to choose the preview: a Picasso image load or a paused video. It also sets the
 * caption and makes a tap hand the file URI to another app through an ACTION_VIEW intent. All rows
 * share the list and context given to the constructor, and every bind reads them.
 */
package com.brimerix.konsultasi.adapter.penilaian;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiPilihLampiran;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterKonsultasiPenilaianPilihLampiran extends RecyclerView.Adapter<AdapterKonsultasiPenilaianPilihLampiran.ViewHolder> {
    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;
    ImageView photo;

    /**
     * Kept by reference, not copied. It may be null, which getItemCount reports as zero rows.
     */
    private List<DataItemKonsultasiPilihLampiran> dataItemList;
    /**
     * Used to inflate rows, to start the viewer activity and to show the toast.
     */
    private Context context;

    public AdapterKonsultasiPenilaianPilihLampiran(List<DataItemKonsultasiPilihLampiran> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_foto_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String id = dataItemList.get(position).getId();
        String telp = dataItemList.get(position).getTelp();
        String email = dataItemList.get(position).getEmail();
        String nomor = dataItemList.get(position).getNomor();
        String nomordetail = dataItemList.get(position).getNomorDetail();
        final String foto = dataItemList.get(position).getFoto();
        String ket = dataItemList.get(position).getKet();
        String ketfull = dataItemList.get(position).getKetfull();
        final String typefoto = dataItemList.get(position).getTypefoto();


        // The spinner is shown on every bind because a recycled holder may have hidden it for an
        // earlier item. The load or prepare callback below hides it again.
        holder.progress.setVisibility(View.VISIBLE);
        // typefoto must be non-null here. Any value other than "image" or "video" skips both
        // branches, so the spinner stays visible and the media views keep whatever visibility the
        // recycled holder had.
        if (typefoto.equals("image")) {

            Picasso.get().load(foto).into(holder.ivFotoUpload, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress.setVisibility(View.GONE);
                }

                // A failed load changes nothing, so the spinner keeps showing over the image view.
                @Override
                public void onError(Exception e) {

                }
            });
            // Both media views get their visibility in each branch because holders are reused
            // across image and video items.
            holder.ivFotoUpload.setVisibility(View.VISIBLE);
            holder.vvVideoRecord.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.foto);
        } else if (typefoto.equals("video")) {
            holder.vvVideoRecord.setVideoPath(foto);
            holder.vvVideoRecord.setVisibility(View.VISIBLE);
            holder.ivFotoUpload.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.video);
            holder.vvVideoRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Seeking to 1 ms without calling start leaves the player paused there, so the
                    // row shows that frame as a still preview.
                    holder.vvVideoRecord.seekTo(1);

                    holder.progress.setVisibility(View.GONE);
                }
            });


        }

        holder.tvKetFotoUpload.setText(ket);

        // The whole row is the tap target. foto and typefoto are final captures, so the listener
        // acts on the item bound now, not on one bound to this holder later.
        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The URI is parsed straight from foto, and each branch sets a fixed MIME type
                    // rather than one read from the file.
                    if (typefoto.equals("image")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(foto), "image/jpg");
                        // A toast says so if no installed app handles this URI and type.
                        context.startActivity(intent);
                    } else if (typefoto.equals("video")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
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
        // A null list gives zero rows, so RecyclerView asks onBindViewHolder for no position.
        if (dataItemList == null) {
            return 0;
        } else {
            return dataItemList.size();
        }
    }

    /**
     * Static nested holder. Its five fields are filled by the generated binding class when the
     * constructor calls ButterKnife.bind.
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
            // bind returns an Unbinder, which this constructor does not keep.
            ButterKnife.bind(this, itemView);
        }
    }
}
