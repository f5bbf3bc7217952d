// Stand-in for FirebaseMessaging: topic subscriptions are recorded, nothing is sent.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final Topics topics = new Topics();

    /**
     * Ignores app; unlike Firebase, every app gets one shared instance.
     */
    public static FirebaseMessaging getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public static final class Topics {
        public final Set<String> subscribed = new LinkedHashSet<>();

        public void subscribe(Topic topic) {
            subscribed.add(topic.name);
        }
    }
}
