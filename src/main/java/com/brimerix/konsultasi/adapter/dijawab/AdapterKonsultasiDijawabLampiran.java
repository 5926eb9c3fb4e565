/*
 * Shows DataItemKonsultasiLampiran attachments as item_foto_list rows, each treated as a picture
 * or a video according to its typefoto string. For "image" rows Picasso loads the foto address
 * into the ImageView and the load callback hides the progress bar. For "video" rows the VideoView
 * gets the same address and hides the progress bar once the player is prepared. A small icon marks
 * the kind. Tapping a row asks the system to open the address with an ACTION_VIEW intent and shows
 * a toast when no app can handle it.
 */
package com.brimerix.konsultasi.adapter.dijawab;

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

public class AdapterKonsultasiDijawabLampiran extends RecyclerView.Adapter<AdapterKonsultasiDijawabLampiran.ViewHolder> {

    private Context context;
    private List<DataItemKonsultasiLampiran> dataItemList;



    /**
     * The list is held as given, not copied; the context is used to inflate rows, start viewer
     * apps and show toasts.
     */
    public AdapterKonsultasiDijawabLampiran(List<DataItemKonsultasiLampiran> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_foto_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String id =dataItemList.get(position).getId();
        String telp =dataItemList.get(position).getTelp();
        String email =dataItemList.get(position).getEmail();
        String nomor =dataItemList.get(position).getNomor();
        String nomor_detail =dataItemList.get(position).getNomorDetail();
        final String foto =dataItemList.get(position).getFoto();
        String ket =dataItemList.get(position).getKet();
        String ketfull =dataItemList.get(position).getKetfull();
        final String typefoto =dataItemList.get(position).getTypefoto();

        // The spinner is shown first on every bind because a recycled holder may have hidden it
        // for an earlier item.
        holder.progress.setVisibility(View.VISIBLE);
        if(typefoto.equals("image")){
            // Picasso loads asynchronously and runs the callback on the main thread after the
            // image is placed, so the spinner stays visible until then.
            Picasso.get()
                    .load(foto)
                    .into(holder.ivFotoUpload,new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
            // The two media views are toggled oppositely so only the one matching the kind is
            // shown in a recycled row.
            holder.ivFotoUpload.setVisibility(View.VISIBLE);
            holder.vvVideoRecord.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.foto);
        }else if(typefoto.equals("video")){
            // Setting the path starts preparing the video in the background; the prepared listener
            // below runs once the player is ready.
            holder.vvVideoRecord.setVideoPath(foto);
            holder.vvVideoRecord.setVisibility(View.VISIBLE);
            holder.ivFotoUpload.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.video);

            // The listener is replaced on each bind; seekTo counts milliseconds, so 1 lands at the
            // very start without starting playback.
            holder.vvVideoRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // show the first frame as a preview
                    holder.vvVideoRecord.seekTo(1);
                    holder.progress.setVisibility(View.GONE);
                }
            });


        }




        // The caption uses the short ket text; ketfull is read but not shown.
        holder.tvKetFotoUpload.setText(ket);

        holder.itemView.setEnabled(true);
        // The click handler captures foto and typefoto from this bind, so a recycled row opens its
        // current attachment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(typefoto.equals("image")){
                        // Hands the file to whatever app handles the MIME type; if none is installed,
                        // a toast says so.
                        Intent openFile = new Intent(android.content.Intent.ACTION_VIEW);
                        // The MIME type is fixed for each kind rather than read from the file, so
                        // a PNG address is still offered as image/jpg.
                        openFile.setDataAndType(Uri.parse(foto), "image/jpg");
                        context.startActivity(openFile);
                    }else if(typefoto.equals("video")){
                        // Videos are always offered as video/mp4; the same address string that fed
                        // the VideoView is parsed into the Uri.
                        Intent openFile = new Intent(android.content.Intent.ACTION_VIEW);
                        openFile.setDataAndType(Uri.parse(foto), "video/mp4");
                        context.startActivity(openFile);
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
        if (dataItemList == null)return 0;
        return dataItemList.size();
    }

    /**
     * ButterKnife.bind fills these package-visible fields from the inflated item_foto_list view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivFotoUpload)
        ImageView ivFotoUpload;
        @BindView(R.id.tvKetFotoUpload)
        TextView tvKetFotoUpload;
        @BindView(R.id.ivTypeImage)
        ImageView ivTypeImage;
        @BindView(R.id.vvVideoRecord)
        VideoView vvVideoRecord;
        @BindView(R.id.progress)
        ProgressBar progress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
