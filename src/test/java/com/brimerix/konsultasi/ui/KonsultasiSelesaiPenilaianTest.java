/*
 * Robolectric tests drive the finished (Selesai) and rated (Penilaian) consultation screens
 * against the StubBackend base class. Fixture helpers post each consultation's full life to the
 * backend: sent, answered with an attachment, closed, and for Penilaian also rated. The helpers
 * then open the list from a main-screen tile, or build the launch intent directly. Each test taps
 * rows, bottom-navigation items or dialog buttons, launches the activity named by the next started
 * intent, and asserts on row texts, visibilities or the backend's stored record. Fixtures must be
 * posted before a list loads; otherwise the list only shows them after a pull-to-refresh.
 */
package com.brimerix.konsultasi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.StubBackend;
import com.brimerix.konsultasi.adapter.selesai.AdapterKonsultasiSelesai;
import com.brimerix.konsultasi.model.konsultasi.DataItemKonsultasi;
import com.brimerix.konsultasi.ui.notifikasi.NotifikasiActivity;
import com.brimerix.konsultasi.ui.notifikasi.NotifikasiDetailActivity;
import com.brimerix.konsultasi.ui.penilaian.KonsultasiPenilaianActivity;
import com.brimerix.konsultasi.ui.penilaian.KonsultasiPenilaianLampiranActivity;
import com.brimerix.konsultasi.ui.penilaian.KonsultasiPenilaianPilihJawabActivity;
import com.brimerix.konsultasi.ui.penilaian.KonsultasiPenilaianPilihListActivity;
import com.brimerix.konsultasi.ui.selesai.KonsultasiSelesaiActivity;
import com.brimerix.konsultasi.ui.selesai.KonsultasiSelesaiLampiranActivity;
import com.brimerix.konsultasi.ui.selesai.KonsultasiSelesaiPilihJawabActivity;
import com.brimerix.konsultasi.ui.selesai.KonsultasiSelesaiPilihListActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Finished (Selesai) and rated (Penilaian) consultations, search, rating, feedback. */
@RunWith(RobolectricTestRunner.class)
public class KonsultasiSelesaiPenilaianTest extends StubBackend {

    // ------------------------------------------------------------ helpers

    private static View row(Activity a, int n, int i) {
        // List screens use different ids for their RecyclerView, so the helper prefers rvListData
        // and falls back to rvList, letting one helper serve every screen.
        int id = a.findViewById(R.id.rvListData) != null ? R.id.rvListData : R.id.rvList;
        RecyclerView rv = a.findViewById(id);
        // Blocks until the adapter holds exactly n items, so a caller never reads a half-loaded or
        // stale list; for example, row(list, 2, 0) waits until both consultations are bound.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        // getChildAt indexes laid-out child views, not adapter positions, so i must fall within
        // the rows that are actually attached.
        return rows(a, id).getChildAt(i);
    }

    /**
     * Looks up the item inside this screen's bottom_navigation_list bar, so the click reaches that
     * bar's menu item.
     */
    private static void tap(Activity a, int item) {
        a.findViewById(R.id.bottom_navigation_list).findViewById(item).performClick();
    }

    /**
     * Returns the dialog Robolectric recorded most recently, so call it right after the action
     * that shows the dialog.
     */
    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A consultation the staff answered with an attachment and then closed (feedback file or null); returns its nomor. */
    private static String selesai(String email, String judul, String feedback) {
        String nomor = sentKonsultasi(email, judul);
        // The answer and attachment texts are built from the title, so tests can match them later:
        // "Uang muka" gives "Jawaban Uang muka" and "Lampiran Uang muka".
        post("staff/jawab", "jawaban.jpg", "edNomor", nomor, "edKet", "Jawaban " + judul, "edKetLampiran", "Lampiran " + judul);
        // With no feedback file, the edFeedback field is left out of the request entirely rather
        // than sent empty.
        if (feedback == null) staff("selesai", "edNomor", nomor);
        else staff("selesai", "edNomor", nomor, "edFeedback", feedback);
        return nomor;
    }

