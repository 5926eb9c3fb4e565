/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging). It is built, as the
 * real one, from the Bundle the push service delivers: "from" is the sender;
 * "gcm.notification.title", "gcm.notification.body" and "gcm.notification.click_action" make the
 * notification block (absent when none of them is set); every other key not starting with "gcm."
 * or "google." (and not "from", "message_type", "collapse_key") is a data pair.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.") || key.startsWith("google.") || key.equals("from")
                    || key.equals("message_type") || key.equals("collapse_key")) continue;
            Object value = bundle.get(key);
            if (value instanceof String) data.put(key, (String) value);
        }
        return data;
    }

    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) return new Notification(bundle);
        }
        return null;
    }

    public static class Notification {
        private final String title, body, clickAction;

        Notification(Bundle bundle) {
            title = bundle.getString(NOTIFICATION_PREFIX + "title");
            body = bundle.getString(NOTIFICATION_PREFIX + "body");
            clickAction = bundle.getString(NOTIFICATION_PREFIX + "click_action");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getClickAction() {
            return clickAction;
        }
    }
}
