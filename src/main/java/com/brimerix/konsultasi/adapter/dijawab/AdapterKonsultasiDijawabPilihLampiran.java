/*
 * Shows the attachments of a consultation as a list, with one row per item. Each row is either an
 * image loaded through Picasso or a video previewed in a VideoView, with a spinner until the media
 * is ready. Tapping a row opens a dialog. The dialog can show the file full screen in an outside
 * app, and it can also offer a delete option when the hosting Activity's TAMPIL_DIJAWAB extra is
 * "0". A confirmed delete calls the server through ConfigRetrofit. If the server accepts it, the
 * answer screen is restarted with the extras of the current Activity.
 */
package com.brimerix.konsultasi.adapter.dijawab;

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
import com.brimerix.konsultasi.ui.dijawab.KonsultasiDijawabPilihJawabActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AdapterKonsultasiDijawabPilihLampiran extends RecyclerView.Adapter<AdapterKonsultasiDijawabPilihLampiran.ViewHolder> {
    /**
     * The adapter keeps the caller's list itself, so changes to it show only after a notify call.
     * A null list is allowed and counts as empty.
     */
    private List<DataItemKonsultasiPilihLampiran> dataItemList;
    /**
     * This must be an Activity. The click code casts it to read the extras of the Activity's
     * launching intent, and it uses it to start activities and build dialogs.
     */
    private Context context;
    LayoutInflater inflater;
    View dialogView;
    AlertDialog.Builder dialog;
    ImageView photo;

    public AdapterKonsultasiDijawabPilihLampiran(List<DataItemKonsultasiPilihLampiran>dataItemList, Context context) {
        this.dataItemList = dataItemList;
        this.context = context;
    }

    /**
     * Holds the five views of one row. ButterKnife fills the annotated fields in the constructor,
     * so they are ready before the first bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ivFotoUpload) ImageView ivFotoUpload;
        @BindView(R.id.ivTypeImage) ImageView ivTypeImage;
        @BindView(R.id.vvVideoRecord) VideoView vvVideoRecord;
        @BindView(R.id.tvKetFotoUpload) TextView tvKetFotoUpload;
        @BindView(R.id.progress) ProgressBar progress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout of the list item
        View view = LayoutInflater.from(context).inflate(R.layout.item_foto_list, parent, false);
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself. Passing the parent still lets the layout params from the XML apply.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Every value the row and its dialogs need is copied into final locals here. The anonymous
        // listeners below capture these locals, so they keep the data of this position even after
        // the holder is reused.
        final String idc = dataItemList.get(position).getId();
        final String telp = dataItemList.get(position).getTelp();
        final String email = dataItemList.get(position).getEmail();
        final String nomor = dataItemList.get(position).getNomor();
        final String nomor_detail = dataItemList.get(position).getNomorDetail();
        final String foto = dataItemList.get(position).getFoto();
        final String ket = dataItemList.get(position).getKet();
        final String ketfull = dataItemList.get(position).getKetfull();
        final String typefoto = dataItemList.get(position).getTypefoto();
        // The spinner is shown on every bind. It is hidden only by Picasso's success callback or
        // by the video's prepared callback. A failed image load, or a type other than "image" or
        // "video", leaves it visible.
        holder.progress.setVisibility(View.VISIBLE);
        // The type string picks the media view. An exact "image" loads the URL into the ImageView,
        // and an exact "video" hands the path to the VideoView.
        if(typefoto.equals("image")) {
            Picasso.get().load(foto).into(holder.ivFotoUpload, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progress.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
            // Both visibilities are set in each branch because holders are recycled. A row that
            // showed a video before must have its VideoView hidden when it now shows an image, and
            // the other way round.
            holder.ivFotoUpload.setVisibility(View.VISIBLE);
            holder.vvVideoRecord.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.foto);
        } else if(typefoto.equals("video")) {
            // The VideoView loads the source asynchronously, so the preview frame and spinner
            // changes must wait for the prepared callback.
            holder.vvVideoRecord.setVideoPath(foto);
            holder.vvVideoRecord.setVisibility(View.VISIBLE);
            holder.ivFotoUpload.setVisibility(View.GONE);
            holder.ivTypeImage.setImageResource(R.drawable.video);
            holder.vvVideoRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Seeking to 1 ms makes the VideoView draw a still frame as a preview without
                    // starting playback.
                    holder.vvVideoRecord.seekTo(1);
                    holder.progress.setVisibility(View.GONE);
                }
            });
        }
        holder.tvKetFotoUpload.setText(ket);

        holder.itemView.setEnabled(true);
        // The menu is built when the row is tapped, not when it is bound. So it always reflects
        // the current TAMPIL_DIJAWAB extra of the hosting Activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String[] lampiran;
                String tampilDijawab = ((Activity) context).getIntent().getStringExtra("TAMPIL_DIJAWAB");
                // Only the value "0" adds the delete option. Any other value gives a menu with the
                // full-screen option alone.
                if (tampilDijawab.equals("0")) {
                    lampiran = new String[]{"Layar Penuh", "Hapus"};
                } else {
                    lampiran = new String[]{"Layar Penuh"};
                }

                final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle(ket);
                dialog.setItems(lampiran, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The chosen item is matched by its label, not by its index. Either menu
                        // array then works with the same handler, since "Layar Penuh" is index 0
                        // in both.
                        if ("Layar Penuh".equals(lampiran[i])) {
                            try {
                                if(typefoto.equals("image")) {
                                    // The attachment URL is handed to whichever installed app
                                    // handles ACTION_VIEW for that data and type.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // The MIME type is fixed as image/jpg whatever the actual file is,
                                    // and without a matching viewer app a toast says so.
                                    intent.setDataAndType(Uri.parse(foto), "image/jpg");
                                    context.startActivity(intent);
                                } else if(typefoto.equals("video")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // Videos are opened with a fixed video/mp4 type. The catch
                                    // below shows the toast when no app can handle it.
                                    intent.setDataAndType(Uri.parse(foto), "video/mp4");
                                    context.startActivity(intent);
                                }
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "Tidak ada aplikasi untuk membuka lampiran", Toast.LENGTH_SHORT).show();
                            }
                        } else if ("Hapus".equals(lampiran[i])) {
                            // The image and video branches differ only in the confirmation text.
                            // Both call the same delete endpoint with the five identifiers
                            // captured for this row.
                            if(typefoto.equals("image")) {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                                alertDialogBuilder.setMessage("Yakin ingin hapus foto ini");
                                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                            // The delete request runs asynchronously. On Android,
                                            // Retrofit delivers these callbacks on the main
                                            // thread, which lets them build dialogs and start
                                            // activities directly.
                                            ConfigRetrofit.getInstance().getKonsultasiUserDijawabLampiranHapus(telp, email, nomor, nomor_detail, idc).enqueue(new retrofit2.Callback<ResponseProses>() {
                                                @Override
                                                public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                                                    // Only an HTTP success response reaches the body.
                                                    // From there, the body's own success flag decides
                                                    // between reloading the screen and showing the
                                                    // server's message.
                                                    if (response.isSuccessful()) {
                                                        boolean isSuccess = response.body().isIsSuccess();
                                                        String msg = response.body().getMsg();
                                                        if (isSuccess) {
                                                            try {
                                                                // Every extra of the current intent is copied onto
                                                                // the new intent. This reopens the answer screen
                                                                // with the same consultation, and TABVIEW "1" is
                                                                // added to the extras.
                                                                String tanggalDijawab = ((Activity) context).getIntent().getStringExtra("TANGGAL_DIJAWAB");
                                                                String nomorDijawab = ((Activity) context).getIntent().getStringExtra("NOMOR_DIJAWAB");
                                                                String nomorDetailDijawab = ((Activity) context).getIntent().getStringExtra("NOMOR_DETAIL_DIJAWAB");
                                                                String kategoriDijawab = ((Activity) context).getIntent().getStringExtra("KATEGORI_DIJAWAB");
                                                                String judulDijawab = ((Activity) context).getIntent().getStringExtra("JUDUL_DIJAWAB");
                                                                String isiDijawab = ((Activity) context).getIntent().getStringExtra("ISI_DIJAWAB");
                                                                String ketDijawab = ((Activity) context).getIntent().getStringExtra("KET_DIJAWAB");
                                                                String tampilDijawab = ((Activity) context).getIntent().getStringExtra("TAMPIL_DIJAWAB");
                                                                Intent i = new Intent(context, KonsultasiDijawabPilihJawabActivity.class);
                                                                i.putExtra("TANGGAL_DIJAWAB", tanggalDijawab);
                                                                i.putExtra("NOMOR_DIJAWAB", nomorDijawab);
                                                                i.putExtra("NOMOR_DETAIL_DIJAWAB", nomorDetailDijawab);
                                                                i.putExtra("KATEGORI_DIJAWAB", kategoriDijawab);
                                                                i.putExtra("JUDUL_DIJAWAB", judulDijawab);
                                                                i.putExtra("ISI_DIJAWAB", isiDijawab);
                                                                i.putExtra("KET_DIJAWAB", ketDijawab);
                                                                i.putExtra("TAMPIL_DIJAWAB", tampilDijawab);
                                                                i.putExtra("TABVIEW", "1");
                                                                i.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                                context.startActivity(i);
                                                            } catch (Exception e) {
                                                                // Any exception while restarting the screen is only
                                                                // logged, so the user stays on the current screen
                                                                // with no message.
                                                                Log.d("TAG", e.toString());
                                                            }
                                                        } else {
                                                            try {
                                                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                                // The server's rejection message is shown as is in a
                                                                // dialog that has one OK button to dismiss it.
                                                                builder.setMessage(msg)
                                                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int id) {
                                                                                dialog.cancel();
                                                                            }
                                                                        })
                                                                        .show();
                                                            } catch (Exception e) {
                                                                Log.d("TAG", e.toString());
                                                            }
                                                        }
                                                    }
                                                    // The HTTP status message is logged for every
                                                    // response, whether or not it succeeded.
                                                    Log.d("TAG", response.message());
                                                }

                                                @Override
                                                public void onFailure(Call<ResponseProses> call, Throwable t) {
                                                    // Network or conversion failures are only logged.
                                                    // The user gets no feedback and the list does not
                                                    // change.
                                                    Log.d("TAG", String.valueOf(t.getMessage()));
                                                }
                                            });
                                        }
                                    });
                                // Cancel just closes the confirmation dialog, and no request is
                                // sent.
                                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                                alertDialogBuilder.show();

                            } else if(typefoto.equals("video")) {
                                // This is the same confirmation flow as the image branch. Only the
                                // message text differs.
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                                alertDialogBuilder.setMessage("Yakin ingin hapus video ini");
                                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                            // Same endpoint and identifiers as the image delete.
                                            // The handling of the response below is also the same.
                                            ConfigRetrofit.getInstance().getKonsultasiUserDijawabLampiranHapus(telp, email, nomor, nomor_detail, idc).enqueue(new retrofit2.Callback<ResponseProses>() {
                                                @Override
                                                public void onResponse(Call<ResponseProses> call, Response<ResponseProses> response) {
                                                    if (response.isSuccessful()) {
                                                        boolean isSuccess = response.body().isIsSuccess();
                                                        String msg = response.body().getMsg();
                                                        // A successful delete restarts the answer screen so
                                                        // that the list is loaded again.
                                                        if (isSuccess) {
                                                            try {
                                                                String tanggalDijawab = ((Activity) context).getIntent().getStringExtra("TANGGAL_DIJAWAB");
                                                                String nomorDijawab = ((Activity) context).getIntent().getStringExtra("NOMOR_DIJAWAB");
                                                                String nomorDetailDijawab = ((Activity) context).getIntent().getStringExtra("NOMOR_DETAIL_DIJAWAB");
                                                                String kategoriDijawab = ((Activity) context).getIntent().getStringExtra("KATEGORI_DIJAWAB");
                                                                String judulDijawab = ((Activity) context).getIntent().getStringExtra("JUDUL_DIJAWAB");
                                                                String isiDijawab = ((Activity) context).getIntent().getStringExtra("ISI_DIJAWAB");
                                                                String ketDijawab = ((Activity) context).getIntent().getStringExtra("KET_DIJAWAB");
                                                                String tampilDijawab = ((Activity) context).getIntent().getStringExtra("TAMPIL_DIJAWAB");
                                                                Intent i = new Intent(context, KonsultasiDijawabPilihJawabActivity.class);
                                                                i.putExtra("TANGGAL_DIJAWAB", tanggalDijawab);
                                                                i.putExtra("NOMOR_DIJAWAB", nomorDijawab);
                                                                i.putExtra("NOMOR_DETAIL_DIJAWAB", nomorDetailDijawab);
                                                                i.putExtra("KATEGORI_DIJAWAB", kategoriDijawab);
                                                                i.putExtra("JUDUL_DIJAWAB", judulDijawab);
                                                                i.putExtra("ISI_DIJAWAB", isiDijawab);
                                                                i.putExtra("KET_DIJAWAB", ketDijawab);
                                                                i.putExtra("TAMPIL_DIJAWAB", tampilDijawab);
                                                                i.putExtra("TABVIEW", "1");
                                                                i.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                                context.startActivity(i);
                                                            } catch (Exception e) {
                                                                Log.d("TAG", e.toString());
                                                            }
                                                        } else {
                                                            // A rejected delete shows the server's message in an
                                                            // OK dialog.
                                                            try {
                                                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                                builder.setMessage(msg)
                                                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int id) {
                                                                                dialog.cancel();
                                                                            }
                                                                        })
                                                                        .show();
                                                            } catch (Exception e) {
                                                                Log.d("TAG", e.toString());
                                                            }
                                                        }
                                                    }
                                                    Log.d("TAG", response.message());
                                                }

                                                @Override
                                                public void onFailure(Call<ResponseProses> call, Throwable t) {
                                                    // A failure is only logged here, as in the image
                                                    // branch.
                                                    Log.d("TAG", String.valueOf(t.getMessage()));
                                                }
                                            });
                                        }
                                    });
                                // Cancel closes the dialog without calling the server.
                                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                                alertDialogBuilder.show();
                            }
                        }
                    }
                });
                // The menu dialog is built and shown again on each tap, so no dialog state is kept
                // between taps.
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never calls onBindViewHolder on it.
        return (dataItemList == null)? 0 : dataItemList.size();
    }
}
