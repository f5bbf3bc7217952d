// Stand-in for FirebaseFirestore: one in-memory store of documents by slash path, whose query
// watchers are told of every write to their collection on the main thread.
package com.google.firebase.firestore;

import c.c.a.b.j.l;
import c.c.c.x.g_2;
import c.c.c.x.k0.m;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Documents by full path, each a map of its fields. */
    public final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final Map<Runnable, String> watchers = new LinkedHashMap<>();

    public static FirebaseFirestore c() {
        return INSTANCE;
    }

    public g_2 a(String collectionPath) {
        return new g_2(m.w(collectionPath), this);
    }

    /** Ensures the client is ready; nothing to do here. */
    public void b() {
    }

    public void watch(String collectionPath, Runnable onChange) {
        watchers.put(onChange, collectionPath);
    }

    public void unwatch(Runnable onChange) {
        watchers.remove(onChange);
    }

    /** Posts the watchers of the written document's collection to the main thread. */
    public void changed(String documentPath) {
        String collectionPath = documentPath.substring(0, documentPath.lastIndexOf('/'));
        for (Map.Entry<Runnable, String> watcher : new ArrayList<>(watchers.entrySet())) {
            if (watcher.getValue().equals(collectionPath)) {
                l.a.execute(watcher.getKey());
            }
        }
    }

    /** For tests: empties the store and drops every query watcher. */
    public static void reset() {
        INSTANCE.documents.clear();
        INSTANCE.watchers.clear();
    }
}
