/*
 * Feeds pushes to MyFirebaseMessagingService through RemoteMessage bundles and checks what reaches
 * the NotificationManager that Robolectric shadows. The first test creates a real
 * processed-consultation notification on the stub backend, builds the push from its title and
 * text, and then opens NotifikasiActivity to see the shown notification removed. The second checks
 * that a push carrying only data shows nothing.
 */
package com.brimerix.konsultasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.brimerix.konsultasi.ui.notifikasi.NotifikasiActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends StubBackend {

    @Test
    public void pushDitampilkanLaluDibersihkanDiNotifikasi() {
        String email = newAccount();
        // A consultation sent for a fresh account gives a nomor that the staff side can then move
        // to processing.
        String nomor = sentKonsultasi(email, "Push diproses");
        MainActivity main = startLoggedIn(email);
        // Moving the consultation to "proses" is what makes the backend create the notification
        // read below.
        staff("proses", "edNomor", nomor);

        // The push service hands the app the stand-in's newest notification.
        String notif = post("apimob-user/konsultasi-notifikasi/get-notif-user.php", null, "edEmail", email);
        Bundle push = new Bundle();
        push.putString("from", "server");
        // Keys prefixed with gcm.notification. make the RemoteMessage carry a notification part,
        // with this title and body.
        push.putString("gcm.notification.title", field(notif, "judul"));
        push.putString("gcm.notification.body", field(notif, "isi"));
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager shown = shadowOf(manager);
        // Exactly one notification must be shown for the push.
        assertEquals(1, shown.size());
        Notification n = shown.getAllNotifications().get(0);
        assertEquals("SimpegSumsel2020", n.getChannelId());
        // The channel must exist as well, since a notification on a missing channel would not be
        // shown on newer Android versions.
        assertNotNull(manager.getNotificationChannel("SimpegSumsel2020"));
        assertEquals("Konsultasi Diproses", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Konsultasi " + nomor + " sedang diproses", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Opening the notifications screen from the bottom bar must clear the shown notification.
        main.findViewById(R.id.nav_notifikasi).performClick();
        launch(NotifikasiActivity.class, nextStarted(main));
        assertEquals(0, shown.size());
    }

    @Test
    public void aDataOnlyPushShowsNothing() {
        // Without any gcm.notification. keys the message has only data, which must not produce a
        // notification.
        Bundle push = new Bundle();
        push.putString("from", "server");
        push.putString("nomor", "KNS0001");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }
}
