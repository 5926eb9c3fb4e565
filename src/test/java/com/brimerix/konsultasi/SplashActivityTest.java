package com.brimerix.konsultasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brimerix.konsultasi.help.SessionPendaftaran;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends StubBackend {

    private Intent start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return nextStarted(splash);
    }

    @Test
    public void withoutPendingRegistrationGoesToLogin() {
        Intent next = start();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withPendingRegistrationGoesToVerifikasi() {
        new SessionPendaftaran(RuntimeEnvironment.getApplication()).setDAFTAR_TELP("0811");
        Intent next = start();
        assertEquals(VerifikasiActivity.class.getName(), next.getComponent().getClassName());
    }
}