    /** A closed consultation the user rated, as the rating dialog does; returns its nomor. */
    private static String dinilai(String email, String judul, String nilai, String feedback) {
        String nomor = selesai(email, judul, feedback);
        // Posts to the same endpoint the rating dialog uses. edPilihNilai carries the rating and
        // the note is "Catatan " plus the title; the null second argument means no file is sent.
        post("apimob-user/konsultasi-selesai/get-konsultasi-user-selesai-beri-penilaian.php", null,
                "edEmail", email, "edNomor", nomor, "edPilihNilai", nilai, "edKetNilai", "Catatan " + judul);
        return nomor;
    }

    private static <T extends Activity> T fromTile(Class<T> type, String email, int tile) {
        // Logs in first, then clicks the tile and launches the intent that click started; the type
        // must match that intent's target.
        MainActivity main = startLoggedIn(email);
        main.findViewById(tile).performClick();
        return launch(type, nextStarted(main));
    }

    private static KonsultasiSelesaiActivity selesaiList(String email) {
        return fromTile(KonsultasiSelesaiActivity.class, email, R.id.layout_selesai);
    }

    private static KonsultasiPenilaianActivity penilaianList(String email) {
        return fromTile(KonsultasiPenilaianActivity.class, email, R.id.layout_penilaian);
    }

    private static void search(Activity list, String keyword) {
        // The search button must be clicked first; searchThatFindsNothingThenClear shows the
        // keyword field is hidden until then. After that, setting the text alone is enough, with
        // no submit.
        list.findViewById(R.id.btnSearch).performClick();
        ((EditText) list.findViewById(R.id.etKeyword)).setText(keyword);
    }

