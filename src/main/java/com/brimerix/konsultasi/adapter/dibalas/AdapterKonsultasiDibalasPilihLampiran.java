/*
 * Shows a list of attachments in a RecyclerView, each row previewing an image through Picasso or a
 * video through a VideoView, with a caption and a progress spinner. Tapping a row opens a dialog
 * that can hand the attachment to an external viewer. When the host Activity's intent has
 * TAMPIL_DIBALAS equal to "0", the dialog also offers deletion. Deletion asks for confirmation,
 * sends the row's telp, email, nomor, nomor detail and id through Retrofit, and on success starts
 * the answer screen again with the current intent's extras. If the server refuses, its message is
 * shown.
 */
package com.brimerix.konsultasi.adapter.dibalas;

import android.app.Activity;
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
import com.brimerix.konsultasi.ui.dibalas.KonsultasiDibalasPilihJawabActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The context must be an Activity, because click handling casts it to read the current intent's
 * extras and starts Activities from it.
 */
public class AdapterKonsultasiDibalasPilihLampiran extends RecyclerView.Adapter<AdapterKonsultasiDibalasPilihLampiran.ViewHolder> {

    private Context context;
    /**
     * Read by position in onBindViewHolder and by size in getItemCount. The list is stored by
     * reference, so changes to it show only after the caller notifies the adapter.
     */
    private List<DataItemKonsultasiPilihLampiran> dataItemList;
    ImageView photo;
    LayoutInflater inflater;
    View dialogView;
    AlertDialog.Builder dialog;

