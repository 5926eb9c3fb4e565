/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging), which can't be
 * reached here. Only the members the app calls: getInstance() and getToken(). The token is a
 * random id made once and kept for the life of the process, as a per-install registration token.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** A task already completed with this install's token. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
