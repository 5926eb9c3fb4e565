/*
 * Checks that every attachment adapter rebinds a reused row correctly and handles a full-screen
 * tap that no app can open. One shared routine parses the same two-item JSON into the adapter's
 * model type. It binds a single view holder to the video, then the photo, then the video again, so
 * any visibility left over from the previous bind would show. It then taps the row with activity
 * resolution turned on and expects a toast. A separate test drives the rating dialog of the
 * finished-consultation adapter against a server error and waits for its progress dialog to close.
 */
package com.brimerix.konsultasi.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.StubBackend;
import com.brimerix.konsultasi.adapter.baru.AdapterKonsultasiBaruLampiran;
import com.brimerix.konsultasi.adapter.baru.AdapterKonsultasiBaruPilihLampiran;
import com.brimerix.konsultasi.adapter.dibalas.AdapterKonsultasiDibalasLampiran;
import com.brimerix.konsultasi.adapter.dibalas.AdapterKonsultasiDibalasPilihLampiran;
import com.brimerix.konsultasi.adapter.dijawab.AdapterKonsultasiDijawabLampiran;
import com.brimerix.konsultasi.adapter.dijawab.AdapterKonsultasiDijawabPilihLampiran;
import com.brimerix.konsultasi.adapter.penilaian.AdapterKonsultasiPenilaianLampiran;
import com.brimerix.konsultasi.adapter.penilaian.AdapterKonsultasiPenilaianPilihLampiran;
import com.brimerix.konsultasi.adapter.proses.AdapterKonsultasiProsesLampiran;
import com.brimerix.konsultasi.adapter.proses.AdapterKonsultasiProsesPilihLampiran;
import com.brimerix.konsultasi.adapter.selesai.AdapterKonsultasiSelesai;
import com.brimerix.konsultasi.adapter.selesai.AdapterKonsultasiSelesaiLampiran;
import com.brimerix.konsultasi.adapter.selesai.AdapterKonsultasiSelesaiPilihLampiran;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasi;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiLampiran;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasiPilihLampiran;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The attachment adapters of the screens: a row reused from a video for a photo and back shows
 * only the new kind, with its spinner; full screen without a viewer app says so.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterLampiranTest extends StubBackend {

    /** A video, then a photo (nothing listens at the address, so neither loads). */
    private static final String ITEMS = "[{\"typefoto\":\"video\",\"foto\":\"http://127.0.0.1:9/v.mp4\",\"ket\":\"Video\"},"
            + "{\"typefoto\":\"image\",\"foto\":\"http://127.0.0.1:9/f.jpg\",\"ket\":\"Foto\"}]";

    /**
     * Host activity recreated before each test; every adapter gets it as its context, and rows are
     * inflated under it.
     */
    private Activity screen;

    /**
     * setup() takes the activity through create, start and resume, so dialogs the adapters open
     * can be shown on it.
     */
    @Before
    public void screen() {
        // The entry screens pass whether the entry is still editable; "1" = sent.
        screen = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra("TAMPIL_DIJAWAB", "1").putExtra("TAMPIL_DIBALAS", "1")).setup().get();
    }

    /**
     * A bare List class cannot carry its element type, so a parameterized TypeToken lets the same
     * JSON be read into either model class.
     */
    private static <T> List<T> items(Class<T> type) {
        return new Gson().fromJson(ITEMS, TypeToken.getParameterized(List.class, type).getType());
    }

    /**
     * Returns the visibility constant of the child with that id. It throws NullPointerException if
     * the row's layout lacks the id.
     */
    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /**
     * Binds one row to the video, then (its spinner gone) to the photo, then to the video again;
     * then taps full screen (through the row's menu when it has one) with no viewer installed.
     */
    private <VH extends RecyclerView.ViewHolder> void reusedRowAndFullScreen(RecyclerView.Adapter<VH> adapter, boolean menu) {
        // The holder is inflated under a detached FrameLayout and never attached. View type 0 is
        // passed for every adapter.
        VH holder = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        View row = holder.itemView;
        // Binding the video first and then hiding the spinner by hand mimics a load that has
        // finished. The photo bind that follows must therefore turn the spinner back on itself
        // rather than inherit its old state.
        adapter.onBindViewHolder(holder, 0);
        row.findViewById(R.id.progress).setVisibility(View.GONE);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, shown(row, R.id.ivFotoUpload));
        assertEquals(View.GONE, shown(row, R.id.vvVideoRecord));
        assertEquals(View.VISIBLE, shown(row, R.id.progress));
        // Rebinding to the video checks reuse in the other direction: the image view must be
        // hidden again.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, shown(row, R.id.ivFotoUpload));
        assertEquals(View.VISIBLE, shown(row, R.id.vvVideoRecord));

        // With checkActivities on, Robolectric resolves started intents against installed
        // activities. A viewer intent with no handler then fails, and the adapter must report that
        // as the toast checked below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.performClick();
        // Adapters with a menu open an item list on the tap, whose first item is full screen. The
        // others go straight to full screen.
        if (menu) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Tidak ada aplikasi untuk membuka lampiran", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void konsultasiAddLampiran() {
        reusedRowAndFullScreen(new AdapterKonsultasiLampiran(items(DataItemKonsultasiPilihLampiran.class), screen), true);
    }

    @Test
    public void baruLampiran() {
        reusedRowAndFullScreen(new AdapterKonsultasiBaruLampiran(items(DataItemKonsultasiLampiran.class), screen), false);
    }

    @Test
    public void baruPilihLampiran() {
        reusedRowAndFullScreen(new AdapterKonsultasiBaruPilihLampiran(items(DataItemKonsultasiPilihLampiran.class), screen), true);
    }

    @Test
    public void prosesLampiran() {
        reusedRowAndFullScreen(new AdapterKonsultasiProsesLampiran(items(DataItemKonsultasiLampiran.class), screen), false);
    }

    @Test
    public void prosesPilihLampiran() {
        reusedRowAndFullScreen(new AdapterKonsultasiProsesPilihLampiran(items(DataItemKonsultasiPilihLampiran.class), screen), true);
    }

    @Test
    public void dijawabLampiran() {
        reusedRowAndFullScreen(new AdapterKonsultasiDijawabLampiran(items(DataItemKonsultasiLampiran.class), screen), false);
    }

    @Test
    public void dijawabPilihLampiran() {
        reusedRowAndFullScreen(new AdapterKonsultasiDijawabPilihLampiran(items(DataItemKonsultasiPilihLampiran.class), screen), true);
    }

    @Test
    public void dibalasLampiran() {
        reusedRowAndFullScreen(new AdapterKonsultasiDibalasLampiran(items(DataItemKonsultasiLampiran.class), screen), false);
    }

    @Test
    public void dibalasPilihLampiran() {
        reusedRowAndFullScreen(new AdapterKonsultasiDibalasPilihLampiran(items(DataItemKonsultasiPilihLampiran.class), screen), true);
    }

    @Test
    public void selesaiLampiran() {
        reusedRowAndFullScreen(new AdapterKonsultasiSelesaiLampiran(items(DataItemKonsultasiLampiran.class), screen), false);
    }

    @Test
    public void selesaiPilihLampiran() {
        // The finished and rating Pilih adapters take the Pilih model yet pass false, because
        // their row tap opens full screen with no menu.
        reusedRowAndFullScreen(new AdapterKonsultasiSelesaiPilihLampiran(items(DataItemKonsultasiPilihLampiran.class), screen), false);
    }

    @Test
    public void penilaianLampiran() {
        reusedRowAndFullScreen(new AdapterKonsultasiPenilaianLampiran(items(DataItemKonsultasiLampiran.class), screen), false);
    }

    @Test
    public void penilaianPilihLampiran() {
        reusedRowAndFullScreen(new AdapterKonsultasiPenilaianPilihLampiran(items(DataItemKonsultasiPilihLampiran.class), screen), false);
    }

    /** A rating the server answers with an HTTP error closes the spinner. */
    @Test
    public void ratingAnsweredWithHttpError() throws Exception {
        // jml, jmlfile and nilai are all given as the string "0".
        List<DataItemKonsultasi> items = new Gson().fromJson("[{\"jml\":\"0\",\"jmlfile\":\"0\",\"nilai\":\"0\",\"judul\":\"Nilai\"}]",
                new TypeToken<List<DataItemKonsultasi>>() {}.getType());
        AdapterKonsultasiSelesai adapter = new AdapterKonsultasiSelesai(items, screen);
        AdapterKonsultasiSelesai.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(holder, 0);
        // Tapping tvPenilaian opens the rating dialog, which is then the latest alert dialog.
        holder.itemView.findViewById(R.id.tvPenilaian).performClick();
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        rating.findViewById(R.id.rbNilaiBaik).performClick();
        // The error answer is set before the positive button, so the request that button sends is
        // the one that gets HTTP 500.
        serverAnswers(500, "");
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the submit, the newest dialog must be the progress dialog. The test passes only
        // once it stops showing.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitFor(() -> !progress.isShowing());
    }
}
