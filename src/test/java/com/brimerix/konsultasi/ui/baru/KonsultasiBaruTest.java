/*
 * Robolectric tests that drive the "Baru" screens end to end against the backend this class
 * extends: the list of sent consultations, a consultation's attachments, its thread of entries,
 * and an entry's attachment screen where photos and videos are added and the entry is sent.
 * Helpers move between screens the same way each time. They click a view, take the intent the
 * current activity started next, and launch the target with it. Then they wait on a progress bar
 * or an adapter before reading rows. Each test creates its own account and consultations first, so
 * row order and counts start from known data. Failure tests switch the server to error answers or
 * no network and check that every indicator stops.
 */
package com.brimerix.konsultasi.ui.baru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


@RunWith(RobolectricTestRunner.class)
public class KonsultasiBaruTest extends StubBackend {

    /**
     * Runs before each test so the photo helpers can answer the camera intent that btnFoto fires.
     */
    @Before
    public void kamera() {
        installCamera();
    }

    /** From the start with the account: home, the Baru tile, the list. */
    private static KonsultasiBaruActivity daftarBaru(String email) {
        // Starts from a logged-in home screen, so the list screen is reached through the same tile
        // and intent a user would take.
        MainActivity main = startLoggedIn(email);
        main.findViewById(R.id.layout_baru).performClick();
        KonsultasiBaruActivity baru = launch(KonsultasiBaruActivity.class, nextStarted(main));
        // The list counts as loaded only once its progress bar is GONE; reading rows earlier would
        // see an empty RecyclerView.
        waitFor(() -> baru.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return baru;
    }

    /** The RecyclerView laid out, once its adapter is set. */
    private static RecyclerView daftar(Activity a, int id) {
        // A null adapter means the first load has not finished, so rows() is called only after
        // this wait.
        waitFor(() -> ((RecyclerView) a.findViewById(id)).getAdapter() != null);
        return rows(a, id);
    }

    /** From the start: the Baru list, the consultation's thread, its first entry's attachments. */
    private static KonsultasiBaruPilihJawabActivity lampiranEntri(String email) {
        KonsultasiBaruActivity baru = daftarBaru(email);
        // The first row of the Baru list opens the thread, and the first thread entry's tvLampiran
        // opens its attachments. Each launch uses the intent the previous screen started, so these
        // steps must run in this order.
        daftar(baru, R.id.rvListData).getChildAt(0).performClick();
        KonsultasiBaruPilihListActivity thread = launch(KonsultasiBaruPilihListActivity.class, nextStarted(baru));
        daftar(thread, R.id.rvList).getChildAt(0).findViewById(R.id.tvLampiran).performClick();
        return launch(KonsultasiBaruPilihJawabActivity.class, nextStarted(thread));
    }

    /**
     * Chooser item 0 is the photo dialog. It returns while still showing, so the caller can fill
     * the caption and press upload.
     */
    private static AlertDialog fotoDiambil(KonsultasiBaruPilihJawabActivity a) throws Exception {
        a.findViewById(R.id.nav_tambah_lampiran).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog foto = ShadowAlertDialog.getLatestAlertDialog();
        foto.findViewById(R.id.btnFoto).performClick();
        answerCamera(a);
        // The capture counts as done once the preview holds a BitmapDrawable; before that the
        // dialog has no photo to upload.
        waitFor(() -> ((ImageView) foto.findViewById(R.id.ivPhotoCapture)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        return foto;
    }

    /**
     * Chooser item 1 is the video dialog. The wait ends when the recorded file's name is shown.
     */
    private static AlertDialog videoDianswerRecorder(KonsultasiBaruPilihJawabActivity a) throws Exception {
        a.findViewById(R.id.nav_tambah_lampiran).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AlertDialog video = ShadowAlertDialog.getLatestAlertDialog();
        video.findViewById(R.id.btnVideo).performClick();
        answerRecorder(a);
        waitFor(() -> ((TextView) video.findViewById(R.id.ivVideoName)).length() > 0);
        return video;
    }

    /**
     * Checks every field of a sent consultation's row, then checks that pull-to-refresh picks up a
     * second consultation.
     */
    @Test
    public void daftarDanTarikUntukMemuat() throws Exception {
        String email = newAccount();
        sentKonsultasi(email, "Pertama");
        KonsultasiBaruActivity baru = daftarBaru(email);
        View row = daftar(baru, R.id.rvListData).getChildAt(0);
        assertEquals("Pertama", text(row, R.id.tvJudul));
        assertEquals("Registrasi Akun SPSE", text(row, R.id.tvKategori));
        assertEquals("Layanan Pengadaan Secara Elektronik", text(row, R.id.tvDepartemen));
        // The date must begin with a yyyy-mm-dd date followed by a space; the text after the space
        // is not checked.
        assertTrue(text(row, R.id.tvTgl).matches("\\d{4}-\\d\\d-\\d\\d .*"));
        // One sent consultation has one entry, so the count badge reads "1" and is visible.
        assertEquals("1", text(row, R.id.tvJmlData));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvJmlData).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvLampiran).getVisibility());

        sentKonsultasi(email, "Kedua");
        // Keeps the current adapter so the wait below can tell when the refresh has replaced it.
        // Without this, the old one-row list could be read as the result.
        RecyclerView.Adapter<?> lama = ((RecyclerView) baru.findViewById(R.id.rvListData)).getAdapter();
        pull(baru.findViewById(R.id.refresh));
        waitFor(() -> ((RecyclerView) baru.findViewById(R.id.rvListData)).getAdapter() != lama);
        RecyclerView rv = daftar(baru, R.id.rvListData);
        assertEquals(2, rv.getAdapter().getItemCount());
        // With two consultations the newer one, "Kedua", is at position 0, so the list is newest
        // first.
        assertEquals("Kedua", text(rv.getChildAt(0), R.id.tvJudul));
    }