    /** The screen opened for a consultation that has nothing (KNS9999), its first load done. */
    private static Activity opened(Class<? extends Activity> type, String suffix) {
        // TAMPIL_ is set to "0" and the suffixed NOMOR_, KODE_ and NOMOR_DETAIL_ extras all carry
        // KNS9999, so every screen receives the same number whichever key it reads. The suffix is
        // SELESAI or NILAI.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("TAMPIL_" + suffix, "0");
        for (String extra : new String[]{"NOMOR_", "KODE_", "NOMOR_DETAIL_"}) intent.putExtra(extra + suffix, "KNS9999");
        Activity a = launch(type, intent);
        // The first load counts as done once the progress bar is GONE; a screen that never hides
        // it makes waitFor fail.
        waitFor(() -> a.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return a;
    }

    /** What a WebView shows of the HTML last loaded: loadData takes a data: URL (cut at '#', %-decoded). */
    private static String shownHtml(WebView web) {
        ShadowWebView w = shadowOf(web);
        // Content passed to loadDataWithBaseURL is returned unchanged. Content passed to loadData
        // is treated as a URL, so it is cut at the first '#' (limit -1 keeps empty parts) and
        // percent-decoded. An unencoded '#' in the HTML therefore loses everything after it.
        return w.getLastLoadDataWithBaseURL() != null ? w.getLastLoadDataWithBaseURL().data
                : Uri.decode(w.getLastLoadData().data.split("#", -1)[0]);
    }

    // ------------------------------------------------------------ both

    /** Typing "a" then "ab" in Selesai and Penilaian: the late answer for "a" does not replace the list for "ab". */
    @Test
    public void searchShowsTheAnswerForTheLatestText() throws Exception {
        String email = newAccount();
        Activity[] lists = {selesaiList(email), penilaianList(email)};
        for (Activity list : lists) {
            waitFor(() -> list.findViewById(R.id.progressBar).getVisibility() == View.GONE);
            AtomicBoolean olderSent = new AtomicBoolean();
            // The stub server returns a one-item list and sets olderSent when it sends the answer
            // to the earlier request.
            HttpServer server = answersOutOfOrder("{\"judul\":\"Tender\",\"jml\":\"0\",\"jmlfile\":\"0\",\"nilai\":\"0\",\"feedback_status\":\"0\"}", olderSent);
            try {
                // Searching "a" and then immediately typing "ab" leaves two requests in flight,
                // and the answer for "a" is sent after the one for "ab".
                search(list, "a");
                ((EditText) list.findViewById(R.id.etKeyword)).setText("ab");
                waitFor(olderSent::get);
                // An extra 500 ms after the older answer goes out gives a stale answer time to
                // land before the count is checked.
                long settled = System.currentTimeMillis() + 500;
                waitFor(() -> System.currentTimeMillis() > settled);
                assertEquals(1, ((RecyclerView) list.findViewById(R.id.rvListData)).getAdapter().getItemCount());
            } finally {
                // Stops the out-of-order server and points konsultasi.server back at the stub's
                // url, so the next loop pass and later tests reach the normal backend.
                server.stop(0);
                System.setProperty("konsultasi.server", url);
            }
        }
    }

    /**
     * Every Selesai and Penilaian screen stops its progress bar and refresh spinner on an empty
     * answer (isSuccess false), an HTTP error and no network.
     */
    @Test
    public void spinnersStopOnEmptyAnswerHttpErrorAndNoNetwork() throws Exception {
        // A logged-in session must exist before the screens are launched directly.
        startLoggedIn(newAccount());
        Class<?>[] screens = {KonsultasiSelesaiActivity.class, KonsultasiSelesaiLampiranActivity.class,
                KonsultasiSelesaiPilihListActivity.class, KonsultasiSelesaiPilihJawabActivity.class,
                KonsultasiPenilaianActivity.class, KonsultasiPenilaianLampiranActivity.class,
                KonsultasiPenilaianPilihListActivity.class, KonsultasiPenilaianPilihJawabActivity.class};
        // The first four classes are Selesai screens and take the SELESAI suffix, the rest take
        // NILAI, so the order of the array matters. This first pass covers the empty answer for
        // KNS9999.
        for (int i = 0; i < screens.length; i++) pullUntilStopped(opened(screens[i].asSubclass(Activity.class), i < 4 ? "SELESAI" : "NILAI"));
        // The second pass repeats every screen while the backend returns HTTP 500 with an empty
        // body.
        serverAnswers(500, "");
        for (int i = 0; i < screens.length; i++) pullUntilStopped(opened(screens[i].asSubclass(Activity.class), i < 4 ? "SELESAI" : "NILAI"));
        networkFails();
        // With no network, only the progress bar is checked; no pull is made on this pass.
        for (int i = 0; i < screens.length; i++) opened(screens[i].asSubclass(Activity.class), i < 4 ? "SELESAI" : "NILAI");
    }

    /** The info dialog of Selesai and Penilaian shows the body's HTML whole, '#' and '%' included. */
    @Test
    public void infoShowsHtmlWithHashAndPercent() {
        // The body contains both '#' and '%', which are special in data URLs, so a truncated or
        // altered render fails the equality check.
        String isi = "<p style=\"color:#c00\">Uang muka 30% dibayar</p>";
        // The body is passed through the ISI_ extra, so the info dialog has it before any load
        // finishes.
        Activity[] threads = {
                launch(KonsultasiSelesaiPilihListActivity.class, new Intent(RuntimeEnvironment.getApplication(), KonsultasiSelesaiPilihListActivity.class)
                        .putExtra("NOMOR_SELESAI", "KNS9999").putExtra("ISI_SELESAI", isi)),
                launch(KonsultasiPenilaianPilihListActivity.class, new Intent(RuntimeEnvironment.getApplication(), KonsultasiPenilaianPilihListActivity.class)
                        .putExtra("NOMOR_NILAI", "KNS9999").putExtra("ISI_NILAI", isi))};
        for (Activity thread : threads) {
            tap(thread, R.id.nav_info);
            assertEquals(isi, shownHtml(latest().findViewById(R.id.wbIsi)));
        }
    }

    // ------------------------------------------------------------ Selesai

    @Test
    public void selesaiListFromNotificationSearchAndRefresh() throws Exception {
        String email = newAccount();
        selesai(email, "Pengadaan langsung", null);
        selesai(email, "Tender cepat", null);
        MainActivity main = startLoggedIn(email);
        main.findViewById(R.id.bottom_navigation).findViewById(R.id.nav_notifikasi).performClick();
        NotifikasiActivity notif = launch(NotifikasiActivity.class, nextStarted(main));
        // The two fixtures produce six notification rows, and the first one is titled "Konsultasi
        // Selesai".
        View first = row(notif, 6, 0);
        assertEquals("Konsultasi Selesai", text(first, R.id.tvTitle));
        first.performClick();
        NotifikasiDetailActivity detail = launch(NotifikasiDetailActivity.class, nextStarted(notif));
        detail.findViewById(R.id.bottom_navigation).findViewById(R.id.nav_tampil).performClick();
        KonsultasiSelesaiActivity list = launch(KonsultasiSelesaiActivity.class, nextStarted(detail));
        // The consultation created last is listed first. A count of "2" matches the two-entry
        // thread (question and answer) seen in the thread tests.
        assertEquals("Tender cepat", text(row(list, 2, 0), R.id.tvJudul));
        assertEquals("2", text(row(list, 2, 0), R.id.tvJmlData));

        // Only the matching title remains after the search, and the clear button appears.
        search(list, "langsung");
        assertEquals("Pengadaan langsung", text(row(list, 1, 0), R.id.tvJudul));
        assertEquals(View.VISIBLE, list.findViewById(R.id.btnClear).getVisibility());

        // This consultation is closed after the list has loaded, so only the pull brings it in;
        // the list is then expected to hold three rows with it first.
        selesai(email, "Swakelola", null);
        pull(list.findViewById(R.id.refresh));
        assertEquals("Swakelola", text(row(list, 3, 0), R.id.tvJudul));
    }

    @Test
    public void searchThatFindsNothingThenClear() {
        String email = newAccount();
        selesai(email, "Konsolidasi", null);
        KonsultasiSelesaiActivity list = selesaiList(email);
        // Waits for the first load so that its answer cannot replace the search result.
        row(list, 1, 0);
        TextView found = list.findViewById(R.id.tvFound);
        search(list, "tidak ada");
        // tvFound becomes visible when the keyword matches nothing.
        waitFor(() -> found.getVisibility() == View.VISIBLE);

        // Clearing hides tvFound, restores the full list, and swaps the keyword field back for the
        // search button.
        list.findViewById(R.id.btnClear).performClick();
        waitFor(() -> found.getVisibility() == View.GONE);
        assertEquals("Konsolidasi", text(row(list, 1, 0), R.id.tvJudul));
        assertEquals(View.GONE, list.findViewById(R.id.etKeyword).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.btnSearch).getVisibility());
    }

