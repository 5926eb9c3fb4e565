/*
 * Tests the profile screen and change password, reaching them from a real login through the bottom
 * bar. form fills the three password fields with the given old password and "baru123" twice, and
 * ubahPassword also submits; the tests then check the result dialog, where the app goes next and
 * the password stored on the stub backend. The error test sends only the submit to a 500 server.
 */
package com.brimerix.konsultasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.brimerix.konsultasi.ui.profil.ProfilActivity;
import com.brimerix.konsultasi.ui.profil.UbahPasswordActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Profile and change password. */
@RunWith(RobolectricTestRunner.class)
public class ProfilActivityTest extends StubBackend {

    /** From the start to the profile through the bottom bar; then the password form filled with the old password given. */
    private static UbahPasswordActivity form(String email, String lama) {
        // Logs in with the account's password "rahasia" and opens the profile from the bottom bar.
        MainActivity main = startLoggedIn(email);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_profil);
        ProfilActivity profil = launch(ProfilActivity.class, nextStarted(main));
        assertEquals(email, ((TextView) profil.findViewById(R.id.tvEmail)).getText().toString());
        // newAccount names the account "Pengguna n", and the profile shows the name in capitals.
        assertTrue(((TextView) profil.findViewById(R.id.tvNama)).getText().toString().startsWith("PENGGUNA "));
        profil.findViewById(R.id.btnUbahPassword).performClick();
        UbahPasswordActivity ubah = launch(UbahPasswordActivity.class, nextStarted(profil));
        ((EditText) ubah.findViewById(R.id.EditInputPasswordLama)).setText(lama);
        ((EditText) ubah.findViewById(R.id.EditInputPasswordBaru)).setText("baru123");
        ((EditText) ubah.findViewById(R.id.EditInputUlangiPassword)).setText("baru123");
        // The form is returned unsent, so a test can redirect the server before submitting.
        return ubah;
    }

    /** The password form filled with the old password given, and sent. */
    private static UbahPasswordActivity ubahPassword(String email, String lama) {
        UbahPasswordActivity ubah = form(email, lama);
        ubah.findViewById(R.id.btnMaterialSubmit).performClick();
        return ubah;
    }

    @Test
    public void profileShowsTheUserAndChangePasswordGoesBackToIt() {
        String email = newAccount();
        UbahPasswordActivity ubah = ubahPassword(email, "rahasia");
        // The positive button of the success alert leads back to ProfilActivity.
        dialogSaying("Ubah Password Sukses").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ProfilActivity.class.getName(), nextStarted(ubah).getComponent().getClassName());
        // The backend must now hold "baru123" as the password.
        assertTrue(staff("akun", "edEmail", email).contains("\"password\":\"baru123\""));
    }

    @Test
    public void aWrongOldPasswordShowsTheMessage() {
        String email = newAccount();
        UbahPasswordActivity ubah = ubahPassword(email, "salah");
        dialogSaying("Password lama salah").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The alert must actually close after its button is pressed before the check for a started
        // activity.
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // A wrong old password must leave the user on the form, with no new screen started.
        assertNull(shadowOf(ubah).getNextStartedActivity());
        // The stored password stays "rahasia".
        assertTrue(staff("akun", "edEmail", email).contains("\"password\":\"rahasia\""));
    }

    @Test
    public void anHttpErrorClosesTheSpinner() throws Exception {
        UbahPasswordActivity ubah = form(newAccount(), "rahasia");
        // Redirected after form so the login and profile still reached the stub backend; only the
        // submit fails.
        serverAnswers(500, "");
        ubah.findViewById(R.id.btnMaterialSubmit).performClick();
        // The progress dialog is captured right after the click, so the wait follows the one this
        // submit opened.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }
}
