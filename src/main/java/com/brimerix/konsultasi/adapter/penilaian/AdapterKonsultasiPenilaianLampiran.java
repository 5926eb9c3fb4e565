/*
 * Lists an item's attachments as image or video tiles with a caption and a loading spinner.
 * onBindViewHolder shows the spinner and then, when typefoto is "image", loads the URL into the
 * ImageView with Picasso; when it is "video", it sets the VideoView path. The spinner is hidden
 * from Picasso's success callback or from the video's prepared callback. A tap hands the same URL
 * to an external viewer. For any other type only the spinner and caption are set, and both media
 * views keep whatever state the recycled holder had.
 */
package com.brimerix.konsultasi.adapter.penilaian;

import android.annotation.SuppressLint;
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

public class AdapterKonsultasiPenilaianLampiran extends RecyclerView.Adapter<AdapterKonsultasiPenilaianLampiran.ViewHolder>{
    /**
     * Kept by reference; a null list gives zero rows in getItemCount.
     */
    private List<DataItemKonsultasiLampiran> dataItemList;
    private Context context;

    public AdapterKonsultasiPenilaianLampiran(List<DataItemKonsultasiLampiran> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_foto_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"CheckResult", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String id = dataItemList.get(position).getId();
        String telp = dataItemList.get(position).getTelp();
        String email = dataItemList.get(position).getEmail();
        String nomor = dataItemList.get(position).getNomor();
        String nomorDetail = dataItemList.get(position).getNomorDetail();
        String foto = dataItemList.get(position).getFoto();
        String ket = dataItemList.get(position).getKet();
        String ketfull = dataItemList.get(position).getKetfull();
        String typefoto = dataItemList.get(position).getTypefoto();

        // Shown on every bind so a recycled row does not keep the hidden state of its last item;
        // each media branch hides it only once the media are ready.
        holder.progress.setVisibility(View.VISIBLE);
        if(typefoto.equals("image")) {
            // Picasso loads asynchronously and calls onSuccess on the main thread; onError leaves
            // the spinner as it is.
            Picasso.get()
                    .load(foto)
                    .into(holder.ivFotoUpload, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
            // Both media views get explicit visibility so a recycled row that last showed a video
            // does not keep showing it under the image.
            holder.ivFotoUpload.setVisibility(View.VISIBLE);
            holder.vvVideoRecord.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.foto);
        } else if (typefoto.equals("video")) {
            // setVideoPath starts preparing the source in the background, and the prepared
            // listener below runs when it is ready.
            holder.vvVideoRecord.setVideoPath(foto);
            holder.vvVideoRecord.setVisibility(View.VISIBLE);
            holder.ivFotoUpload.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.video);
            holder.vvVideoRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Show the first frame as a preview.
                    holder.vvVideoRecord.seekTo(1);
                    // Hiding the spinner here keeps it up until the video can show its frame.
                    holder.progress.setVisibility(View.GONE);
                }
            });
        }

        // The caption uses the short ket; ketfull is read but not shown.
        holder.tvKetFotoUpload.setText(ket);

        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each type is opened by an external viewer with a fixed MIME type. No branch
                // handles other types, and if no app matches, a toast says so.
                try {
                    if(typefoto.equals("image")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The MIME type is fixed per branch whatever the URL's extension, so the
                        // system matches viewers for "image/jpg" or "video/mp4" only.
                        intent.setDataAndType(Uri.parse(foto), "image/jpg");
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
        if(dataItemList ==null) return 0;
        return dataItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivFotoUpload) ImageView ivFotoUpload;
        @BindView(R.id.ivTypeImage) ImageView ivTypeImage;
        @BindView(R.id.vvVideoRecord) VideoView vvVideoRecord;
        @BindView(R.id.tvKetFotoUpload) TextView tvKetFotoUpload;
        @BindView(R.id.progress) ProgressBar progress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife.bind builds the matching ViewHolder_ViewBinding, which throws if the
            // layout lacks any of the five ids or if a view has the wrong class.
            ButterKnife.bind(this, itemView);
        }

    }
}