    @Test
    public void selesaiAttachments() {
        String email = newAccount();
        selesai(email, "Kontrak payung", null);
        KonsultasiSelesaiActivity list = selesaiList(email);
        // tvLampiran on a list row opens the consultation's own attachments, described as "Foto"
        // plus the title.
        row(list, 1, 0).findViewById(R.id.tvLampiran).performClick();
        KonsultasiSelesaiLampiranActivity lampiran = launch(KonsultasiSelesaiLampiranActivity.class, nextStarted(list));
        assertEquals("Foto Kontrak payung", text(row(lampiran, 1, 0), R.id.tvKetFotoUpload));
    }

    @Test
    public void selesaiThreadInfoAndHome() {
        String email = newAccount();
        String nomor = selesai(email, "Harga satuan", null);
        KonsultasiSelesaiActivity list = selesaiList(email);
        row(list, 1, 0).performClick();
        KonsultasiSelesaiPilihListActivity thread = launch(KonsultasiSelesaiPilihListActivity.class, nextStarted(list));
        // Row 1 of the thread is the staff answer, with status "dijawab".
        assertEquals("Jawaban Harga satuan", text(row(thread, 2, 1), R.id.tvKet));
        assertEquals("dijawab", text(row(thread, 2, 1), R.id.tvKetStatus));
        tap(thread, R.id.nav_info);
        // The info dialog shows the consultation number returned by the fixture.
        assertEquals(nomor, text(latest().getWindow().getDecorView(), R.id.tvNomorKonsultasi));
        tap(thread, R.id.nav_beranda);
        // The home item starts MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(thread).getComponent().getClassName());
    }

