// Stand-in for FirebaseFirestore: one in-memory store of documents by slash path, whose query
// watchers are told of every write to their collection on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Documents by full path, each a map of its fields. */
    public final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final Map<Runnable, String> watchers = new LinkedHashMap<>();

    public static FirebaseFirestore getInstance() {
        // No FirebaseApp is needed here, while Firestore's getInstance throws when none is set up.
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(ResourcePath.fromString(collectionPath), this);
    }

    /** Ensures the client is ready; nothing to do here. */
    public void ensureClientConfigured() {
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
                TaskExecutors.MAIN_THREAD.execute(watcher.getKey());
            }
        }
    }

    /** For tests: empties the store and drops every query watcher. */
    public static void reset() {
        INSTANCE.documents.clear();
        INSTANCE.watchers.clear();
    }
}
