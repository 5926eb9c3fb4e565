/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging). The push
 * service can't be reached here: a run or a test plays it by handing the app's service a
 * RemoteMessage through onMessageReceived, and a new token through onNewToken. Like the real
 * class, both are hooks that do nothing until a subclass overrides them.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