    @Test
    public void selesaiEntryAttachments() {
        String email = newAccount();
        selesai(email, "Uang muka", null);
        KonsultasiSelesaiActivity list = selesaiList(email);
        row(list, 1, 0).performClick();
        KonsultasiSelesaiPilihListActivity thread = launch(KonsultasiSelesaiPilihListActivity.class, nextStarted(list));
        // tvLampiran on the answer row opens that entry's attachment, whose text was set through
        // edKetLampiran in selesai.
        row(thread, 2, 1).findViewById(R.id.tvLampiran).performClick();
        KonsultasiSelesaiPilihJawabActivity jawab = launch(KonsultasiSelesaiPilihJawabActivity.class, nextStarted(thread));
        assertEquals("Lampiran Uang muka", text(row(jawab, 1, 0), R.id.tvKetFotoUpload));
    }

    // ------------------------------------------------------------ rating

    @Test
    public void ratingIsStoredAndShownInPenilaian() {
        String email = newAccount();
        String nomor = selesai(email, "Jaminan pelaksanaan", null);
        KonsultasiSelesaiActivity list = selesaiList(email);
        row(list, 1, 0).findViewById(R.id.tvPenilaian).performClick();
        AlertDialog dialog = latest();
        RadioGroup choices = dialog.findViewById(R.id.rbPilihPenilaian);
        String[] labels = new String[choices.getChildCount()];
        for (int i = 0; i < labels.length; i++) labels[i] = ((RadioButton) choices.getChildAt(i)).getText().toString();
        // The dialog offers exactly five choices, in this order.
        assertEquals("Sangat Baik,Baik,Cukup Baik,Kurang Baik,Tidak Baik", String.join(",", labels));
        // "Tidak Baik", the last of the five, is stored and shown as nilai "1".
        dialog.findViewById(R.id.rbNilaiTidakBaik).performClick();
        ((EditText) dialog.findViewById(R.id.edKetPenilaian)).setText("Terlalu lama");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Confirming the rating starts the Penilaian list from the Selesai list.
        KonsultasiPenilaianActivity penilaian = launch(KonsultasiPenilaianActivity.class, nextStarted(list));
        assertEquals("Jaminan pelaksanaan", text(row(penilaian, 1, 0), R.id.tvJudul));
        assertEquals("1", text(row(penilaian, 1, 0), R.id.tvNilai));
        // The pattern [^}]* keeps the match inside one JSON object, so the status and nilai must
        // belong to the record with this nomor.
        assertTrue(staff("konsultasi").matches(".*\"nomor\":\"" + nomor + "\"[^}]*\"status\":\"penilaian\"[^}]*\"nilai\":\"1\".*"));
    }