    /**
     * The row's tvLampiran opens the attachment list. Clicking an attachment hands it to a viewer
     * as an image/jpg ACTION_VIEW intent whose URL lies under the server's uploads/ path.
     */
    @Test
    public void lampiranKonsultasiDibukaPenampil() {
        String email = newAccount();
        sentKonsultasi(email, "Berlampiran");
        KonsultasiBaruActivity baru = daftarBaru(email);
        daftar(baru, R.id.rvListData).getChildAt(0).findViewById(R.id.tvLampiran).performClick();
        KonsultasiBaruLampiranActivity lampiran = launch(KonsultasiBaruLampiranActivity.class, nextStarted(baru));
        View row = daftar(lampiran, R.id.rvList).getChildAt(0);
        assertEquals("Foto Berlampiran", text(row, R.id.tvKetFotoUpload));

        row.performClick();
        Intent lihat = nextStarted(lampiran);
        assertEquals(Intent.ACTION_VIEW, lihat.getAction());
        assertEquals("image/jpg", lihat.getType());
        assertTrue(lihat.getDataString().startsWith(url + "uploads/"));
    }

    /**
     * The thread's first entry repeats the list row's date and shows the sender "Pengguna" and the
     * body "Isi " plus the title. The info dialog shows the consultation number returned when it
     * was sent.
     */
    @Test
    public void threadInfoDanBeranda() {
        String email = newAccount();
        String nomor = sentKonsultasi(email, "Bertanya");
        KonsultasiBaruActivity baru = daftarBaru(email);
        View baris = daftar(baru, R.id.rvListData).getChildAt(0);
        String tanggal = text(baris, R.id.tvTgl);
        baris.performClick();
        KonsultasiBaruPilihListActivity thread = launch(KonsultasiBaruPilihListActivity.class, nextStarted(baru));

        View entri = daftar(thread, R.id.rvList).getChildAt(0);
        assertEquals("Pengguna", text(entri, R.id.tvNamaSend));
        assertEquals(tanggal, text(entri, R.id.tvTgl));
        assertEquals("Isi Bertanya", text(entri, R.id.tvKet));

        thread.findViewById(R.id.nav_info).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(tanggal, text(info.getWindow().getDecorView(), R.id.tvTanggal));
        assertEquals(nomor, text(info.getWindow().getDecorView(), R.id.tvNomorKonsultasi));
        assertEquals("Registrasi Akun SPSE", text(info.getWindow().getDecorView(), R.id.tvKategori));
        assertEquals("Bertanya", text(info.getWindow().getDecorView(), R.id.tvJudul));
        // The body goes into a WebView, so it is read from the shadow's last loaded data rather
        // than from view text.
        assertEquals("Isi Bertanya", shadowOf((WebView) info.findViewById(R.id.wbIsi)).getLastLoadData().data);
        info.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The home item must start MainActivity; only the target class is checked.
        thread.findViewById(R.id.nav_beranda).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(thread).getComponent().getClassName());
    }

    /**
     * Uploading a photo restarts the answer screen with the same TANGGAL_BARU extra. The restarted
     * screen lists two attachments, with the new one at position 1.
     */
    @Test
    public void lampiranEntriTambahFotoLaluKirim() throws Exception {
        String email = newAccount();
        String nomor = sentKonsultasi(email, "Entri");
        KonsultasiBaruPilihJawabActivity jawab = lampiranEntri(email);
        String tanggal = jawab.getIntent().getStringExtra("TANGGAL_BARU");
        assertEquals(View.VISIBLE, jawab.findViewById(R.id.bottom_navigation_foto).getVisibility());
        assertEquals("Foto Entri", text(daftar(jawab, R.id.rvList).getChildAt(0), R.id.tvKetFotoUpload));

        AlertDialog foto = fotoDiambil(jawab);
        ((EditText) foto.findViewById(R.id.edKetFoto)).setText("Foto tambahan");
        foto.findViewById(R.id.btnUploadFoto).performClick();
        Intent ulang = nextStarted(jawab);
        assertEquals(tanggal, ulang.getStringExtra("TANGGAL_BARU"));
        KonsultasiBaruPilihJawabActivity baru = launch(KonsultasiBaruPilihJawabActivity.class, ulang);
        RecyclerView rv = daftar(baru, R.id.rvList);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Foto tambahan", text(rv.getChildAt(1), R.id.tvKetFotoUpload));

        baru.findViewById(R.id.nav_kirim).performClick();
        // The positive button of the send confirmation leads home. The server's list for this
        // number then reports jml 2 and tampil 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(baru).getComponent().getClassName());
        assertTrue(post("apimob-user/konsultasi-baru/get-konsultasi-user-baru-list.php", null, "edNomor", nomor)
                .contains("\"jml\":\"2\",\"tampil\":\"1\""));
    }

    /**
     * A fresh account has no consultations, so the list shows tvFound instead of rows.
     */
    @Test
    public void daftarKosongMenampilkanTvFound() {
        KonsultasiBaruActivity baru = daftarBaru(newAccount());
        assertEquals(View.VISIBLE, baru.findViewById(R.id.tvFound).getVisibility());
    }

    /**
     * Marks the entry as sent through the server before opening it. Its answer screen must then
     * hide the bottom bar and the number, while still listing the existing photo.
     */
    @Test
    public void entriTerkirimHanyaDibaca() {
        String email = newAccount();
        String nomor = sentKonsultasi(email, "Terkirim");
        // Pulls the nomor_detail value out of the JSON body; (?s) lets .* cross line breaks. If
        // the key is missing, replaceAll returns the whole body unchanged.
        String kode = post("apimob-user/konsultasi-baru/get-konsultasi-user-baru-list.php", null, "edNomor", nomor)
                .replaceAll("(?s).*\"nomor_detail\":\"([^\"]*)\".*", "$1");
        post("apimob-user/konsultasi-baru/get-konsultasi-user-baru-lampiran-kirim.php", null, "edNomor", nomor, "edNomorDetail", kode);

        KonsultasiBaruPilihJawabActivity jawab = lampiranEntri(email);
        assertEquals(View.GONE, jawab.findViewById(R.id.bottom_navigation_foto).getVisibility());
        assertEquals(View.GONE, jawab.findViewById(R.id.tvNomorKonsultasi).getVisibility());
        assertEquals("Foto Terkirim", text(daftar(jawab, R.id.rvList).getChildAt(0), R.id.tvKetFotoUpload));
    }

    /**
     * An empty photo caption sets an error, keeps the dialog open and sends nothing. The server
     * still counts one entry.
     */
    @Test
    public void keteranganFotoKosong() throws Exception {
        String email = newAccount();
        String nomor = sentKonsultasi(email, "Tanpa keterangan");
        KonsultasiBaruPilihJawabActivity jawab = lampiranEntri(email);
        AlertDialog foto = fotoDiambil(jawab);
        foto.findViewById(R.id.btnUploadFoto).performClick();
        assertEquals("Keterangan foto tidak boleh kosong", ((EditText) foto.findViewById(R.id.edKetFoto)).getError().toString());
        assertTrue(foto.isShowing());
        assertTrue(post("apimob-user/konsultasi-baru/get-konsultasi-user-baru-list.php", null, "edNomor", nomor)
                .contains("\"jml\":\"1\""));
    }

    /**
     * Opens all four screens with real data first, so each has a first load done before the server
     * turns to answering isSuccess false.
     */
    @Test
    public void tarikTanpaDataAtauTanpaJaringanMenghentikanIndikator() throws Exception {
        String email = newAccount();
        sentKonsultasi(email, "Tarik");
        KonsultasiBaruActivity baru = daftarBaru(email);
        View baris = daftar(baru, R.id.rvListData).getChildAt(0);
        baris.findViewById(R.id.tvLampiran).performClick();
        KonsultasiBaruLampiranActivity lampiran = launch(KonsultasiBaruLampiranActivity.class, nextStarted(baru));
        daftar(lampiran, R.id.rvList);
        // baris still belongs to the Baru list, so this click opens the thread after the
        // attachment list was launched from the same row.
        baris.performClick();
        KonsultasiBaruPilihListActivity thread = launch(KonsultasiBaruPilihListActivity.class, nextStarted(baru));
        daftar(thread, R.id.rvList).getChildAt(0).findViewById(R.id.tvLampiran).performClick();
        KonsultasiBaruPilihJawabActivity jawab = launch(KonsultasiBaruPilihJawabActivity.class, nextStarted(thread));
        daftar(jawab, R.id.rvList);

        serverAnswers(200, "{\"isSuccess\":false,\"msg\":\"x\",\"data\":[]}");
        // Every pulled screen must stop its spinner; the Baru list, now given no data, shows
        // tvFound.
        pullUntilStopped(baru, lampiran, thread, jawab);
        assertEquals(View.VISIBLE, baru.findViewById(R.id.tvFound).getVisibility());

        // With the network failing, a freshly launched list must still bring its progress bar to
        // GONE.
        networkFails();
        KonsultasiBaruActivity gagal = launch(KonsultasiBaruActivity.class, new Intent());
        waitFor(() -> gagal.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    /**
     * The intents for the attachment list and the thread are captured before the server turns to
     * HTTP 500, so those screens can be launched fresh under the error afterwards.
     */
    @Test
    public void galatHttpMenutupDialogDanIndikator() throws Exception {
        String email = newAccount();
        sentKonsultasi(email, "Galat");
        KonsultasiBaruActivity baru = daftarBaru(email);
        View baris = daftar(baru, R.id.rvListData).getChildAt(0);
        baris.findViewById(R.id.tvLampiran).performClick();
        Intent keLampiran = nextStarted(baru);
        baris.performClick();
        Intent keThread = nextStarted(baru);
        KonsultasiBaruPilihListActivity thread = launch(KonsultasiBaruPilihListActivity.class, keThread);
        daftar(thread, R.id.rvList).getChildAt(0).findViewById(R.id.tvLampiran).performClick();
        KonsultasiBaruPilihJawabActivity jawab = launch(KonsultasiBaruPilihJawabActivity.class, nextStarted(thread));
        daftar(jawab, R.id.rvList);
        AlertDialog foto = fotoDiambil(jawab);
        ((EditText) foto.findViewById(R.id.edKetFoto)).setText("Foto");

        // From here every request gets HTTP 500. The photo upload, the video upload and the send
        // confirmation each must close their dialog.
        serverAnswers(500, "");
        clickUntilDialogCloses(foto.findViewById(R.id.btnUploadFoto));
        AlertDialog video = videoDianswerRecorder(jawab);
        ((EditText) video.findViewById(R.id.edKetVideo)).setText("Video");
        clickUntilDialogCloses(video.findViewById(R.id.btnUploadVideo));
        jawab.findViewById(R.id.nav_kirim).performClick();
        clickUntilDialogCloses(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        pullUntilStopped(jawab);

        Activity[] layar = {
                launch(KonsultasiBaruActivity.class, new Intent()),
                launch(KonsultasiBaruLampiranActivity.class, keLampiran),
                launch(KonsultasiBaruPilihListActivity.class, keThread)};
        // Each fresh screen's first load must end under the error before its pull is checked.
        for (Activity a : layar) waitFor(() -> a.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        pullUntilStopped(layar);
    }

    /**
     * A recording answered with -1 leaves the name empty. A size of 2,097,153 bytes, one more than
     * 2 × 1,048,576, still reads "(2.00 MB)" at two decimals, yet the upload button is hidden.
     */
    @Test
    public void videoGagalDikompresiAtauTerlaluBesar() throws Exception {
        String email = newAccount();
        sentKonsultasi(email, "Video besar");
        KonsultasiBaruPilihJawabActivity jawab = lampiranEntri(email);
        jawab.findViewById(R.id.nav_tambah_lampiran).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AlertDialog video = ShadowAlertDialog.getLatestAlertDialog();
        video.findViewById(R.id.btnVideo).performClick();
        answerRecorder(jawab, -1);
        assertEquals(0, ((TextView) video.findViewById(R.id.ivVideoName)).length());

        video.findViewById(R.id.btnVideo).performClick();
        answerRecorder(jawab, 2 * 1024 * 1024 + 1);
        assertTrue(((TextView) video.findViewById(R.id.ivVideoSize)).getText().toString().endsWith("(2.00 MB)"));
        assertEquals(View.GONE, video.findViewById(R.id.btnUploadVideo).getVisibility());
    }
}
