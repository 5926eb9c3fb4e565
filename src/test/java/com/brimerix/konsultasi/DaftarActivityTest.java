/*
 * Drives registration in Robolectric from SplashActivity through LoginActivity and DaftarActivity
 * to VerifikasiActivity, against the stub backend that StubBackend points the app at. Each test
 * checks both the app's local SessionPendaftaran store and the account record that staff reads
 * back from the backend. daftar builds on formulir, kodeDitampilkan waits on the main looper until
 * a code is shown, and progressClosed waits for the latest dialog to close. The error tests call
 * serverAnswers after the screens are reached, so only the request under test goes to a server
 * answering HTTP 500.
 */
package com.brimerix.konsultasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brimerix.konsultasi.help.SessionPendaftaran;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Register (DaftarActivity) and verify (VerifikasiActivity). */
@RunWith(RobolectricTestRunner.class)
public class DaftarActivityTest extends StubBackend {

    /**
     * Set by formulir for each test, so the assertions look up exactly the account that test
     * registered.
     */
    private String email, telp;

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** From the start: Splash, Login, the register link, the form sent; returns the verification screen. */
    private VerifikasiActivity daftar() {
        DaftarActivity daftar = formulir();
        daftar.findViewById(R.id.btnSubmit).performClick();
        return launch(VerifikasiActivity.class, nextStarted(daftar));
    }

    /** From the start: Splash, Login, the register link; returns the register screen filled in, not sent. */
    private DaftarActivity formulir() {
        String n = String.format("%08d", System.nanoTime() % 100000000);
        email = "calon" + n + "@contoh.id";
        telp = "0813" + n;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock one second forward so the splash screen's posted work runs
        // before nextStarted looks for the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginActivity login = launch(LoginActivity.class, nextStarted(splash));
        login.findViewById(R.id.btnDaftarAkun).performClick();
        DaftarActivity daftar = launch(DaftarActivity.class, nextStarted(login));
        daftar.findViewById(R.id.rbPenyedia).performClick();
        type(daftar, R.id.edNama, "Calon Pengguna");
        type(daftar, R.id.edEmail, email);
        type(daftar, R.id.edTelp, telp);
        type(daftar, R.id.edInstansi, "CV Contoh");
        type(daftar, R.id.edPassword, "rahasia");
        type(daftar, R.id.edUlangiPassword, "rahasia");
        return daftar;
    }

    /** Waits until the progress dialog that the last request opened is closed. */
    private static void progressClosed() {
        Dialog progress = ShadowDialog.getLatestDialog();
        // The dialog is captured once, so the wait follows the dialog this request opened even if
        // another dialog becomes the latest later.
        waitFor(() -> !progress.isShowing());
    }

    private static String kodeDitampilkan(VerifikasiActivity v) {
        TextView kode = v.findViewById(R.id.tvKodeVerifikasi);
        // The code arrives from the backend asynchronously; reading it before the text is
        // non-empty would return an empty string.
        waitFor(() -> kode.getText().length() > 0);
        return kode.getText().toString();
    }

    @Test
    public void registerSavesThePendingRegistrationAndOpensVerifikasi() {
        daftar();
        SessionPendaftaran pendaftaran = new SessionPendaftaran(RuntimeEnvironment.getApplication());
        assertEquals(email, pendaftaran.getDAFTAR_EMAIL());
        assertEquals(telp, pendaftaran.getDAFTAR_TELP());
        // staff returns the backend's JSON for the account, checked by substring, so the pending
        // status is confirmed on the server side and not only in the app.
        assertTrue(staff("akun", "edEmail", email).contains("\"status\":\"pending\""));
    }

    @Test
    public void theShownCodeVerifiesAndOpensLogin() {
        VerifikasiActivity v = daftar();
        String kode = kodeDitampilkan(v);
        // The code shown on screen must be the one the backend stored as kode_daftar.
        assertTrue(staff("akun", "edEmail", email).contains("\"kode_daftar\":\"" + kode + "\""));
        type(v, R.id.edKodeVerifikasi, kode);
        v.findViewById(R.id.btnKirim).performClick();
        // dialogSaying waits until the success alert is showing; its positive button is what leads
        // on to LoginActivity.
        dialogSaying("Verifikasi Sukses, silakan login").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(v).getComponent().getClassName());
        // A successful verification must empty the pending registration, or the splash screen
        // would send the user back to verification.
        assertNull(new SessionPendaftaran(v).getDAFTAR_TELP());
        assertTrue(staff("akun", "edEmail", email).contains("\"status\":\"aktif\""));
    }

    @Test
    public void aWrongCodeShowsTheMessage() {
        VerifikasiActivity v = daftar();
        // Appending "9" guarantees a code that differs from the shown one.
        type(v, R.id.edKodeVerifikasi, kodeDitampilkan(v) + "9");
        v.findViewById(R.id.btnKirim).performClick();
        dialogSaying("Kode Verifikasi Salah");
        assertTrue(staff("akun", "edEmail", email).contains("\"status\":\"pending\""));
    }

    @Test
    public void kirimUlangResendsAfterTheCountdown() {
        VerifikasiActivity v = daftar();
        String kode = kodeDitampilkan(v);
        TextView timer = v.findViewById(R.id.tvTimer);
        // During the countdown the timer text must not be clickable.
        assertFalse(timer.hasOnClickListeners());
        // Moving the looper 51 seconds forward runs the countdown out, after which the timer shows
        // "Kirim Ulang" and takes clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals("Kirim Ulang", timer.getText().toString());
        timer.performClick();
        dialogSaying("Kode verifikasi sudah dikirim ulang");
        // The resend keeps the code the backend stored at registration.
        assertTrue(staff("akun", "edEmail", email).contains("\"kode_daftar\":\"" + kode + "\""));
    }

    @Test
    public void registerWithAnHttpErrorClosesTheProgressDialog() throws Exception {
        DaftarActivity daftar = formulir();
        // Set after formulir so Splash and Login still reached the stub backend; only the submit
        // goes to the 500 server.
        serverAnswers(500, "");
        daftar.findViewById(R.id.btnSubmit).performClick();
        progressClosed();
    }

    @Test
    public void verifyAndResendWithAnHttpErrorCloseTheProgressDialog() throws Exception {
        VerifikasiActivity v = daftar();
        type(v, R.id.edKodeVerifikasi, kodeDitampilkan(v));
        serverAnswers(500, "");
        v.findViewById(R.id.btnKirim).performClick();
        progressClosed();
        // Both requests fail against the 500 server, and each opens its own progress dialog, so
        // each one is checked for closing separately.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        v.findViewById(R.id.tvTimer).performClick();
        progressClosed();
    }
}
