/*
 * Tests the home screen from a real login, going through SplashActivity and LoginActivity via
 * startLoggedIn. It covers the tiles and bottom bar, the news slider and its cached banners, the
 * notification badge, pull to refresh (where the backend can block the account or report another
 * app version) and log out. Backend state is changed through staff between the app's steps, and
 * waitFor runs the main looper until asynchronous answers arrive.
 */
package com.brimerix.konsultasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimerix.konsultasi.help.SessionBanner;
import com.brimerix.konsultasi.help.SessionManager;
import com.brimerix.konsultasi.ui.BeritaDetailActivity;
import com.brimerix.konsultasi.ui.baru.KonsultasiBaruActivity;
import com.brimerix.konsultasi.ui.departemen.LayananActivity;
import com.brimerix.konsultasi.ui.departemen.PembinaanActivity;
import com.brimerix.konsultasi.ui.departemen.PengelolaanActivity;
import com.brimerix.konsultasi.ui.dibalas.KonsultasiDibalasActivity;
import com.brimerix.konsultasi.ui.dijawab.KonsultasiDijawabActivity;
import com.brimerix.konsultasi.ui.konsultasi.KonsultasiAddActivity;
import com.brimerix.konsultasi.ui.notifikasi.NotifikasiActivity;
import com.brimerix.konsultasi.ui.penilaian.KonsultasiPenilaianActivity;
import com.brimerix.konsultasi.ui.profil.ProfilActivity;
import com.brimerix.konsultasi.ui.proses.KonsultasiProsesActivity;
import com.brimerix.konsultasi.ui.selesai.KonsultasiSelesaiActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Home: slider and news, badge, status and version checks, pull to refresh, tiles, bottom bar, log out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StubBackend {

    @Test
    public void tilesAndBottomBarOpenTheirScreens() {
        MainActivity main = startLoggedIn();
        // tiles and screens are parallel arrays: index i of one is the screen expected from index
        // i of the other.
        int[] tiles = {R.id.layout_layanan, R.id.layout_pembinaan, R.id.layout_pengelolaan, R.id.layout_baru,
                R.id.layout_proses, R.id.layout_dijawab, R.id.layout_dibalas, R.id.layout_selesai, R.id.layout_penilaian};
        Class<?>[] screens = {LayananActivity.class, PembinaanActivity.class, PengelolaanActivity.class,
                KonsultasiBaruActivity.class, KonsultasiProsesActivity.class, KonsultasiDijawabActivity.class,
                KonsultasiDibalasActivity.class, KonsultasiSelesaiActivity.class, KonsultasiPenilaianActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // nextStarted also removes the intent, so the next click is checked against its own
            // intent only.
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        int[] items = {R.id.nav_notifikasi, R.id.nav_profil, R.id.nav_tambah_konsultasi};
        Class<?>[] targets = {NotifikasiActivity.class, ProfilActivity.class, KonsultasiAddActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Selecting an item programmatically runs the same listener as a tap.
            bar.setSelectedItemId(items[i]);
            assertEquals(targets[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void eachOfTheFourSlidesOpensItsNews() {
        MainActivity main = startLoggedIn();
        ViewGroup slider = main.findViewById(R.id.imageSlider);
        String[] judul = {"Layanan Konsultasi Pengadaan Kini Lewat Aplikasi", "Jadwal Pelatihan Pengadaan Triwulan I",
                "Pemeliharaan Sistem SPSE", "Verifikasi Penyedia Dibuka Setiap Hari Kerja"};
        Intent berita = null;
        for (String j : judul) {
            // The first child is clicked each time; the test relies on the slider having moved on,
            // so the click opens the next slide's news.
            slider.getChildAt(0).performClick();
            berita = nextStarted(main);
            assertEquals(j, berita.getStringExtra("DATA_JUDUL"));
            // Moves the clock four seconds so the slider advances to the next of the four slides
            // before the next click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
        // berita holds the last slide's intent, so the detail must show the fourth title.
        BeritaDetailActivity detail = launch(BeritaDetailActivity.class, berita);
        assertEquals(judul[3], ((TextView) detail.findViewById(R.id.tvJudulBerita)).getText().toString());
        // Banners are cached in SessionBanner as the backend URL plus the image path.
        assertEquals(url + "gambar/banner-4.png", new SessionBanner(main).getBANNER_EMPAT());
    }

    @Test
    public void theBadgeCountsUnreadNotifications() {
        String email = newAccount();
        // Sending a consultation gives the account one unread notification, which the badge must
        // count.
        sentKonsultasi(email, "Pagu anggaran");
        BottomNavigationView bar = startLoggedIn(email).findViewById(R.id.bottom_navigation);
        // The badge is created only after the notification count arrives, so it is waited for
        // before being read.
        waitFor(() -> bar.getBadge(R.id.nav_notifikasi) != null);
        assertEquals(1, bar.getBadge(R.id.nav_notifikasi).getNumber());
    }

    @Test
    public void refreshLogsARefusedAccountOutAndStopsItsSpinner() throws Exception {
        String email = newAccount();
        MainActivity main = startLoggedIn(email);
        // Blocks the account on the backend after login, so only the refresh can notice it.
        staff("akun", "edEmail", email, "edStatus", "blokir");
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh);
        // pull calls the refresh listener directly, because the spinner animation that normally
        // calls it does not run here.
        pull(refresh);
        // The spinner must stop even though the answer leads to a forced logout.
        assertFalse(refresh.isRefreshing());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertFalse(new SessionManager(main).isLogin());
    }

    @Test
    public void refreshWithAnotherVersionOpensUpdateAppAndItsStorePage() throws Exception {
        MainActivity main = startLoggedIn();
        // The backend now reports version 1.3, which the refresh treats as a different version;
        // the finally block resets it to 1.2 for later tests on the shared backend.
        staff("apk", "edApk", "1.3");
        try {
            pull(main.findViewById(R.id.refresh));
            UpdateAppActivity update = launch(UpdateAppActivity.class, nextStarted(main));
            TextView versi = update.findViewById(R.id.tvUpdateApp);
            // The version text is filled in asynchronously, so it is waited for rather than read
            // at once.
            waitFor(() -> versi.getText().toString().equals("Versi Aplikasi 1.3"));
            update.findViewById(R.id.btnUpdateApp).performClick();
            Intent store = nextStarted(update);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.brimerix.konsultasi", store.getDataString());
        } finally {
            staff("apk", "edApk", "1.2");
        }
    }

    @Test
    public void logOutClearsTheStoresAndOpensLogin() {
        String email = newAccount();
        MainActivity main = startLoggedIn(email);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_logout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Log out asks for confirmation first; nothing is cleared until the positive button is
        // pressed.
        assertEquals("Ingin logout!", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertFalse(new SessionManager(main).isLogin());
        // Log out clears the banner cache along with the session.
        assertNull(new SessionBanner(main).getBANNER_SATU());
        // The backend records the logout as login "0".
        assertTrue(staff("akun", "edEmail", email).contains("\"login\":\"0\""));
    }
}
