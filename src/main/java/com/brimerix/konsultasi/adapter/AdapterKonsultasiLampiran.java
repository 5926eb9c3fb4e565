/*
 * Shows a list of consultation attachments, each an image or a video, and lets the user open one
 * full screen or delete it. onBindViewHolder chooses image or video display from the item's type
 * string. Images load through Picasso and videos through the row's VideoView, and the row's
 * spinner is hidden once the media is ready. Tapping a row opens a two-entry menu. Full screen
 * hands the URI to another app through ACTION_VIEW. Delete asks for confirmation, calls the server
 * through ConfigRetrofit and, when the server reports success, starts
 * KonsultasiAddLampiranActivity.
 */
package com.brimerix.konsultasi.adapter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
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
import com.brimerix.konsultasi.model.ResponseProses;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiPilihLampiran;
import com.brimerix.konsultasi.network.ConfigRetrofit;
import com.brimerix.konsultasi.ui.konsultasi.KonsultasiAddLampiranActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AdapterKonsultasiLampiran extends RecyclerView.Adapter<AdapterKonsultasiLampiran.ViewHolder> {

    /**
     * Kept by reference from the constructor, so the adapter shows whatever the caller's list
     * holds when rows are bound.
     */
    private List<DataItemKonsultasiPilihLampiran> dataItemList;
    private Context context;

    AlertDialog.Builder dialog;
    LayoutInflater inflater;
    View dialogView;
    ImageView photo;

    public AdapterKonsultasiLampiran(List<DataItemKonsultasiPilihLampiran> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_foto_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All fields are read once per bind and captured by the listeners below, so the menu and
        // the delete request use the values of the item last bound to this holder. idc, telp,
        // email, nomor and nomor_detail are only used as the five arguments of the delete call.
        String idc = dataItemList.get(position).getId();
        String telp = dataItemList.get(position).getTelp();
        String email = dataItemList.get(position).getEmail();
        String nomor = dataItemList.get(position).getNomor();
        String nomor_detail = dataItemList.get(position).getNomorDetail();
        String foto = dataItemList.get(position).getFoto();
        String ket = dataItemList.get(position).getKet();
        String ketfull = dataItemList.get(position).getKetfull();
        String typefoto = dataItemList.get(position).getTypefoto();

        // The spinner is reset to visible on every bind because a recycled holder may carry a
        // hidden spinner from its previous item. Only Picasso's onSuccess or the video's
        // onPrepared hides it again.
        holder.progress.setVisibility(View.VISIBLE);
        // typefoto must not be null, since equals is called on it. A type other than "image" or
        // "video" leaves the media views and the icon as the recycled row last had them.
        if (typefoto.equals("image")){
            Picasso.get().load(foto).into(holder.ivFotoUpload, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
            // The image branch shows the ImageView and hides the VideoView, and the video branch
            // does the reverse, so a recycled row never shows both.
            holder.ivFotoUpload.setVisibility(View.VISIBLE);
            holder.vvVideoRecord.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.foto);
        } else if (typefoto.equals("video")){
            // foto is the image URL for Picasso in one branch and the video path here, and it is
            // parsed as a URI for full-screen viewing.
            holder.vvVideoRecord.setVideoPath(foto);
            holder.vvVideoRecord.setVisibility(View.VISIBLE);
            holder.ivFotoUpload.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.video);
            holder.vvVideoRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Once prepared, the video is moved to 1 ms without start being called, so it
                    // stays paused; the spinner is hidden at the same point.
                    holder.vvVideoRecord.seekTo(1);
                    holder.progress.setVisibility(View.GONE);
                }
            });
        }

        holder.tvKetFotoUpload.setText(ket);

        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu labels double as the keys tested in the handler below, so renaming an
                // entry means changing both the array and the matching equals check.
                final String lampiran[] = {"Layar Penuh","Hapus"};

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The menu's title is the attachment's short caption ket, the same text shown in
                // the row.
                builder.setTitle(ket);
                builder.setItems(lampiran, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if ("Layar Penuh".equals(lampiran[which])) {
                            // Full-screen viewing hands the URI to whatever app handles
                            // ACTION_VIEW; a toast says so if no app accepts the MIME type.
                            try {
                                // The MIME type is fixed by the item's type, "image/jpg" or
                                // "video/mp4", and the receiving app is chosen by that type alone.
                                if (typefoto.equals("image")) {
                                    Intent imageIntent = new Intent(Intent.ACTION_VIEW) ;
                                    imageIntent.setDataAndType(Uri.parse(foto), "image/jpg") ;
                                    context.startActivity(imageIntent);
                                } else if (typefoto.equals("video")) {
                                    Intent videoIntent = new Intent(Intent.ACTION_VIEW) ;
                                    videoIntent.setDataAndType(Uri.parse(foto), "video/mp4") ;
                                    context.startActivity(videoIntent);
                                }
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "Tidak ada aplikasi untuk membuka lampiran", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if ("Hapus".equals(lampiran[which])) {
                            // The image and video branches differ only in the confirmation text.
                            // Both send the same delete request with the same five values.
                            if (typefoto.equals("image")) {
                                AlertDialog.Builder dialogHapus = new AlertDialog.Builder(context);
                                dialogHapus.setMessage("Yakin ingin hapus foto ini");
                                dialogHapus.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Nothing is sent until the user confirms with OK. enqueue
                                        // runs the request asynchronously, and the result arrives
                                        // in the callbacks below.
                                        Call<ResponseProses> call = ConfigRetrofit.getInstance().getKonsultasiAddLampiranHapus(telp, email, nomor, nomor_detail, idc);
                                        call.enqueue(new retrofit2.Callback<ResponseProses>() {
                                            @Override
                                            public void onResponse(Call<ResponseProses> call, retrofit2.Response<ResponseProses> response) {
                                                // Only an HTTP status from 200 to 299 reaches the
                                                // body check. For example, a 500 reply skips
                                                // straight to the log line below, and the row stays
                                                // as it is.
                                                if (response.isSuccessful()) {
                                                    final boolean isSuccess = response.body().isIsSuccess();
                                                    final String msg = response.body().getMsg();

                                                    try {
                                                        // The server's isSuccess flag decides the outcome.
                                                        // If it is true, a new KonsultasiAddLampiranActivity
                                                        // starts from the adapter's context. If it is false,
                                                        // the server's msg is shown in a dialog. Any
                                                        // exception from either path is caught and logged.
                                                        if (isSuccess) {
                                                            Intent intentKonsultasi = new Intent(context, KonsultasiAddLampiranActivity.class);
                                                            context.startActivity(intentKonsultasi);
                                                        } else {
                                                            //Jika tidak berhasil, dibawah ini proses yang akan dijalankan
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                            builder.setMessage(msg);
                                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int id) {
                                                                    dialog.cancel();
                                                                }
                                                            }).show();
                                                        }
                                                    } catch (Exception e) {
                                                        Log.d("TAG", e.toString());
                                                    }
                                                }
                                                // The HTTP status message is logged for every
                                                // response that reaches onResponse, successful or
                                                // not.
                                                Log.d("TAG", response.message());
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseProses> call, Throwable t) {
                                                // Network or conversion failures are only logged.
                                                // String.valueOf turns a null message into the text
                                                // "null".
                                                Log.d("TAG", String.valueOf(t.getMessage()));
                                            }
                                        });
                                    }
                                });
                                dialogHapus.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.cancel();
                                    }
                                }).show();
                            } else if (typefoto.equals("video")) {
                                AlertDialog.Builder dialogHapus = new AlertDialog.Builder(context);
                                dialogHapus.setMessage("Yakin ingin hapus video ini");
                                dialogHapus.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // This is the same delete request as in the image branch,
                                        // with the same result handling.
                                        Call<ResponseProses> call = ConfigRetrofit.getInstance().getKonsultasiAddLampiranHapus(telp, email, nomor, nomor_detail, idc);
                                        call.enqueue(new retrofit2.Callback<ResponseProses>() {
                                            @Override
                                            public void onResponse(Call<ResponseProses> call, retrofit2.Response<ResponseProses> response) {
                                                if (response.isSuccessful()) {
                                                    final boolean isSuccess = response.body().isIsSuccess();
                                                    final String msg = response.body().getMsg();

                                                    try {
                                                        if (isSuccess) {
                                                            Intent intentKonsultasi = new Intent(context, KonsultasiAddLampiranActivity.class);
                                                            context.startActivity(intentKonsultasi);
                                                        } else {
                                                            //Jika tidak berhasil, dibawah ini proses yang akan dijalankan
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                            builder.setMessage(msg);
                                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int id) {
                                                                    dialog.cancel();
                                                                }
                                                            }).show();
                                                        }
                                                    } catch (Exception e) {
                                                        Log.d("TAG", e.toString());
                                                    }
                                                }
                                                Log.d("TAG", response.message());
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseProses> call, Throwable t) {
                                                Log.d("TAG", String.valueOf(t.getMessage()));
                                            }
                                        });
                                    }
                                });
                                // Cancel only dismisses the confirmation, and no request is made.
                                dialogHapus.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.cancel();
                                    }
                                }).show();
                            }
                        }
                    }
                });

                builder.show();

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data is set.
        if(dataItemList == null) return 0;
        return dataItemList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * AdapterKonsultasiLampiran$ViewHolder_ViewBinding. The class is static, so holders keep no
     * reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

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