    @Test
    public void noRatingChosenSendsNothing() {
        String email = newAccount();
        String nomor = selesai(email, "Addendum waktu", null);
        KonsultasiSelesaiActivity list = selesaiList(email);
        row(list, 1, 0).findViewById(R.id.tvPenilaian).performClick();
        AlertDialog dialog = latest();
        // Confirming with no choice made shows a toast and keeps the dialog open; the record stays
        // at status selesai and nilai "0".
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Nilai belum dipilih", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(staff("konsultasi").matches(".*\"nomor\":\"" + nomor + "\"[^}]*\"status\":\"selesai\"[^}]*\"nilai\":\"0\".*"));
    }

    @Test
    public void countShownAgainWhenARowIsReused() {
        // The activity is built without a login; it only supplies a context for the adapter.
        KonsultasiSelesaiActivity list = Robolectric.buildActivity(KonsultasiSelesaiActivity.class).setup().get();
        // Item 0 has jml "0" and item 1 has jml "3".
        List<DataItemKonsultasi> items = new Gson().fromJson(
                "[{\"jml\":\"0\",\"jmlfile\":\"0\",\"nilai\":\"0\"},{\"jml\":\"3\",\"jmlfile\":\"0\",\"nilai\":\"0\"}]",
                new TypeToken<List<DataItemKonsultasi>>() {}.getType());
        AdapterKonsultasiSelesai adapter = new AdapterKonsultasiSelesai(items, list);
        AdapterKonsultasiSelesai.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(list), 0);
        // Binding the same holder twice mimics row reuse: a count of "0" hides tvJmlData, and the
        // next bind with "3" must make it visible again.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tvJmlData).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tvJmlData).getVisibility());
        assertEquals("3", text(holder.itemView, R.id.tvJmlData));
    }

    // ------------------------------------------------------------ Penilaian

    @Test
    public void penilaianListSearchFeedbackAndRefresh() throws Exception {
        String email = newAccount();
        // "Katalog lokal" is rated 5 and has a feedback file; "E-purchasing" is rated 4 and has
        // none.
        dinilai(email, "Katalog lokal", "5", "umpan-balik.pdf");
        dinilai(email, "E-purchasing", "4", null);
        KonsultasiPenilaianActivity list = penilaianList(email);
        assertEquals("E-purchasing", text(row(list, 2, 0), R.id.tvJudul));
        assertEquals("4", text(row(list, 2, 0), R.id.tvNilai));
        // A row without a feedback file hides tvFeedback.
        assertEquals(View.GONE, row(list, 2, 0).findViewById(R.id.tvFeedback).getVisibility());
        View katalog = row(list, 2, 1);
        assertEquals("5", text(katalog, R.id.tvNilai));
        katalog.findViewById(R.id.tvFeedback).performClick();
        // Tapping feedback opens an ACTION_VIEW intent whose URL ends in the feedback file's name.
        Intent view = nextStarted(list);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/umpan-balik.pdf"));

        search(list, "katalog");
        assertEquals("Katalog lokal", text(row(list, 1, 0), R.id.tvJudul));
        // The rating is added after the list has loaded, so it appears only after the pull, which
        // is expected to show all three with the newest first.
        dinilai(email, "Swakelola tipe II", "3", null);
        pull(list.findViewById(R.id.refresh));
        assertEquals("Swakelola tipe II", text(row(list, 3, 0), R.id.tvJudul));
    }

    @Test
    public void penilaianAttachments() {
        String email = newAccount();
        dinilai(email, "Rancangan kontrak", "5", null);
        KonsultasiPenilaianActivity list = penilaianList(email);
        row(list, 1, 0).findViewById(R.id.tvLampiran).performClick();
        KonsultasiPenilaianLampiranActivity lampiran = launch(KonsultasiPenilaianLampiranActivity.class, nextStarted(list));
        assertEquals("Foto Rancangan kontrak", text(row(lampiran, 1, 0), R.id.tvKetFotoUpload));
    }

    @Test
    public void penilaianThreadAndEntryAttachments() {
        String email = newAccount();
        String nomor = dinilai(email, "Sanggah banding", "2", null);
        KonsultasiPenilaianActivity list = penilaianList(email);
        row(list, 1, 0).performClick();
        KonsultasiPenilaianPilihListActivity thread = launch(KonsultasiPenilaianPilihListActivity.class, nextStarted(list));
        // Row 1 of the Penilaian thread is again the staff answer.
        assertEquals("Jawaban Sanggah banding", text(row(thread, 2, 1), R.id.tvKet));
        tap(thread, R.id.nav_info);
        assertEquals(nomor, text(latest().getWindow().getDecorView(), R.id.tvNomorKonsultasi));
        // The answer row's attachment link opens the entry-attachment screen, showing "Lampiran"
        // plus the title.
        row(thread, 2, 1).findViewById(R.id.tvLampiran).performClick();
        KonsultasiPenilaianPilihJawabActivity jawab = launch(KonsultasiPenilaianPilihJawabActivity.class, nextStarted(thread));
        assertEquals("Lampiran Sanggah banding", text(row(jawab, 1, 0), R.id.tvKetFotoUpload));
    }
}
