/*
 * Drives the answered and replied consultation screens from start to finish against the backend
 * that StubBackend provides. dijawab creates a sent consultation and has staff answer it. dibalas
 * follows the reply path on top of that: it fetches a one-time code, posts reply text under it,
 * uploads a photo and sends. UI helpers walk from a home tile to a list, then to a thread, the
 * reply dialog and the entry's attachment screen. Tests assert rows, dialog items, intent extras
 * and the server's records. Failure tests set the server's answer before each action and wait for
 * spinners and refresh indicators to stop.
 */
package com.brimerix.konsultasi.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.StubBackend;
import com.brimerix.konsultasi.ui.dibalas.KonsultasiDibalasActivity;
import com.brimerix.konsultasi.ui.dibalas.KonsultasiDibalasLampiranActivity;
import com.brimerix.konsultasi.ui.dibalas.KonsultasiDibalasPilihJawabActivity;
import com.brimerix.konsultasi.ui.dibalas.KonsultasiDibalasPilihListActivity;
import com.brimerix.konsultasi.ui.dijawab.KonsultasiDijawabActivity;
import com.brimerix.konsultasi.ui.dijawab.KonsultasiDijawabLampiranActivity;
import com.brimerix.konsultasi.ui.dijawab.KonsultasiDijawabPilihJawabActivity;
import com.brimerix.konsultasi.ui.dijawab.KonsultasiDijawabPilihListActivity;
import com.brimerix.konsultasi.ui.notifikasi.NotifikasiActivity;
import com.brimerix.konsultasi.ui.notifikasi.NotifikasiDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Answered (Dijawab) and replied (Dibalas) consultations, the user's reply with attachments. */
@RunWith(RobolectricTestRunner.class)
public class KonsultasiDijawabDibalasTest extends StubBackend {

    /**
     * Common prefix of the reply endpoints; helpers append suffixes such as -rendom-kode.php,
     * -jawab.php and -list.php.
     */
    private static final String DIJAWAB = "apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab";

    // ------------------------------------------------------------ helpers

    private static RecyclerView rows(Activity a, int id, int n) {
        // Waits until an adapter is attached with exactly n items, then hands off to the
        // two-argument overload. A list holding more or fewer rows than n never satisfies the
        // wait.
        RecyclerView rv = a.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        return rows(a, id);
    }

    /** Taps an item of a bottom bar. */
    private static void tap(Activity a, int bar, int item) {
        // The item is looked up inside its bar, so an item id that also appears in another bar is
        // not matched.
        a.findViewById(bar).findViewById(item).performClick();
    }

    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A consultation the staff answered; returns its nomor. */
    private static String dijawab(String email, String judul) {
        // Staff answer with the text "Jawaban " plus the title; the thread tests later assert that
        // exact text.
        String nomor = sentKonsultasi(email, judul);
        staff("jawab", "edNomor", nomor, "edKet", "Jawaban " + judul);
        return nomor;
    }

    /** A consultation the user replied to, with one photo, as the reply screens do; returns its nomor. */
    private static String dibalas(String email, String judul) {
        String nomor = dijawab(email, judul);
        // The kode_rendom from the code endpoint is reused as the detail number of the reply, the
        // photo upload and the send, tying all three to one entry.
        String kode = field(post(DIJAWAB + "-rendom-kode.php", null, "edEmail", email, "edNomor", nomor), "kode_rendom");
        post(DIJAWAB + "-jawab.php", null, "edEmailKonsultasi", email, "edNamaKonsultasi", "Pengguna",
                "edNomorKonsultasi", nomor, "edKetKonsultasi", "Balasan " + judul, "edNomorDetailKonsultasi", kode);
        // The single uploaded photo is what later makes the sent reply hold one attachment.
        post(DIJAWAB + "-upload-foto-lampiran-pilih.php", "balasan.jpg", "edEmail", email, "edNomor", nomor,
                "edKetFoto", "Foto balasan", "edNomorDetail", kode);
        post(DIJAWAB + "-lampiran-kirim.php", null, "edEmail", email, "edNomor", nomor, "edNomorDetail", kode, "edUrut", "1");
        return nomor;
    }

