/*
 * Tests the login screen: signing in, the field check, the wrong-password message, reset password
 * and the WhatsApp support links. Every test starts from SplashActivity through login(), and
 * accounts come from newAccount, which registers and verifies them on the stub backend with
 * password "rahasia".
 */
package com.brimerix.konsultasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brimerix.konsultasi.help.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StubBackend {

    /**
     * Idles the looper one second after building the splash screen, then launches whichever
     * activity it starts; in the tests it is expected to be LoginActivity, or MainActivity once a
     * session exists.
     */
    private static LoginActivity login() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return launch(LoginActivity.class, nextStarted(splash));
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void logInStoresTheSessionAndALoggedInUserGoesStraightHome() {
        String email = newAccount();
        startLoggedIn(email);
        SessionManager manager = new SessionManager(RuntimeEnvironment.getApplication());
        // After login the session is stored locally and the backend marks the account with login
        // "1".
        assertTrue(manager.isLogin());
        assertEquals(email, manager.getUSER_EMAIL());
        assertTrue(staff("akun", "edEmail", email).contains("\"login\":\"1\""));

        // A second start from the splash screen must skip the login form and open MainActivity,
        // because the stored session persists.
        LoginActivity again = login();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheMessage() {
        LoginActivity login = login();
        type(login, R.id.edEmail, newAccount());
        type(login, R.id.edPassword, "salah");
        login.findViewById(R.id.btnLogin).performClick();
        dialogSaying("Password salah");
        assertFalse(new SessionManager(login).isLogin());
    }

    @Test
    public void emptyFieldShowsTheError() {
        LoginActivity login = login();
        type(login, R.id.edEmail, newAccount());
        // Only the email is filled, so the click must stop at the local check without any request.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Password tidak boleh kosong", ((EditText) login.findViewById(R.id.edPassword)).getError().toString());
        // The error is shown on the field, not in an alert dialog.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void resetPasswordGoesBackToLogin() {
        // Creates the account directly on the backend's staff side, with a known phone number for
        // the reset form to match.
        staff("akun", "edEmail", "lupa@contoh.id", "edTelp", "081234567890", "edPassword", "rahasia");
        LoginActivity login = login();
        login.findViewById(R.id.btnResetPassword).performClick();
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, nextStarted(login));
        type(reset, R.id.edEmail, "lupa@contoh.id");
        type(reset, R.id.edTelp, "081234567890");
        reset.findViewById(R.id.btnKirim).performClick();
        dialogSaying("Reset Password Sukses").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(reset).getComponent().getClassName());
        // The stored password must no longer be "rahasia" after the reset.
        assertFalse(staff("akun", "edEmail", "lupa@contoh.id").contains("\"password\":\"rahasia\""));
    }

    @Test
    public void whatsAppLinksOpenTheSupportChat() {
        LoginActivity login = login();
        login.findViewById(R.id.tvTeamSupport).performClick();
        Intent chat = nextStarted(login);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The support link is a WhatsApp chat URL with an Indonesian +62 number.
        assertTrue(chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=+62"));

        login.findViewById(R.id.btnResetPassword).performClick();
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, nextStarted(login));
        reset.findViewById(R.id.tvTeamSupport).performClick();
        // The reset screen's support link must open the same chat as the login screen's.
        assertEquals(chat.getDataString(), nextStarted(reset).getDataString());
    }
}
