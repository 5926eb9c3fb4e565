/*
 * Receives Firebase Cloud Messaging messages, logs their sender and data, and posts a local
 * notification built from the message's notification title and body. On Android O and later, a
 * notification channel is created before posting. New registration tokens are only logged.
 */
package com.brimerix.konsultasi;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    String idsuratmasuk, subid, nip;
    /**
     * Channel id shared by the channel created below and every notification built here.
     */
    private final String channelId = "SimpegSumsel2020";
    /**
     * Used as the notification id, so each new message replaces the notification that is currently
     * shown rather than adding another one.
     */
    private static final int PENDING_INTENT_REQ_CODE = 101;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if(remoteMessage.getData().size() > 0) {
            Log.d("Constraints","Message data payload: " + remoteMessage.getData());
        }

        Log.d("Constraints","From: " + remoteMessage.getFrom());
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Messages without a notification block, such as data-only pushes, build no notification.
        if (notification == null) return;
        Log.d("Constraints", "Notification Message Body: " + notification.getBody());

        sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(),
                remoteMessage.getNotification().getClickAction(), nip, idsuratmasuk, subid);
    }

    private void sendNotification(final String title, String messageBody, String click_action, String nip, String idsuratmasuk, String subid){
        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from Android O onward. Creating a channel whose id already exists
        // does not make a second channel, so this runs safely on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId,
                    "SuratKito Channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true);
        notificationManager.notify(PENDING_INTENT_REQ_CODE, notificationBuilder.build());
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token is only written to the log and is not sent anywhere else.
        Log.e("NEW_TOKEN",s);
    }
}
