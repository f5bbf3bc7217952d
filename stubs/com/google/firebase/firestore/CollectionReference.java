// Stand-in for Firestore's collection reference (CollectionReference): a query over a collection
// that also names its documents.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.Query.LimitType;
import com.google.firebase.firestore.model.ResourcePath;

import java.security.SecureRandom;
import java.util.List;

public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public CollectionReference(ResourcePath path, FirebaseFirestore db) {
        super(new com.google.firebase.firestore.core.Query(path, null, List.of(), List.of(), -1, LimitType.LIMIT_TO_FIRST, null, null), db);
        if (path.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference " + path + ": even number of segments");
        }
    }

    /** The document with this id. */
    public DocumentReference document(String id) {
        return DocumentReference.forPath(ResourcePath.fromString(query.path + "/" + id), firestore);
    }

    /** A new document with a fresh 20-character auto id. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return document(id.toString());
    }
}
