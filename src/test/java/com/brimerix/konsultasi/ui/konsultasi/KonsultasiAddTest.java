/*
 * Robolectric tests for writing a new consultation. On the add screen a random code is fetched and
 * shown, a category is picked from a popup, and the title, body and a copy of the code are
 * submitted. That leads to the attachment screen, where photos and videos are uploaded, viewed or
 * deleted and the consultation is sent. SessionKonsultasi carries the draft between screens. The
 * tests read it, together with the server's records through staff and post, to check what was
 * saved. Validation tests check each error text and that no activity started. Failure tests answer
 * HTTP 500 and check that every progress dialog and indicator closes.
 */
package com.brimerix.konsultasi.ui.konsultasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.StubBackend;
import com.brimerix.konsultasi.help.SessionKonsultasi;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.ui.baru.KonsultasiBaruActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class KonsultasiAddTest extends StubBackend {

    /**
     * Camera and storage permissions are granted before each test so the capture buttons go on to
     * the camera or recorder intents.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        installCamera();
    }

    /** From the start: home, the bottom bar's "tambah konsultasi", the add screen with its code shown. */
    private KonsultasiAddActivity addScreen() {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.nav_tambah_konsultasi).performClick();
        KonsultasiAddActivity add = launch(KonsultasiAddActivity.class, nextStarted(main));
        // The random code is fetched after launch, so the screen counts as ready once it is shown.
        waitFor(() -> text(add, R.id.tvKodeRendom).length() > 0);
        return add;
    }

    /** Taps the category label and the first category in the dialog; returns its name. */
    private String pilihKategori(KonsultasiAddActivity add) {
        add.findViewById(R.id.tvKategoriKonsultasi).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listpopup);
        waitFor(() -> list.getAdapter() != null);
        // Measuring and laying out the ListView by hand makes it create its child views. Without
        // this, getChildAt(0) would find no row to click or read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        // Goes through performItemClick with the row, its position and its id, so the list's item
        // click listener runs as on a tap. The test then requires that the popup dismissed itself.
        list.performItemClick(row, 0, list.getItemIdAtPosition(0));
        assertTrue(shadowOf(dialog).hasBeenDismissed());
        return ((TextView) row.findViewById(R.id.tvKategoriView)).getText().toString();
    }

    /**
     * Each call overwrites all three fields before submitting, so a test can resubmit with one
     * field changed.
     */
    private void isi(KonsultasiAddActivity add, String judul, String isi, String kode) {
        ((EditText) add.findViewById(R.id.edJudulKonsultasi)).setText(judul);
        ((EditText) add.findViewById(R.id.edIsiKonsultasi)).setText(isi);
        ((EditText) add.findViewById(R.id.edKodeKonsultasi)).setText(kode);
        add.findViewById(R.id.btnSubmit).performClick();
    }

    /** From the start through the add screen to the attachment screen with its nomor shown. */
    private KonsultasiAddLampiranActivity lampiranScreen(String judul) {
        KonsultasiAddActivity add = addScreen();
        pilihKategori(add);
        // Copies the code shown on screen into the code field, so the match check passes.
        isi(add, judul, "Isi " + judul, text(add, R.id.tvKodeRendom));
        KonsultasiAddLampiranActivity lampiran = launch(KonsultasiAddLampiranActivity.class, nextStarted(add));
        // The attachment screen is ready once its number, which starts with "KNS", is shown.
        waitFor(() -> text(lampiran, R.id.tvNomorKonsultasi).startsWith("KNS"));
        return lampiran;
    }

    /**
     * Reads the displayed text of a TextView found by id in the activity.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Asks the server for the attachments of the number shown on screen and the code held in the
     * session, and returns the raw JSON body.
     */
    private static String lampiranDiServer(KonsultasiAddLampiranActivity a) {
        return post("apimob-user/konsultasi-add/get-konsultasi-add-lampiran.php", null,
                "edNomor", text(a, R.id.tvNomorKonsultasi), "edKode", new SessionKonsultasi(a).getKONSULTASI_KODE());
    }

    /** Opens "Lampiran" in the bottom bar and picks the entry (0 photo, 1 video). */
    private static AlertDialog lampiranDialog(KonsultasiAddLampiranActivity a, int which) {
        a.findViewById(R.id.nav_tambah_lampiran).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static AlertDialog fotoDiambil(KonsultasiAddLampiranActivity a) throws Exception {
        AlertDialog foto = lampiranDialog(a, 0);
        foto.findViewById(R.id.btnFoto).performClick();
        answerCamera(a);
        // The photo is ready once the upload button is visible and the preview holds a
        // BitmapDrawable.
        waitFor(() -> foto.findViewById(R.id.btnUploadFoto).getVisibility() == View.VISIBLE
                && ((android.widget.ImageView) foto.findViewById(R.id.ivPhotoCapture)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        return foto;
    }

    private static void unggahFoto(KonsultasiAddLampiranActivity a, String ket) throws Exception {
        AlertDialog foto = fotoDiambil(a);
        ((EditText) foto.findViewById(R.id.edKetFoto)).setText(ket);
        foto.findViewById(R.id.btnUploadFoto).performClick();
        // An upload counts as done when the attachment list is visible and has its adapter set.
        waitFor(() -> a.findViewById(R.id.rvList).getVisibility() == View.VISIBLE
                && ((RecyclerView) a.findViewById(R.id.rvList)).getAdapter() != null);
    }

    /** Waits until the progress dialog shown last is closed. */
    private static void prosesSelesai() {
        // Fails at once if the latest dialog is not showing, so it must be called while the
        // progress dialog is still open.
        Dialog proses = ShadowDialog.getLatestDialog();
        assertTrue(proses.isShowing());
        waitFor(() -> !proses.isShowing());
    }

    /**
     * A valid submit starts the attachment screen with the code in KODE_KONSULTASI. It also stores
     * the draft in the session and creates the server record with that code.
     */
    @Test
    public void tulisKonsultasiMembukaLampiran() {
        KonsultasiAddActivity add = addScreen();
        String kategori = pilihKategori(add);
        assertEquals(kategori, text(add, R.id.tvKategoriKonsultasi));
        String kode = text(add, R.id.tvKodeRendom);
        isi(add, "Akun terkunci", "Tidak bisa masuk SPSE", kode);

        Intent next = nextStarted(add);
        assertEquals(KonsultasiAddLampiranActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(kode, next.getStringExtra("KODE_KONSULTASI"));
        SessionKonsultasi sesi = new SessionKonsultasi(add);
        assertTrue(sesi.isKonsultasi());
        assertEquals("Akun terkunci", sesi.getKONSULTASI_JUDUL());
        assertTrue(staff("konsultasi").contains("\"kode\":\"" + kode + "\""));

        // reopening the add screen goes straight to the attachments
        KonsultasiAddActivity lagi = launch(KonsultasiAddActivity.class, new Intent());
        // With the draft still in the session, a new add screen forwards straight to the
        // attachments and finishes itself.
        assertEquals(KonsultasiAddLampiranActivity.class.getName(), nextStarted(lagi).getComponent().getClassName());
        assertTrue(lagi.isFinishing());
    }

    /**
     * A new consultation has no attachments, so tvKosong shows; the server record already holds
     * the number shown on screen.
     */
    @Test
    public void lampiranMenampilkanNomorDanDaftar() {
        KonsultasiAddLampiranActivity a = lampiranScreen("Nomor");
        waitFor(() -> a.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvKosong).getVisibility());
        assertTrue(staff("konsultasi").contains("\"nomor\":\"" + text(a, R.id.tvNomorKonsultasi) + "\""));
    }

    /**
     * One uploaded photo gives one row showing its caption, and the server stores it with typefoto
     * "image".
     */
    @Test
    public void ambilFotoDanUnggah() throws Exception {
        KonsultasiAddLampiranActivity a = lampiranScreen("Foto");
        unggahFoto(a, "Tangkapan layar");
        RecyclerView rv = rows(a, R.id.rvList);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Tangkapan layar", ((TextView) rv.getChildAt(0).findViewById(R.id.tvKetFotoUpload)).getText().toString());
        assertTrue(lampiranDiServer(a).contains("\"typefoto\":\"image\""));
    }

    @Test
    public void rekamVideoDanUnggah() throws Exception {
        KonsultasiAddLampiranActivity a = lampiranScreen("Video");
        AlertDialog video = lampiranDialog(a, 1);
        video.findViewById(R.id.btnVideo).performClick();
        answerRecorder(a);
        waitFor(() -> ((TextView) video.findViewById(R.id.ivVideoName)).length() > 0);
        // The size line ends in "(2.00 KB)" for the recorder's default answer, under the size
        // limit, so the upload can go ahead.
        assertTrue(((TextView) video.findViewById(R.id.ivVideoSize)).getText().toString().endsWith("(2.00 KB)"));
        ((EditText) video.findViewById(R.id.edKetVideo)).setText("Rekaman layar");
        video.findViewById(R.id.btnUploadVideo).performClick();
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rvList)).getAdapter() != null);
        RecyclerView rv = rows(a, R.id.rvList);
        assertEquals("Rekaman layar", ((TextView) rv.getChildAt(0).findViewById(R.id.tvKetFotoUpload)).getText().toString());
        assertTrue(lampiranDiServer(a).contains("\"typefoto\":\"video\""));
    }

    @Test
    public void layarPenuhLaluHapus() throws Exception {
        KonsultasiAddLampiranActivity a = lampiranScreen("Hapus");
        unggahFoto(a, "Salah foto");
        // Takes the photo URL the server stored, to compare with the URL the viewer intent
        // receives.
        String foto = lampiranDiServer(a).replaceAll("(?s).*\"foto\":\"([^\"]*)\".*", "$1");
        View row = rows(a, R.id.rvList).getChildAt(0);

        row.performClick();
        // Menu item 0 views the photo; item 1 deletes it after the positive confirmation and
        // restarts the attachment screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent lihat = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, lihat.getAction());
        assertEquals(foto, lihat.getDataString());

        row.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent lagi = nextStarted(a);
        assertEquals(KonsultasiAddLampiranActivity.class.getName(), lagi.getComponent().getClassName());
        KonsultasiAddLampiranActivity ulang = launch(KonsultasiAddLampiranActivity.class, lagi);
        waitFor(() -> ulang.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // After the delete the restarted screen is empty, and the server answers isSuccess false
        // because no attachment is left.
        assertEquals(View.VISIBLE, ulang.findViewById(R.id.tvKosong).getVisibility());
        assertTrue(lampiranDiServer(ulang).contains("\"isSuccess\":false"));
    }

    /**
     * Sending clears the session draft and goes home. The sent consultation then appears as the
     * first row of the Baru list.
     */
    @Test
    public void kirimLaluTampilDiBaru() throws Exception {
        KonsultasiAddLampiranActivity a = lampiranScreen("Terkirim");
        unggahFoto(a, "Bukti");
        a.findViewById(R.id.nav_kirim).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent home = nextStarted(a);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, home);
        assertNull(new SessionKonsultasi(a).getKONSULTASI_JUDUL());

        main.findViewById(R.id.layout_baru).performClick();
        KonsultasiBaruActivity baru = launch(KonsultasiBaruActivity.class, nextStarted(main));
        waitFor(() -> ((RecyclerView) baru.findViewById(R.id.rvListData)).getAdapter() != null);
        View row = rows(baru, R.id.rvListData).getChildAt(0);
        assertEquals("Terkirim", ((TextView) row.findViewById(R.id.tvJudul)).getText().toString());
    }

    /**
     * Submitting without a category shows a toast and starts nothing, even though the title, body
     * and code are filled.
     */
    @Test
    public void kategoriBelumDipilih() {
        KonsultasiAddActivity add = addScreen();
        isi(add, "Judul", "Isi", text(add, R.id.tvKodeRendom));
        assertEquals("Kategori belum dipilih", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    /**
     * An empty title and an empty body each set their own field error, and neither submit starts a
     * screen.
     */
    @Test
    public void judulAtauIsiKosong() {
        KonsultasiAddActivity add = addScreen();
        pilihKategori(add);
        String kode = text(add, R.id.tvKodeRendom);
        isi(add, "", "Isi", kode);
        assertEquals("Judul tidak boleh kosong", ((EditText) add.findViewById(R.id.edJudulKonsultasi)).getError().toString());
        isi(add, "Judul", "", kode);
        assertEquals("Isi tidak boleh kosong", ((EditText) add.findViewById(R.id.edIsiKonsultasi)).getError().toString());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    /**
     * With "000000" typed in place of the shown code, the code field gets an error and no
     * consultation with this title reaches the server.
     */
    @Test
    public void kodeTidakSama() {
        KonsultasiAddActivity add = addScreen();
        pilihKategori(add);
        isi(add, "Judul kode", "Isi", "000000");
        assertEquals("Angka tidak sama", ((EditText) add.findViewById(R.id.edKodeKonsultasi)).getError().toString());
        assertNull(shadowOf(add).getNextStartedActivity());
        assertTrue(!staff("konsultasi").contains("Judul kode"));
    }

    /**
     * An empty photo caption sets an error and keeps the dialog open. The server still has no
     * attachment.
     */
    @Test
    public void keteranganFotoKosong() throws Exception {
        KonsultasiAddLampiranActivity a = lampiranScreen("Tanpa keterangan");
        AlertDialog foto = fotoDiambil(a);
        foto.findViewById(R.id.btnUploadFoto).performClick();
        assertEquals("Keterangan foto tidak boleh kosong", ((EditText) foto.findViewById(R.id.edKetFoto)).getError().toString());
        assertTrue(foto.isShowing());
        assertTrue(lampiranDiServer(a).contains("\"isSuccess\":false"));
    }

    @Test
    public void kodeAcakDimintaDenganAkun() throws Exception {
        MainActivity main = startLoggedIn();
        SessionManager sesi = new SessionManager(main);
        List<String> diminta = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free loopback port, and the handler records each request
        // body. The list is a CopyOnWriteArrayList because the handler runs on the server's own
        // thread while the test reads it.
        HttpServer pencatat = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pencatat.createContext("/apimob-user/konsultasi-add/get-konsultasi-add-kode-rendom.php", x -> {
            diminta.add(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] jawab = "{\"isSuccess\":true,\"msg\":\"Kode\",\"data\":[{\"kode_rendom\":\"123456\"}]}".getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json");
            x.sendResponseHeaders(200, jawab.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(jawab);
            }
        });
        pencatat.start();
        try {
            // The konsultasi.server property points the app at this local server, so the code
            // request reaches the recording handler.
            System.setProperty("konsultasi.server", "http://127.0.0.1:" + pencatat.getAddress().getPort() + "/");
            main.findViewById(R.id.nav_tambah_konsultasi).performClick();
            KonsultasiAddActivity add = launch(KonsultasiAddActivity.class, nextStarted(main));
            waitFor(() -> text(add, R.id.tvKodeRendom).equals("123456"));
            // The request body must be form-encoded: edTelp, then the session email URL-encoded as
            // edEmail.
            assertEquals("edTelp=" + sesi.getUSER_TELP() + "&edEmail=" + URLEncoder.encode(sesi.getUSER_EMAIL(), "UTF-8"), diminta.get(0));
        } finally {
            // The server is stopped even when an assertion fails, so its port does not stay bound.
            pencatat.stop(0);
        }
    }

    /**
     * A submit answered with HTTP 500 must close the progress dialog and leave the add screen
     * without starting anything.
     */
    @Test
    public void tulisKonsultasiGalatHttpMenutupDialog() throws Exception {
        KonsultasiAddActivity add = addScreen();
        pilihKategori(add);
        serverAnswers(500, "");
        isi(add, "Galat", "Isi galat", text(add, R.id.tvKodeRendom));
        prosesSelesai();
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    /**
     * The first load and a pull run on the normal server. After that, the photo upload, video
     * upload and send each get HTTP 500 and must close their progress dialog. A final pull and a
     * fresh launch must stop their indicators.
     */
    @Test
    public void lampiranGalatHttpMenutupDialogDanIndikator() throws Exception {
        KonsultasiAddLampiranActivity a = lampiranScreen("Galat");
        waitFor(() -> a.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        pullUntilStopped(a);
        AlertDialog foto = fotoDiambil(a);
        ((EditText) foto.findViewById(R.id.edKetFoto)).setText("Foto");

        serverAnswers(500, "");
        foto.findViewById(R.id.btnUploadFoto).performClick();
        prosesSelesai();
        AlertDialog video = lampiranDialog(a, 1);
        video.findViewById(R.id.btnVideo).performClick();
        answerRecorder(a);
        waitFor(() -> ((TextView) video.findViewById(R.id.ivVideoName)).length() > 0);
        ((EditText) video.findViewById(R.id.edKetVideo)).setText("Video");
        video.findViewById(R.id.btnUploadVideo).performClick();
        prosesSelesai();
        a.findViewById(R.id.nav_kirim).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        prosesSelesai();
        pullUntilStopped(a);

        KonsultasiAddLampiranActivity lagi = launch(KonsultasiAddLampiranActivity.class, new Intent());
        waitFor(() -> lagi.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    /**
     * A recording answered with -1 leaves the name empty. A size of 2,097,153 bytes, one more than
     * 2 × 1,048,576, reads "(2.00 MB)" but hides the upload button.
     */
    @Test
    public void videoGagalDikompresiAtauTerlaluBesar() throws Exception {
        KonsultasiAddLampiranActivity a = lampiranScreen("Video besar");
        AlertDialog video = lampiranDialog(a, 1);
        video.findViewById(R.id.btnVideo).performClick();
        answerRecorder(a, -1);
        assertEquals(0, ((TextView) video.findViewById(R.id.ivVideoName)).length());

        video.findViewById(R.id.btnVideo).performClick();
        answerRecorder(a, 2 * 1024 * 1024 + 1);
        assertTrue(((TextView) video.findViewById(R.id.ivVideoSize)).getText().toString().endsWith("(2.00 MB)"));
        assertEquals(View.GONE, video.findViewById(R.id.btnUploadVideo).getVisibility());
    }
}
