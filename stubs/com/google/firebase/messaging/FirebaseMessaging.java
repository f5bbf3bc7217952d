// Stand-in for FirebaseMessaging: topic subscriptions are recorded, nothing is sent.
package com.google.firebase.messaging;

import c.c.c.d0.t;
import c.c.c.h_2;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final Topics h = new Topics();

    public static FirebaseMessaging getInstance(h_2 app) {
        return INSTANCE;
    }

    public static final class Topics {
        public final Set<String> subscribed = new LinkedHashSet<>();

        public void p(t topic) {
            subscribed.add(topic.name);
        }
    }
}
