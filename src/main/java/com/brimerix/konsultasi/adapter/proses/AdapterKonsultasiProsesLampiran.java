/*
 * Shows the attachments of a consultation as rows of item_foto_list built from
 * DataItemKonsultasiLampiran items. The row logic matches the penilaian attachment adapter. Each
 * bind picks the preview by the item's type string: a Picasso image load for "image" or a paused
 * VideoView for "video". A progress bar shows until that load finishes. The bind also sets the
 * caption and makes the row open the file in another app through an ACTION_VIEW intent with a
 * fixed MIME type.
 */
package com.brimerix.konsultasi.adapter.proses;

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

public class AdapterKonsultasiProsesLampiran extends RecyclerView.Adapter<AdapterKonsultasiProsesLampiran.ViewHolder> {
    /**
     * Used for inflation, for starting the viewer intent and for the toast.
     */
    private Context context;

    /**
     * Held by reference, and null counts as an empty list.
     */
    private List<DataItemKonsultasiLampiran> dataItemList;

    public AdapterKonsultasiProsesLampiran(List<DataItemKonsultasiLampiran> dataItemList, Context context) {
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


        // Reset to visible first, since a recycled holder may still have a hidden spinner from its
        // last item.
        holder.progress.setVisibility(View.VISIBLE);
        // typefoto must not be null. For a value such as "audio" neither branch runs, so the
        // spinner stays and the two media views keep the visibility left from the holder's
        // previous item.
        if (typefoto.equals("image")) {

            // Picasso loads asynchronously. onSuccess hides the spinner, while onError leaves it
            // showing.
            Picasso.get().load(foto).into(holder.ivFotoUpload, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
            // Both media views are set in each branch because holders are reused between image and
            // video items.
            holder.ivFotoUpload.setVisibility(View.VISIBLE);
            holder.vvVideoRecord.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.foto);
        } else if (typefoto.equals("video")) {
            holder.vvVideoRecord.setVideoPath(foto);
            holder.vvVideoRecord.setVisibility(View.VISIBLE);
            holder.ivFotoUpload.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.video);
            // Preparing the video source completes later. Only then is the spinner hidden and the
            // frame at 1 ms shown, without starting playback.
            holder.vvVideoRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    holder.vvVideoRecord.seekTo(1);

                    holder.progress.setVisibility(View.GONE);
                }
            });


        }

        holder.tvKetFotoUpload.setText(ket);

        holder.itemView.setEnabled(true);
        // foto and typefoto are final locals, so each listener keeps the values of the item it was
        // bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (typefoto.equals("image")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Opens with a fixed "image/jpg" type; with no matching app installed a
                        // toast says so.
                        intent.setDataAndType(Uri.parse(foto), "image/jpg");
                        context.startActivity(intent);
                    } else if (typefoto.equals("video")) {
                        // Videos are sent with a fixed "video/mp4" type whatever the file's real
                        // format. The catch below covers both branches.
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
        if (dataItemList == null) {
            return 0;
        } else {
            return dataItemList.size();
        }
    }

    /**
     * Non-static holder, filled by the generated binding when ButterKnife.bind runs in the
     * constructor. The returned Unbinder is not kept.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
