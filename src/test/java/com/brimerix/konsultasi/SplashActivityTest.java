/*
 * Tests where the splash screen sends the user, depending on the network and on a pending
 * registration, and which banners and news it caches. start builds the splash, moves the looper
 * one second and returns the next started intent. Tests either use the stub backend's four banners
 * and news or redirect to a server giving one row for both requests; the offline test removes the
 * active network before the splash starts.
 */
package com.brimerix.konsultasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.brimerix.konsultasi.help.SessionBanner;
import com.brimerix.konsultasi.help.SessionBerita;
import com.brimerix.konsultasi.help.SessionPendaftaran;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends StubBackend {

    /**
     * nextStarted waits on the looper for the intent and removes it from the shadow's queue.
     */
    private Intent start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return nextStarted(splash);
    }

    @Test
    public void withoutPendingRegistrationGoesToLoginAndCachesBannersAndNews() {
        Intent next = start();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        SessionBanner banner = new SessionBanner(RuntimeEnvironment.getApplication());
        SessionBerita berita = new SessionBerita(RuntimeEnvironment.getApplication());
        // Caching finishes after the jump to login, so the fourth banner and news title are waited
        // for before anything is read.
        waitFor(() -> banner.getBANNER_EMPAT() != null && berita.getEMPAT_BERITA_JUDUL() != null);
        // Banner paths are stored as the backend URL plus the image path.
        assertEquals(url + "gambar/banner-1.png", banner.getBANNER_SATU());
        assertEquals("Verifikasi Penyedia Dibuka Setiap Hari Kerja", berita.getEMPAT_BERITA_JUDUL());
    }

    @Test
    public void fewerThanFourBannersAndNewsCacheTheSlotsTheyHave() throws Exception {
        // One JSON row with both banner and news fields answers both requests, so each cache gets
        // one item.
        serverAnswers(200, "{\"isSuccess\":true,\"msg\":\"ok\",\"data\":[{\"gambar\":\"banner.png\","
                + "\"judul\":\"Satu-satunya Berita\",\"tgl\":\"2024-01-01\",\"isi\":\"Isi\",\"filegambar\":\"berita.png\"}]}");
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
        SessionBanner banner = new SessionBanner(RuntimeEnvironment.getApplication());
        SessionBerita berita = new SessionBerita(RuntimeEnvironment.getApplication());
        // Only the first slot is waited for, because it is the only slot this answer fills.
        waitFor(() -> banner.getBANNER_SATU() != null && berita.getSATU_BERITA_JUDUL() != null);
        assertEquals("banner.png", banner.getBANNER_SATU());
        assertEquals("Satu-satunya Berita", berita.getSATU_BERITA_JUDUL());
        // With one row the second slots stay null instead of repeating the first item.
        assertNull(banner.getBANNER_DUA());
        assertNull(berita.getDUA_BERITA_JUDUL());
    }

    @Test
    public void offlineShowsTheExitDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the splash screen sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time let the splash run its connection check and show the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tidak ada koneksi internet", shadowOf(dialog).getTitle().toString());
        // Offline, no next screen is started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button finishes the splash screen.
        waitFor(splash::isFinishing);
    }

    @Test
    public void withPendingRegistrationGoesToVerifikasi() {
        // Any stored registration phone counts as pending, which sends the splash to
        // VerifikasiActivity instead of login.
        new SessionPendaftaran(RuntimeEnvironment.getApplication()).setDAFTAR_TELP("0811");
        Intent next = start();
        assertEquals(VerifikasiActivity.class.getName(), next.getComponent().getClassName());
    }
}