    private static <T extends Activity> T fromTile(Class<T> type, String email, int tile) {
        // Logs in, taps the tile and launches the intent it started. The caller's type must match
        // the activity that tile opens.
        MainActivity main = startLoggedIn(email);
        main.findViewById(tile).performClick();
        return launch(type, nextStarted(main));
    }

    private static KonsultasiDijawabPilihListActivity dijawabThread(String email) {
        KonsultasiDijawabActivity list = fromTile(KonsultasiDijawabActivity.class, email, R.id.layout_dijawab);
        // rows expects exactly one consultation in the list, so each list must hold only the
        // helper-made consultation.
        rows(list, R.id.rvListData, 1).getChildAt(0).performClick();
        return launch(KonsultasiDijawabPilihListActivity.class, nextStarted(list));
    }

    private static KonsultasiDibalasPilihListActivity dibalasThread(String email) {
        KonsultasiDibalasActivity list = fromTile(KonsultasiDibalasActivity.class, email, R.id.layout_dibalas);
        rows(list, R.id.rvListData, 1).getChildAt(0).performClick();
        return launch(KonsultasiDibalasPilihListActivity.class, nextStarted(list));
    }

    /** Opens the reply dialog with the thread's bar item and waits for the one-time code. */
    private static AlertDialog balas(Activity thread, int item) {
        // The one-time code fills in after the dialog opens, so the wait is for tvKodeRendom to
        // become non-empty.
        tap(thread, R.id.bottom_navigation_list, item);
        AlertDialog d = latest();
        waitFor(() -> code(d).length() > 0);
        return d;
    }

    private static String code(AlertDialog d) {
        return ((TextView) d.findViewById(R.id.tvKodeRendom)).getText().toString();
    }

    /**
     * Fills the reply text and the retyped code, then presses the positive button, which applies
     * the dialog's checks.
     */
    private static void submit(AlertDialog d, String ket, String kode) {
        ((EditText) d.findViewById(R.id.edKetKonsultasi)).setText(ket);
        ((EditText) d.findViewById(R.id.edNomorDetail)).setText(kode);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Replies with a matching code and opens the new entry's attachment screen. */
    private static <T extends Activity> T reply(Class<T> type, Activity thread, int item) {
        AlertDialog d = balas(thread, item);
        submit(d, "Terima kasih", code(d));
        // The permissions are granted after the submit but before the entry screen is launched, so
        // that screen starts with camera and storage already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch(type, nextStarted(thread));
    }

    /** On an entry's attachment screen: takes a photo and describes it; returns the photo dialog, ready to upload. */
    private static AlertDialog photo(Activity jawab) throws Exception {
        // Item 0 of the add menu is the photo; the video helper picks item 1.
        installCamera();
        tap(jawab, R.id.bottom_navigation_foto, R.id.nav_tambah_lampiran);
        shadowOf(latest()).clickOnItem(0);
        AlertDialog foto = latest();
        ImageView preview = foto.findViewById(R.id.ivPhotoCapture);
        // The starting drawable is kept so the wait can tell the captured bitmap from it.
        Drawable placeholder = preview.getDrawable();
        foto.findViewById(R.id.btnFoto).performClick();
        // Delivers the camera result to the entry screen, which then shows the picture in the
        // preview.
        answerCamera(jawab);
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable && preview.getDrawable() != placeholder);
        ((EditText) foto.findViewById(R.id.edKetFoto)).setText("Foto baru");
        return foto;
    }

    /** On an entry's attachment screen: records a video and describes it; returns the video dialog, ready to upload. */
    private static AlertDialog video(Activity jawab) throws Exception {
        tap(jawab, R.id.bottom_navigation_foto, R.id.nav_tambah_lampiran);
        shadowOf(latest()).clickOnItem(1);
        AlertDialog video = latest();
        video.findViewById(R.id.btnVideo).performClick();
        answerRecorder(jawab);
        // The recorded video is done once its name appears in ivVideoName.
        waitFor(() -> text(video.getWindow().getDecorView(), R.id.ivVideoName).length() > 0);
        ((EditText) video.findViewById(R.id.edKetVideo)).setText("Video baru");
        return video;
    }

