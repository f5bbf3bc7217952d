// Stand-in for FirebaseUI's class snapshot parser: a document as an object of one class.
package com.firebase.ui.firestore;

import com.google.firebase.firestore.DocumentSnapshot;

public class ClassSnapshotParser<T> {
    private final Class<T> type;

    public ClassSnapshotParser(Class<T> type) {
        this.type = type;
    }

    public T parseSnapshot(DocumentSnapshot snapshot) {
        return snapshot.toObject(type);
    }
}
