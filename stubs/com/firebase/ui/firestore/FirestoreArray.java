// Stand-in for FirebaseUI's live snapshot array: the documents of a query in
// query order, reloaded on the main thread after each write to its collection while listening.
package com.firebase.ui.firestore;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FirestoreArray<T> {
    private final Query query;
    private final ClassSnapshotParser<T> parser;
    private List<QueryDocumentSnapshot> snapshots = new ArrayList<>();
    private List<T> items = new ArrayList<>();
    private Runnable watcher;

    /**
     * metadataChanges is ignored here; FirebaseUI passes it to the query's snapshot listener.
     */
    public FirestoreArray(Query query, MetadataChanges metadataChanges, ClassSnapshotParser<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    /** The document snapshot at index. */
    public QueryDocumentSnapshot getSnapshot(int index) {
        return snapshots.get(index);
    }

    /** The item at index, parsed once per document version. */
    public T get(int index) {
        return items.get(index);
    }

    public int size() {
        return snapshots.size();
    }

    /** Loads the query on the main thread and again after each write; a repeated start is ignored. */
    public void start(Runnable onChange) {
        if (watcher != null) {
            return;
        }
        watcher = () -> {
            reload();
            onChange.run();
        };
        query.firestore.watch(query.query.path.toString(), watcher);
        TaskExecutors.MAIN_THREAD.execute(watcher);
    }

    public void stop() {
        query.firestore.unwatch(watcher);
        watcher = null;
    }

    private void reload() {
        List<QueryDocumentSnapshot> fresh = new ArrayList<>();
        List<T> parsed = new ArrayList<>();
        for (QueryDocumentSnapshot snapshot : query.get().getResult()) {
            T item = null;
            for (int i = 0; i < snapshots.size() && item == null; i++) {
                if (snapshots.get(i).getId().equals(snapshot.getId())
                        && Objects.equals(snapshots.get(i).getData(DocumentSnapshot.ServerTimestampBehavior.NONE), snapshot.getData(DocumentSnapshot.ServerTimestampBehavior.NONE))) {
                    item = items.get(i);
                }
            }
            fresh.add(snapshot);
            parsed.add(item != null ? item : parser.parseSnapshot(snapshot));
        }
        snapshots = fresh;
        items = parsed;
    }
}
