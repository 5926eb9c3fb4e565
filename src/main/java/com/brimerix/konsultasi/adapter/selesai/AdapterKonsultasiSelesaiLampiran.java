/*
 * Lists the attachments of a finished consultation, each shown as an image or a video with its
 * caption. onBindViewHolder picks the media view from the item's typefoto and shows a progress bar
 * until the media is ready. It also sets a row click that passes the file's address to another app
 * through ACTION_VIEW. Only the values "image" and "video" are handled. typefoto must not be null,
 * because equals is called on it.
 */
package com.brimerix.konsultasi.adapter.selesai;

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
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiLampiran;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterKonsultasiSelesaiLampiran extends RecyclerView.Adapter<AdapterKonsultasiSelesaiLampiran.ViewHolder> {

    /**
     * Used to inflate rows and to start the viewer app.
     */
    private Context context;
    private List<DataItemKonsultasiLampiran> dataItemList;

    public AdapterKonsultasiSelesaiLampiran(List<DataItemKonsultasiLampiran> dataItemList, Context context){
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_foto_list,parent,false);
        return new AdapterKonsultasiSelesaiLampiran.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        String id = dataItemList.get(position).getId();
        String telp = dataItemList.get(position).getTelp();
        String email = dataItemList.get(position).getEmail();
        String nomor = dataItemList.get(position).getNomor();
        String nomordetail = dataItemList.get(position).getNomorDetail();
        final String foto = dataItemList.get(position).getFoto();
        String ket = dataItemList.get(position).getKet();
        String ketfull = dataItemList.get(position).getKetfull();
        final String typefoto = dataItemList.get(position).getTypefoto();

        // The spinner is shown on every bind; the image or video callback hides it once the
        // content is ready.
        holder.progress.setVisibility(View.VISIBLE);
        // Images load asynchronously through Picasso into ivFotoUpload, and onSuccess hides the
        // spinner.
        if(typefoto.equals("image")){
            Picasso.get().load(foto).into(holder.ivFotoUpload, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
            // The image view is shown and the video view hidden, so a recycled row that last held
            // a video displays correctly; the type icon switches to the photo drawable.
            holder.ivFotoUpload.setVisibility(View.VISIBLE);
            holder.vvVideoRecord.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.foto);

        }else if(typefoto.equals("video")){
            // For videos, the path is set on the VideoView, the image view is hidden and the type
            // icon switches to the video drawable.
            holder.vvVideoRecord.setVideoPath(foto);
            holder.vvVideoRecord.setVisibility(View.VISIBLE);
            holder.ivFotoUpload.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.video);

            // Runs once the video is prepared. Seeking to 1 ms renders a still frame without
            // starting playback, and then the spinner is hidden.
            holder.vvVideoRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    holder.vvVideoRecord.seekTo( 1 );
                    holder.progress.setVisibility(View.GONE);
                }
            });
        }

        // Shows the short caption ket under the media.
        holder.tvKetFotoUpload.setText(ket);
        holder.itemView.setEnabled(true);
        // Tapping a row opens the file's address with "image/jpg" or "video/mp4" as the MIME type,
        // chosen from typefoto.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the file in any app that handles the given MIME type; a toast says so if
                // no app can handle it.
                try {
                    if(typefoto.equals("image")){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(foto),"image/jpg");
                        context.startActivity(intent);
                    }else if(typefoto.equals("video")){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(foto),"video/mp4");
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
        // A null list counts as empty, so the list shows no rows.
        return dataItemList == null ? 0 : dataItemList.size();
    }

    /**
     * Holds one attachment row's views, filled through ButterKnife.bind.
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
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