    public AdapterKonsultasiDibalasPilihLampiran(List<DataItemKonsultasiPilihLampiran> dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the item layout's layout params apply.
        View v = LayoutInflater.from(context).inflate(R.layout.item_foto_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // All nine fields are read into locals once, here. The click, dialog and network callbacks
        // below capture these values, so a later tap acts on the item as it was bound, not on the
        // list at tap time.
        String idc = dataItemList.get(position).getId();
        String telp = dataItemList.get(position).getTelp();
        String email = dataItemList.get(position).getEmail();
        String nomor = dataItemList.get(position).getNomor();
        String nomor_detail = dataItemList.get(position).getNomorDetail();
        String foto = dataItemList.get(position).getFoto();
        String ket =  dataItemList.get(position).getKet();
        String ketfull =  dataItemList.get(position).getKetfull();
        String typefoto =  dataItemList.get(position).getTypefoto();

        // The spinner is shown on every bind and hidden only from the image load's success
        // callback or the video's prepared callback.
        holder.progress.setVisibility(View.VISIBLE);
        // typefoto must be non-null; it is compared with equals on the variable itself. Any value
        // other than "image" or "video" leaves the preview views as they were, which on a recycled
        // holder may be the previous item's state.
        if (typefoto.equals("image")){
            // Picasso loads the URL asynchronously into the ImageView. onSuccess hides the spinner
            // once the bitmap is in place, while onError changes nothing.
            Picasso.get().load(foto).into(holder.ivFotoUpload, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });

            holder.ivFotoUpload.setVisibility(View.VISIBLE);
            holder.vvVideoRecord.setVisibility(View.GONE);
            // The type icon gets the foto drawable here, and the video branch below sets the video
            // drawable.
            holder.ivTypeImage.setImageResource(R.drawable.foto);
        }else if (typefoto.equals("video")){

            // setVideoPath starts preparing the media. The row is only a still preview, since
            // start is not called on the VideoView in this class.
            holder.vvVideoRecord.setVideoPath(foto);
            holder.vvVideoRecord.setVisibility(View.VISIBLE);
            holder.ivFotoUpload.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.video);
            holder.vvVideoRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        // After preparation, seeking to 1 millisecond makes the VideoView draw an
                        // early frame as the preview. A failed seek is printed, and the spinner is
                        // hidden anyway.
                        holder.vvVideoRecord.seekTo(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holder.progress.setVisibility(View.GONE);
                }
            });
        }

        holder.tvKetFotoUpload.setText(ket);


        // The row is enabled again on each bind, so a recycled holder accepts taps.
        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String[] items = null;

                // The options depend on the host Activity's TAMPIL_DIBALAS extra: "0" gives Layar
                // Penuh and Hapus, and any other value gives Layar Penuh only. The extra must be
                // present, since equals is called on it.
                String tampil = ((Activity) context).getIntent().getStringExtra("TAMPIL_DIBALAS");

                if (tampil.equals("0")) {
                     items = new String[]{
                            "Layar Penuh",
                            "Hapus"
                    };
                }else {
                    items = new String[]{
                            "Layar Penuh"
                    };

                }

                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle(ket);
                // items is assigned in two places, so it is not effectively final and the inner
                // listener cannot capture it. This final copy is what the listener reads.
                final String[] finalItems = items;
                dialog.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Choices are matched by label, not by index, so one handler serves both
                        // arrays. Index 0 is Layar Penuh in each, and index 1 exists only when
                        // Hapus is offered.
                        if ("Layar Penuh".equals(finalItems[item])) {

                            try {
                                // Only image and video get an opener; for any other typefoto,
                                // Layar Penuh does nothing.
                                if (typefoto.equals("image")){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // The content is handed to an external viewer by URI and MIME
                                    // type; a toast says so if no installed app handles that pair.
                                    intent.setDataAndType(Uri.parse(foto), "image/jpg");
                                    context.startActivity(intent);
                                }else if (typefoto.equals("video")){

                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.parse(foto), "video/mp4");
                                    context.startActivity(intent);

                                }
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "Tidak ada aplikasi untuk membuka lampiran", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if ("Hapus".equals(finalItems[item])) {

                            // The image and video branches send the same delete request and differ
                            // only in their confirmation text.
                            if (typefoto.equals("image")){

                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage("Yakin ingin hapus foto ini");
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        // The call is enqueued, so its callbacks run later, after
                                        // the dialogs have closed. The arguments are the values
                                        // captured at bind time.
                                        ConfigRetrofit.getInstance().getKonsultasiUserDibalasLampiranHapus(
                                                telp,
                                                email,
                                                nomor,
                                                nomor_detail,
                                                idc).enqueue(new retrofit2.Callback<ResponseProses>() {
                                            @Override
                                            public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {

                                                if (response.isSuccessful()) {

                                                    // A successful HTTP status is taken to carry a body.
                                                    // isIsSuccess then separates a completed deletion
                                                    // from one the server refused with a message.
                                                    boolean isSuccess = response.body().isIsSuccess();
                                                    String msg = response.body().getMsg();

                                                    if (isSuccess){

                                                        try {

                                                            // On success the answer screen is started again. It
                                                            // receives the eight DIBALAS extras of the current
                                                            // Activity's intent unchanged, plus TABVIEW "2".
                                                            String inttanggal = ((Activity) context).getIntent().getStringExtra("TANGGAL_DIBALAS");
                                                            String innomor = ((Activity) context).getIntent().getStringExtra("NOMOR_DIBALAS");
                                                            String innomordetail = ((Activity) context).getIntent().getStringExtra("NOMOR_DETAIL_DIBALAS");
                                                            String intkategori = ((Activity) context).getIntent().getStringExtra("KATEGORI_DIBALAS");
                                                            String intjudul = ((Activity) context).getIntent().getStringExtra("JUDUL_DIBALAS");
                                                            String intisi = ((Activity) context).getIntent().getStringExtra("ISI_DIBALAS");
                                                            String intket = ((Activity) context).getIntent().getStringExtra("KET_DIBALAS");
                                                            String inttampil = ((Activity) context).getIntent().getStringExtra("TAMPIL_DIBALAS");
                                                            Intent intent = new Intent(context, KonsultasiDibalasPilihJawabActivity.class);
                                                            intent.putExtra("TANGGAL_DIBALAS", inttanggal);
                                                            intent.putExtra("NOMOR_DIBALAS", innomor);
                                                            intent.putExtra("NOMOR_DETAIL_DIBALAS", innomordetail);
                                                            intent.putExtra("KATEGORI_DIBALAS", intkategori);
                                                            intent.putExtra("JUDUL_DIBALAS", intjudul);
                                                            intent.putExtra("ISI_DIBALAS", intisi);
                                                            intent.putExtra("KET_DIBALAS", intket);
                                                            intent.putExtra("TAMPIL_DIBALAS", inttampil);
                                                            intent.putExtra("TABVIEW", "2");
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                            // setFlags replaces the whole flag set rather than
                                                            // adding to it, so after this line the intent
                                                            // carries only FLAG_ACTIVITY_NO_HISTORY.
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                            context.startActivity(intent);

                                                        } catch (Exception ex) {
                                                            // Any exception while reading the extras or starting
                                                            // the Activity is logged together with the HTTP
                                                            // message, and nothing is shown to the user.
                                                            Log.d("TAG", ex.toString());
                                                            Log.d("TAG", response.message());
                                                        }
                                                    }else {
                                                        try {
                                                            // A refusal reported by the server is shown in a
                                                            // dialog with the returned msg, and OK only
                                                            // dismisses it.
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                            builder.setMessage(msg);
                                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    dialogInterface.cancel();
                                                                }
                                                            }).show();
                                                        }catch (Exception ex) {
                                                            Log.d("TAG", ex.toString());
                                                            Log.d("TAG", response.message());
                                                        }
                                                    }

                                                } else {
                                                    // A non-2xx status is only logged, and the list
                                                    // stays as it was.
                                                    Log.d("TAG", response.message());

                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseProses> call, Throwable t) {
                                                // Network and conversion failures are only logged.
                                                // String.valueOf turns a null message into the text
                                                // null before it reaches Log.d.
                                                Log.d("TAG", String.valueOf(t.getMessage()));
                                            }
                                        });

                                    }
                                });
                                // Cancel closes the confirmation without sending any request.
                                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }).show();

                            }else if (typefoto.equals("video")){

                                // Same flow as the image branch: confirm, delete by the captured
                                // id, then start the answer screen again or show the server's
                                // message.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage("Yakin ingin hapus video ini");
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        ConfigRetrofit.getInstance().getKonsultasiUserDibalasLampiranHapus(
                                                telp,
                                                email,
                                                nomor,
                                                nomor_detail,
                                                idc).enqueue(new retrofit2.Callback<ResponseProses>() {
                                            @Override
                                            public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {

                                                if (response.isSuccessful()) {

                                                    boolean isSuccess = response.body().isIsSuccess();
                                                    String msg = response.body().getMsg();

                                                    if (isSuccess){

                                                        try {

                                                            String inttanggal = ((Activity) context).getIntent().getStringExtra("TANGGAL_DIBALAS");
                                                            String innomor = ((Activity) context).getIntent().getStringExtra("NOMOR_DIBALAS");
                                                            String innomordetail = ((Activity) context).getIntent().getStringExtra("NOMOR_DETAIL_DIBALAS");
                                                            String intkategori = ((Activity) context).getIntent().getStringExtra("KATEGORI_DIBALAS");
                                                            String intjudul = ((Activity) context).getIntent().getStringExtra("JUDUL_DIBALAS");
                                                            String intisi = ((Activity) context).getIntent().getStringExtra("ISI_DIBALAS");
                                                            String intket = ((Activity) context).getIntent().getStringExtra("KET_DIBALAS");
                                                            String inttampil = ((Activity) context).getIntent().getStringExtra("TAMPIL_DIBALAS");
                                                            Intent intent = new Intent(context, KonsultasiDibalasPilihJawabActivity.class);
                                                            intent.putExtra("TANGGAL_DIBALAS", inttanggal);
                                                            intent.putExtra("NOMOR_DIBALAS", innomor);
                                                            intent.putExtra("NOMOR_DETAIL_DIBALAS", innomordetail);
                                                            intent.putExtra("KATEGORI_DIBALAS", intkategori);
                                                            intent.putExtra("JUDUL_DIBALAS", intjudul);
                                                            intent.putExtra("ISI_DIBALAS", intisi);
                                                            intent.putExtra("KET_DIBALAS", intket);
                                                            intent.putExtra("TAMPIL_DIBALAS", inttampil);
                                                            intent.putExtra("TABVIEW", "2");
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                            context.startActivity(intent);

                                                        } catch (Exception ex) {
                                                            Log.d("TAG", ex.toString());
                                                            Log.d("TAG", response.message());
                                                        }

                                                    }else {

                                                        try {
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                            builder.setMessage(msg);
                                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    dialogInterface.cancel();
                                                                }
                                                            }).show();
                                                        }catch (Exception ex) {
                                                            Log.d("TAG", ex.toString());
                                                            Log.d("TAG", response.message());
                                                        }
                                                    }

                                                } else {
                                                    // As in the image branch, a non-2xx status is only
                                                    // logged.
                                                    Log.d("TAG", response.message());

                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseProses> call, Throwable t) {
                                                Log.d("TAG", String.valueOf(t.getMessage()));
                                            }
                                        });

                                    }
                                });
                                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }).show();
                            }
                        }

                    }
                });

                // The options dialog is built again on every tap, so the TAMPIL_DIBALAS extra is
                // read again each time.
                dialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows no rows instead of throwing.
        if (dataItemList == null) return 0;
        else return dataItemList.size();
    }


    /**
     * Holds the five views of one item_foto_list row. ButterKnife fills the annotated fields in
     * the constructor, so they are set before onBindViewHolder first uses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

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
            // Binding looks up each annotated ID in itemView, and it throws while the holder is
            // being created if any of them is missing.
            ButterKnife.bind(this, itemView);
        }
    }


}