    /** On an entry's attachment screen: adds a photo and a video, deletes the photo, sends; returns the started intent. */
    private static Intent attachDeleteAndSend(Activity jawab) throws Exception {
        // Each upload is awaited by row count, one row after the photo and two after the video,
        // before going on.
        photo(jawab).findViewById(R.id.btnUploadFoto).performClick();
        rows(jawab, R.id.rvList, 1);

        video(jawab).findViewById(R.id.btnUploadVideo).performClick();
        RecyclerView rv = rows(jawab, R.id.rvList, 2);

        // Row 0 is the photo. Its menu on an editable entry offers full screen and delete;
        // choosing item 1 and confirming deletes it.
        rv.getChildAt(0).performClick();
        assertArrayEquals(new CharSequence[]{"Layar Penuh", "Hapus"}, shadowOf(latest()).getItems());
        shadowOf(latest()).clickOnItem(1);
        latest().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the delete the screen starts a fresh copy of itself. The one row left there must
        // be the video.
        Activity again = launch(jawab.getClass(), nextStarted(jawab));
        assertEquals("Video baru", text(rows(again, R.id.rvList, 1).getChildAt(0), R.id.tvKetFotoUpload));

        // Sends with the bottom-bar item and confirms. The intent started afterwards is returned
        // for the caller to check.
        tap(again, R.id.bottom_navigation_foto, R.id.nav_kirim);
        latest().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return nextStarted(again);
    }

    /** A failure flag with no data. */
    private static final String GAGAL = "{\"isSuccess\":false,\"msg\":\"Gagal\",\"data\":[]}";

