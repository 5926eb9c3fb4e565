/*
 * Robolectric tests for the notification list, its detail screen and the unread badge on the home
 * screen's bottom bar. Each test makes a fresh account, seeds consultations and staff status
 * changes over HTTP, then either walks the UI from home or opens the list directly. Screens are
 * chained by launching the intent the previous activity started, so they must be opened in the
 * order a user would reach them. The small static helpers read row counts, shown text, row icons
 * and the badge number, and the tests wait on that view state instead of fixed delays.
 */
package com.brimerix.konsultasi.ui.notifikasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerix.konsultasi.MainActivity;
import com.brimerix.konsultasi.R;
import com.brimerix.konsultasi.StubBackend;
import com.brimerix.konsultasi.ui.baru.KonsultasiBaruActivity;
import com.brimerix.konsultasi.ui.dibalas.KonsultasiDibalasActivity;
import com.brimerix.konsultasi.ui.dijawab.KonsultasiDijawabActivity;
import com.brimerix.konsultasi.ui.proses.KonsultasiProsesActivity;
import com.brimerix.konsultasi.ui.selesai.KonsultasiSelesaiActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class NotifikasiTest extends StubBackend {

    /**
     * Returns -1 while no adapter is attached, so a wait for 0 or more rows cannot pass before the
     * first load has set one.
     */
    private static int count(Activity list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list.findViewById(R.id.rvListData)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * Searching from the window's decor view finds the id anywhere in the activity's content.
     */
    private static String shown(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * The Robolectric shadow gives back the resource id the drawable was created from, so tests
     * compare the read and unread icons by R.drawable id instead of by bitmap.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ivCheckMessage)).getDrawable()).getCreatedFromResId();
    }

    /** The home badge's number, 0 while there is none. */
    private static int badge(MainActivity main) {
        // A missing badge is reported as 0, so having no badge and having no unread notifications
        // compare the same.
        BadgeDrawable b = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getBadge(R.id.nav_notifikasi);
        return b == null ? 0 : b.getNumber();
    }

    /** Home -> bottom bar Notifikasi; waits for the list to hold n rows. */
    private static NotifikasiActivity openList(MainActivity main, int n) {
        // The tab click only starts an intent; launch builds the list from it, and the wait for n
        // rows marks the first load as finished.
        main.findViewById(R.id.nav_notifikasi).performClick();
        NotifikasiActivity list = launch(NotifikasiActivity.class, nextStarted(main));
        waitFor(() -> count(list) == n);
        return list;
    }

    private static NotifikasiDetailActivity openRow(NotifikasiActivity list, int i) {
        // getChildAt counts laid-out children, so i must be a row that is on screen.
        rows(list, R.id.rvListData).getChildAt(i).performClick();
        return launch(NotifikasiDetailActivity.class, nextStarted(list));
    }

    private static void search(NotifikasiActivity list, String keyword) {
        // The search button has to reveal the keyword field before text is typed. Callers then
        // wait on the row count without pressing a submit control, so the list reacts to the text
        // change itself.
        list.findViewById(R.id.btnSearch).performClick();
        ((EditText) list.findViewById(R.id.etKeyword)).setText(keyword);
    }

    /** The list opened directly, its first load done. */
    private static NotifikasiActivity opened() {
        // Waiting for the progress bar to be gone, instead of for a row count, also works when the
        // load is empty or fails.
        NotifikasiActivity list = launch(NotifikasiActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotifikasiActivity.class));
        waitFor(() -> list.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return list;
    }

    /** No notification yet (isSuccess false), an HTTP error, no network: the progress bar and the refresh spinner stop. */
    @Test
    public void spinnerBerhentiSaatKosongGagalHttpDanTanpaJaringan() throws Exception {
        // A new account has no notifications, so the first pull meets the empty answer. The pulls
        // that follow meet a 500 response and then a network failure.
        startLoggedIn(newAccount());
        pullUntilStopped(opened());
        serverAnswers(500, "");
        pullUntilStopped(opened());
        networkFails();
        // Without a network only the first load is checked, and opened() returns only once its
        // progress bar is gone.
        opened();
    }

    /** Typing "a" then "ab": the late answer for "a" does not replace the list for "ab". */
    @Test
    public void cariMenampilkanJawabanUntukTeksTerakhir() throws Exception {
        startLoggedIn(newAccount());
        NotifikasiActivity list = opened();
        // The server sets the flag once it has sent the answer for the earlier keyword.
        AtomicBoolean olderSent = new AtomicBoolean();
        HttpServer server = answersOutOfOrder("{\"id\":\"1\",\"nomor\":\"KNS0001\",\"title\":\"Konsultasi Baru\","
                + "\"date\":\"-\",\"status\":\"Baru\",\"baca_notif\":\"Belum\"}", olderSent);
        // The finally block stops the local server even when an assertion fails, so it does not
        // stay bound while later tests run.
        try {
            search(list, "a");
            ((EditText) list.findViewById(R.id.etKeyword)).setText("ab");
            waitFor(olderSent::get);
            // After the stale answer arrives, 500 ms are allowed for it to be applied before
            // counting, so a late overwrite would be seen.
            long settled = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > settled);
            assertEquals(1, count(list));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void notifikasiDicariDanDisegarkan() throws Exception {
        String email = newAccount();
        // Sending the consultation adds a "Konsultasi Baru" notification and moving it into
        // process adds "Konsultasi Diproses". That makes two rows, with the newest on top.
        String nomor = sentKonsultasi(email, "Jadwal tender");
        staff("proses", "edNomor", nomor);
        NotifikasiActivity list = openList(startLoggedIn(email), 2);
        RecyclerView rv = rows(list, R.id.rvListData);
        assertEquals("Konsultasi Diproses", text(rv.getChildAt(0), R.id.tvTitle));
        // Rows show the notification message in tvDate, not a date.
        assertEquals("Konsultasi " + nomor + " sedang diproses", text(rv.getChildAt(0), R.id.tvDate));
        assertEquals("Konsultasi Baru", text(rv.getChildAt(1), R.id.tvTitle));

        // "sedang" appears only in the Diproses message, so exactly one row should remain.
        search(list, "sedang");
        waitFor(() -> count(list) == 1);
        assertEquals("Konsultasi Diproses", text(rows(list, R.id.rvListData).getChildAt(0), R.id.tvTitle));

        // The staff answer adds a third notification, which is seen only after a pull-to-refresh
        // and lands at the top.
        staff("jawab", "edNomor", nomor, "edKet", "Jawaban staf");
        pull(list.findViewById(R.id.refresh));
        waitFor(() -> count(list) == 3);
        assertEquals("Konsultasi Dijawab", text(rows(list, R.id.rvListData).getChildAt(0), R.id.tvTitle));
    }

    @Test
    public void detailMenandaiDibacaUntukDaftarDanBeranda() {
        String email = newAccount();
        String nomor = sentKonsultasi(email, "Syarat penyedia");
        staff("proses", "edNomor", nomor);
        MainActivity main = startLoggedIn(email);
        // Two unread notifications give a badge of 2 before anything is opened.
        waitFor(() -> badge(main) == 2);
        NotifikasiDetailActivity detail = openRow(openList(main, 2), 0);
        assertEquals("Syarat penyedia", shown(detail, R.id.tvJudul));
        assertEquals(nomor, shown(detail, R.id.tvNomorKonsultasi));
        assertEquals("Proses", shown(detail, R.id.tvStatus));
        // The detail shows the read state as loaded, still "Belum", although opening it marks the
        // notification as read on the server.
        assertEquals("Belum", shown(detail, R.id.tvBaca));
        assertTrue(shown(detail, R.id.tvKategoriKonsultasi).length() > 0);
        assertTrue(shown(detail, R.id.tvNamaPengirim).length() > 0);
        assertTrue(shown(detail, R.id.tvTanggal).length() > 0);
        // The server's unread count is polled until it drops from 2 to 1, which confirms that
        // opening the detail marked the row as read.
        waitFor(() -> post("apimob-user/konsultasi-notifikasi/get-notifikasi-count.php", null, "edEmail", email)
                .contains("\"jumlah\":\"1\""));

        // Back from the detail starts a new list, where the first row now shows the checked icon.
        detail.findViewById(R.id.nav_kembali).performClick();
        NotifikasiActivity list = launch(NotifikasiActivity.class, nextStarted(detail));
        waitFor(() -> count(list) == 2);
        assertEquals(R.drawable.ic_baseline_check_box_24, icon(rows(list, R.id.rvListData).getChildAt(0)));

        // Opening the already-read row again and going home must leave the badge at 1, so a second
        // view does not lower the count again.
        detail = openRow(list, 0);
        detail.findViewById(R.id.nav_beranda).performClick();
        MainActivity home = launch(MainActivity.class, nextStarted(detail));
        waitFor(() -> badge(home) == 1);

        detail = openRow(openList(home, 2), 0);
        // The tampil button on a Proses notification opens the Proses list, which holds this one
        // consultation.
        detail.findViewById(R.id.nav_tampil).performClick();
        KonsultasiProsesActivity proses = launch(KonsultasiProsesActivity.class, nextStarted(detail));
        waitFor(() -> {
            RecyclerView rv = proses.findViewById(R.id.rvListData);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void tampilMembukaDaftarStatusnya() {
        String email = newAccount();
        String nomor = sentKonsultasi(email, "Alur konsultasi");
        staff("proses", "edNomor", nomor);
        // Five status steps (new, process, answer, user reply, done) give five notifications. The
        // expected array lists their screens in reverse, because the newest row is first.
        staff("jawab", "edNomor", nomor, "edKet", "Jawaban staf");
        reply(email, nomor);
        staff("selesai", "edNomor", nomor);
        Class<?>[] expected = {KonsultasiSelesaiActivity.class, KonsultasiDibalasActivity.class,
                KonsultasiDijawabActivity.class, KonsultasiProsesActivity.class, KonsultasiBaruActivity.class};
        NotifikasiActivity list = openList(startLoggedIn(email), 5);
        for (int i = 0; i < expected.length; i++) {
            // Each pass after the first launches a new list and waits for all five rows. The
            // earlier list was left for the detail screen, and its intent is not reused.
            if (i > 0) {
                NotifikasiActivity next = launch(NotifikasiActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotifikasiActivity.class));
                waitFor(() -> count(next) == 5);
                list = next;
            }
            NotifikasiDetailActivity detail = openRow(list, i);
            detail.findViewById(R.id.nav_tampil).performClick();
            // Only the target class of the started intent is checked; that screen is not launched.
            assertEquals(expected[i].getName(), nextStarted(detail).getComponent().getClassName());
        }
    }

    /** The user's reply to the staff answer, as the Dijawab screens send it: code, text, send. */
    private static void reply(String email, String nomor) {
        // The reply needs the account's phone number from the staff account lookup and a detail
        // code generated by the server. It then sends the reply text and the attachment send under
        // that code, as the Dijawab screens do.
        String telp = field(staff("akun", "edEmail", email), "mytelp");
        String kode = field(post("apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab-rendom-kode.php", null,
                "edNomor", nomor), "kode_rendom");
        post("apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab-jawab.php", null, "edNomorKonsultasi", nomor,
                "edNomorDetailKonsultasi", kode, "edKetKonsultasi", "Balasan", "edTelpKonsultasi", telp,
                "edEmailKonsultasi", email, "edNamaKonsultasi", "Pengguna");
        post("apimob-user/konsultasi-dijawab/get-konsultasi-user-dijawab-lampiran-kirim.php", null,
                "edNomor", nomor, "edNomorDetail", kode);
    }

    @Test
    public void ikonDibacaDanBelumDibaca() {
        String email = newAccount();
        String nomor = sentKonsultasi(email, "Ikon baca");
        staff("proses", "edNomor", nomor);
        // The first row is expected to show as read, so the id taken here must be that of the
        // Diproses notification, marked read on the server before the app starts.
        String id = field(post("apimob-user/konsultasi-notifikasi/get-notif-user.php", null, "edEmail", email), "id");
        post("apimob-user/konsultasi-notifikasi/get-notif-baca.php", null, "edID", id, "edNomor", nomor, "edEmail", email);
        RecyclerView rv = rows(openList(startLoggedIn(email), 2), R.id.rvListData);
        assertEquals(R.drawable.ic_baseline_check_box_24, icon(rv.getChildAt(0)));
        assertEquals(R.drawable.ic_baseline_check_box_outline_blank_24, icon(rv.getChildAt(1)));
    }

    @Test
    public void cariTanpaHasilMenampilkanTidakDitemukan() {
        String email = newAccount();
        sentKonsultasi(email, "Cari kosong");
        NotifikasiActivity list = openList(startLoggedIn(email), 1);
        // tvFound stays hidden while there are rows and appears with its message only when a
        // search matches nothing.
        assertEquals(View.GONE, list.findViewById(R.id.tvFound).getVisibility());
        search(list, "tidak ada");
        waitFor(() -> list.findViewById(R.id.tvFound).getVisibility() == View.VISIBLE);
        assertEquals("Data tidak ditemukan", shown(list, R.id.tvFound));
    }

    @Test
    public void hapusMengembalikanDaftarDanJudul() {
        String email = newAccount();
        String nomor = sentKonsultasi(email, "Hapus cari");
        staff("proses", "edNomor", nomor);
        NotifikasiActivity list = openList(startLoggedIn(email), 2);
        search(list, "sedang");
        waitFor(() -> count(list) == 1);
        // The clear button is visible only while a filtered search is in effect. Clicking it must
        // reload all rows, empty and hide the keyword field, and bring back the title and the
        // search button.
        assertEquals(View.VISIBLE, list.findViewById(R.id.btnClear).getVisibility());
        list.findViewById(R.id.btnClear).performClick();
        waitFor(() -> count(list) == 2);
        assertEquals("", ((EditText) list.findViewById(R.id.etKeyword)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.etKeyword).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.btnClear).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvKeyword).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.btnSearch).getVisibility());
    }
}