    /** Waits until the progress dialog the last action opened is gone. */
    private static void spinnerCloses() {
        // Captures whatever dialog is newest at call time, so it must be called after the action
        // that opened the progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    /** Pulls to refresh against a server answering an HTTP error, then a failure flag: the spinner stops each time. */
    private static void pullsFail(Activity a) throws Exception {
        SwipeRefreshLayout refresh = a.findViewById(R.id.refresh);
        // Two rounds: first HTTP 500, then HTTP 200 carrying a false success flag. The refresh
        // indicator must stop both times.
        serverAnswers(500, "");
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        serverAnswers(200, GAGAL);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
    }

    /** Starts the screen, whose first load fails as the caller arranged: the progress bar goes; then pullsFail. */
    private static void loadsFail(Class<? extends Activity> type, Intent intent) throws Exception {
        Activity a = launch(type, intent);
        // The caller has already set up the failing answer, so the first load must end with the
        // progress bar hidden.
        waitFor(() -> a.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        pullsFail(a);
    }

    /** Confirms the send on an entry's attachment screen: the spinner closes. */
    private static void kirim(Activity jawab) {
        tap(jawab, R.id.bottom_navigation_foto, R.id.nav_kirim);
        latest().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Right after the confirm press the newest dialog may still be the confirm dialog. Waiting
        // for a ProgressDialog first keeps spinnerCloses from watching the wrong one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        spinnerCloses();
    }

    /** Uploads a photo, then a video, against a server answering an HTTP error: the spinner closes each time. */
    private static void uploadsFail(Activity jawab) throws Exception {
        AlertDialog foto = photo(jawab);
        // The error is set once the photo dialog is ready, so it falls on the upload request.
        serverAnswers(500, "");
        foto.findViewById(R.id.btnUploadFoto).performClick();
        spinnerCloses();
        AlertDialog video = video(jawab);
        serverAnswers(500, "");
        video.findViewById(R.id.btnUploadVideo).performClick();
        spinnerCloses();
    }

    // ------------------------------------------------------------ failures

    @Test
    public void listsStopTheirIndicatorsWhenLoadsFail() throws Exception {
        // Both intents are collected while the network still works. The failure is set only before
        // each screen is launched, so that screen's first load fails.
        MainActivity main = startLoggedIn(newAccount());
        main.findViewById(R.id.layout_dijawab).performClick();
        Intent dijawab = nextStarted(main);
        main.findViewById(R.id.layout_dibalas).performClick();
        Intent dibalas = nextStarted(main);
        networkFails();
        loadsFail(KonsultasiDijawabActivity.class, dijawab);
        networkFails();
        loadsFail(KonsultasiDibalasActivity.class, dibalas);
    }

    @Test
    public void attachmentListsStopTheirIndicatorsWhenLoadsFail() throws Exception {
        String email = newAccount();
        // The dibalas helper answers its own consultation and then replies, leaving one
        // consultation in each list.
        dijawab(email, "Lelang");
        dibalas(email, "Tender");
        KonsultasiDijawabActivity dijawab = fromTile(KonsultasiDijawabActivity.class, email, R.id.layout_dijawab);
        rows(dijawab, R.id.rvListData, 1).getChildAt(0).findViewById(R.id.tvLampiran).performClick();
        Intent dijawabLampiran = nextStarted(dijawab);
        KonsultasiDibalasActivity dibalas = fromTile(KonsultasiDibalasActivity.class, email, R.id.layout_dibalas);
        rows(dibalas, R.id.rvListData, 1).getChildAt(0).findViewById(R.id.tvLampiran).performClick();
        Intent dibalasLampiran = nextStarted(dibalas);
        // An HTTP error is set before each attachment screen is launched, so each screen's first
        // load fails.
        serverAnswers(500, "");
        loadsFail(KonsultasiDijawabLampiranActivity.class, dijawabLampiran);
        serverAnswers(500, "");
        loadsFail(KonsultasiDibalasLampiranActivity.class, dibalasLampiran);
    }

    @Test
    public void threadsStopTheirIndicatorsWhenRepliesAndLoadsFail() throws Exception {
        String email = newAccount();
        dijawab(email, "Lelang");
        dibalas(email, "Tender");
        KonsultasiDijawabPilihListActivity dijawab = dijawabThread(email);
        KonsultasiDibalasPilihListActivity dibalas = dibalasThread(email);
        // The reply item crosses over: nav_dibalas on an answered thread and nav_dijawab on a
        // replied one.
        AlertDialog d = balas(dijawab, R.id.nav_dibalas);
        serverAnswers(500, "");
        // The error is set after the code has arrived, so it falls on the reply submission.
        submit(d, "Terima kasih", code(d));
        spinnerCloses();
        pullsFail(dijawab);
        backToStandIn();
        d = balas(dibalas, R.id.nav_dijawab);
        serverAnswers(500, "");
        submit(d, "Terima kasih", code(d));
        spinnerCloses();
        pullsFail(dibalas);
    }

    @Test
    public void dijawabEntryStopsItsIndicatorsWhenSendUploadAndLoadFail() throws Exception {
        String email = newAccount();
        dijawab(email, "Addendum");
        KonsultasiDijawabPilihJawabActivity jawab = reply(KonsultasiDijawabPilihJawabActivity.class,
                dijawabThread(email), R.id.nav_dibalas);
        uploadsFail(jawab);
        // Sending is tried three ways in turn: a failure flag, an HTTP error, and on this screen a
        // network failure. The spinner must close each time.
        serverAnswers(200, GAGAL);
        kirim(jawab);
        serverAnswers(500, "");
        kirim(jawab);
        networkFails();
        kirim(jawab);
        pullsFail(jawab);
    }

    @Test
    public void dibalasEntryStopsItsIndicatorsWhenSendUploadAndLoadFail() throws Exception {
        String email = newAccount();
        dibalas(email, "Termin");
        KonsultasiDibalasPilihJawabActivity jawab = reply(KonsultasiDibalasPilihJawabActivity.class,
                dibalasThread(email), R.id.nav_dijawab);
        uploadsFail(jawab);
        serverAnswers(200, GAGAL);
        kirim(jawab);
        serverAnswers(500, "");
        kirim(jawab);
        pullsFail(jawab);
    }

    // ------------------------------------------------------------ Dijawab

    @Test
    public void dijawabListFromNotificationAndRefresh() throws Exception {
        String email = newAccount();
        dijawab(email, "Lelang ulang");
        MainActivity main = startLoggedIn(email);
        // Two notifications are expected, with the answered one first.
        tap(main, R.id.bottom_navigation, R.id.nav_notifikasi);
        NotifikasiActivity notif = launch(NotifikasiActivity.class, nextStarted(main));
        View first = rows(notif, R.id.rvListData, 2).getChildAt(0);
        assertEquals("Konsultasi Dijawab", text(first, R.id.tvTitle));
        // Taps the first notification, opens its detail, then shows the consultation from there.
        first.performClick();
        NotifikasiDetailActivity detail = launch(NotifikasiDetailActivity.class, nextStarted(notif));
        tap(detail, R.id.bottom_navigation, R.id.nav_tampil);
        KonsultasiDijawabActivity list = launch(KonsultasiDijawabActivity.class, nextStarted(detail));
        assertEquals("Lelang ulang", text(rows(list, R.id.rvListData, 1).getChildAt(0), R.id.tvJudul));

        // After a refresh, the newer consultation is listed first, ahead of the older one.
        dijawab(email, "Addendum");
        pull(list.findViewById(R.id.refresh));
        assertEquals("Addendum", text(rows(list, R.id.rvListData, 2).getChildAt(0), R.id.tvJudul));
    }

    @Test
    public void dijawabAttachments() {
        String email = newAccount();
        dijawab(email, "Kontrak");
        KonsultasiDijawabActivity list = fromTile(KonsultasiDijawabActivity.class, email, R.id.layout_dijawab);
        rows(list, R.id.rvListData, 1).getChildAt(0).findViewById(R.id.tvLampiran).performClick();
        KonsultasiDijawabLampiranActivity lampiran = launch(KonsultasiDijawabLampiranActivity.class, nextStarted(list));
        // The attachment description is expected to be "Foto " followed by the consultation title.
        assertEquals("Foto Kontrak", text(rows(lampiran, R.id.rvList, 1).getChildAt(0), R.id.tvKetFotoUpload));
    }

    @Test
    public void dijawabThreadInfoAndHome() {
        String email = newAccount();
        String nomor = dijawab(email, "Spesifikasi");
        KonsultasiDijawabPilihListActivity thread = dijawabThread(email);
        // The thread holds the question and then the staff answer, which is row 1, sent as
        // Petugas.
        View answer = rows(thread, R.id.rvList, 2).getChildAt(1);
        assertEquals("Petugas", text(answer, R.id.tvNamaSend));
        assertEquals("Jawaban Spesifikasi", text(answer, R.id.tvKet));
        tap(thread, R.id.bottom_navigation_list, R.id.nav_info);
        // The info dialog must show the consultation number that the helper returned.
        assertEquals(nomor, text(latest().getWindow().getDecorView(), R.id.tvNomorKonsultasi));
        tap(thread, R.id.bottom_navigation_list, R.id.nav_beranda);
        assertEquals(MainActivity.class.getName(), nextStarted(thread).getComponent().getClassName());
    }

    @Test
    public void dijawabReplyOpensNewEntry() {
        String email = newAccount();
        String nomor = dijawab(email, "Jadwal");
        KonsultasiDijawabPilihListActivity thread = dijawabThread(email);
        AlertDialog d = balas(thread, R.id.nav_dibalas);
        String kode = code(d);
        submit(d, "Terima kasih", kode);
        Intent next = nextStarted(thread);
        // A fresh reply entry arrives with TAMPIL_DIJAWAB "0", so its attachment bar is shown.
        assertEquals("0", next.getStringExtra("TAMPIL_DIJAWAB"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        KonsultasiDijawabPilihJawabActivity jawab = launch(KonsultasiDijawabPilihJawabActivity.class, next);
        // The new entry screen shows the one-time code as its number.
        assertEquals(kode, text(jawab.getWindow().getDecorView(), R.id.tvNomorKonsultasi));
        assertEquals(View.VISIBLE, jawab.findViewById(R.id.bottom_navigation_foto).getVisibility());
        // The server must now list the entry under that code, with the reply text and tampil still
        // "0", that is, not yet sent.
        assertTrue(post(DIJAWAB + "-list.php", null, "edNomor", nomor)
                .matches(".*\"nomor_detail\":\"" + kode + "\"[^}]*\"ket\":\"Terima kasih\"[^}]*\"tampil\":\"0\".*"));
    }

    @Test
    public void dijawabAttachDeleteSendMovesToDibalas() throws Exception {
        String email = newAccount();
        dijawab(email, "Addendum");
        KonsultasiDijawabPilihJawabActivity jawab = reply(KonsultasiDijawabPilihJawabActivity.class,
                dijawabThread(email), R.id.nav_dibalas);
        // The intent started after the send is opened as the home screen, and the consultation
        // must now appear in the Dibalas list.
        MainActivity home = launch(MainActivity.class, attachDeleteAndSend(jawab));
        home.findViewById(R.id.layout_dibalas).performClick();
        KonsultasiDibalasActivity dibalas = launch(KonsultasiDibalasActivity.class, nextStarted(home));
        assertEquals("Addendum", text(rows(dibalas, R.id.rvListData, 1).getChildAt(0), R.id.tvJudul));
    }

    @Test
    public void retypedCodeThatDoesNotMatchIsRefused() {
        String email = newAccount();
        dijawab(email, "Kualifikasi");
        KonsultasiDijawabPilihListActivity thread = dijawabThread(email);
        AlertDialog d = balas(thread, R.id.nav_dibalas);
        // A code that differs from the one shown must be refused: an error on the field, the
        // dialog still open, and, after the main looper runs, no screen started.
        submit(d, "Terima kasih", "000000");
        assertEquals("Angka tidak sama", ((EditText) d.findViewById(R.id.edNomorDetail)).getError().toString());
        assertTrue(d.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(thread).peekNextStartedActivity());
    }

    @Test
    public void staffEntryIsReadOnly() {
        String email = newAccount();
        String nomor = sentKonsultasi(email, "Sanggah");
        // Staff answer with an attachment. That answer's row offers an attachment link, which
        // opens a read-only entry.
        post("staff/jawab", "jawaban.jpg", "edNomor", nomor, "edKet", "Lihat lampiran", "edKetLampiran", "Lampiran petugas");
        KonsultasiDijawabPilihListActivity thread = dijawabThread(email);
        rows(thread, R.id.rvList, 2).getChildAt(1).findViewById(R.id.tvLampiran).performClick();
        Intent next = nextStarted(thread);
        // TAMPIL_DIJAWAB "1" hides the attachment bar. The row menu then offers only full screen.
        assertEquals("1", next.getStringExtra("TAMPIL_DIJAWAB"));
        KonsultasiDijawabPilihJawabActivity jawab = launch(KonsultasiDijawabPilihJawabActivity.class, next);
        assertEquals(View.GONE, jawab.findViewById(R.id.bottom_navigation_foto).getVisibility());
        rows(jawab, R.id.rvList, 1).getChildAt(0).performClick();
        assertArrayEquals(new CharSequence[]{"Layar Penuh"}, shadowOf(latest()).getItems());
    }

    // ------------------------------------------------------------ Dibalas

    @Test
    public void dibalasListFromNotificationAndRefresh() throws Exception {
        String email = newAccount();
        dibalas(email, "Lelang cepat");
        MainActivity main = startLoggedIn(email);
        tap(main, R.id.bottom_navigation, R.id.nav_notifikasi);
        NotifikasiActivity notif = launch(NotifikasiActivity.class, nextStarted(main));
        // Three notifications are expected, with the replied one first.
        View first = rows(notif, R.id.rvListData, 3).getChildAt(0);
        assertEquals("Konsultasi Dibalas", text(first, R.id.tvTitle));
        first.performClick();
        NotifikasiDetailActivity detail = launch(NotifikasiDetailActivity.class, nextStarted(notif));
        tap(detail, R.id.bottom_navigation, R.id.nav_tampil);
        KonsultasiDibalasActivity list = launch(KonsultasiDibalasActivity.class, nextStarted(detail));
        assertEquals("Lelang cepat", text(rows(list, R.id.rvListData, 1).getChildAt(0), R.id.tvJudul));

        dibalas(email, "Swakelola");
        pull(list.findViewById(R.id.refresh));
        assertEquals("Swakelola", text(rows(list, R.id.rvListData, 2).getChildAt(0), R.id.tvJudul));
    }

    @Test
    public void dibalasAttachments() {
        String email = newAccount();
        dibalas(email, "Katalog");
        KonsultasiDibalasActivity list = fromTile(KonsultasiDibalasActivity.class, email, R.id.layout_dibalas);
        rows(list, R.id.rvListData, 1).getChildAt(0).findViewById(R.id.tvLampiran).performClick();
        KonsultasiDibalasLampiranActivity lampiran = launch(KonsultasiDibalasLampiranActivity.class, nextStarted(list));
        assertEquals("Foto Katalog", text(rows(lampiran, R.id.rvList, 1).getChildAt(0), R.id.tvKetFotoUpload));
    }

    @Test
    public void dibalasThreadInfoAndHome() {
        String email = newAccount();
        String nomor = dibalas(email, "Penyedia");
        KonsultasiDibalasPilihListActivity thread = dibalasThread(email);
        // The rows are the question, the staff answer and the user's reply, in that order.
        RecyclerView rv = rows(thread, R.id.rvList, 3);
        assertEquals("Jawaban Penyedia", text(rv.getChildAt(1), R.id.tvKet));
        assertEquals("Balasan Penyedia", text(rv.getChildAt(2), R.id.tvKet));
        tap(thread, R.id.bottom_navigation_list, R.id.nav_info);
        assertEquals(nomor, text(latest().getWindow().getDecorView(), R.id.tvNomorKonsultasi));
        tap(thread, R.id.bottom_navigation_list, R.id.nav_beranda);
        assertEquals(MainActivity.class.getName(), nextStarted(thread).getComponent().getClassName());
    }

    @Test
    public void dibalasReplyOpensNewEntry() {
        String email = newAccount();
        dibalas(email, "Harga");
        KonsultasiDibalasPilihJawabActivity jawab = reply(KonsultasiDibalasPilihJawabActivity.class,
                dibalasThread(email), R.id.nav_dijawab);
        // The entry opens editable, and its action bar title is the reply text just submitted.
        assertEquals("0", jawab.getIntent().getStringExtra("TAMPIL_DIBALAS"));
        assertEquals(View.VISIBLE, jawab.findViewById(R.id.bottom_navigation_foto).getVisibility());
        assertEquals("Terima kasih", jawab.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void dibalasAttachDeleteAndSend() throws Exception {
        String email = newAccount();
        String nomor = dibalas(email, "Termin");
        KonsultasiDibalasPilihJawabActivity jawab = reply(KonsultasiDibalasPilihJawabActivity.class,
                dibalasThread(email), R.id.nav_dijawab);
        // The entry's code comes from the NOMOR_DETAIL_DIBALAS extra. After the send it must show
        // jml "1", the one attachment left after the delete, and tampil "1". The staff listing
        // must mark the consultation as dibalas.
        String kode = jawab.getIntent().getStringExtra("NOMOR_DETAIL_DIBALAS");
        assertEquals(MainActivity.class.getName(), attachDeleteAndSend(jawab).getComponent().getClassName());
        assertTrue(post(DIJAWAB + "-list.php", null, "edNomor", nomor)
                .matches(".*\"nomor_detail\":\"" + kode + "\"[^}]*\"jml\":\"1\",\"tampil\":\"1\".*"));
        assertTrue(staff("konsultasi").matches(".*\"nomor\":\"" + nomor + "\"[^}]*\"status\":\"dibalas\".*"));
    }

    @Test
    public void emptyReplyTextIsRefused() {
        String email = newAccount();
        dibalas(email, "Jaminan");
        KonsultasiDibalasPilihListActivity thread = dibalasThread(email);
        AlertDialog d = balas(thread, R.id.nav_dijawab);
        // An empty reply text must be refused: an error on the text field, the dialog still open,
        // and no screen started.
        submit(d, "", code(d));
        assertEquals("Keterangan tidak boleh kosong", ((EditText) d.findViewById(R.id.edKetKonsultasi)).getError().toString());
        assertTrue(d.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(thread).peekNextStartedActivity());
    }

    @Test
    public void sentReplyIsReadOnly() {
        String email = newAccount();
        dibalas(email, "Denda");
        KonsultasiDibalasPilihListActivity thread = dibalasThread(email);
        // Row 2 is the reply the dibalas helper already sent, so it opens with TAMPIL_DIBALAS "1".
        // The entry then shows no attachment bar and a full-screen-only menu.
        rows(thread, R.id.rvList, 3).getChildAt(2).findViewById(R.id.tvLampiran).performClick();
        Intent next = nextStarted(thread);
        assertEquals("1", next.getStringExtra("TAMPIL_DIBALAS"));
        KonsultasiDibalasPilihJawabActivity jawab = launch(KonsultasiDibalasPilihJawabActivity.class, next);
        assertEquals(View.GONE, jawab.findViewById(R.id.bottom_navigation_foto).getVisibility());
        rows(jawab, R.id.rvList, 1).getChildAt(0).performClick();
        assertArrayEquals(new CharSequence[]{"Layar Penuh"}, shadowOf(latest()).getItems());
    }
}
