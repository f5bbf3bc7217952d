// Stand-in for Firestore's query result (QuerySnapshot): its documents in query order.
package com.google.firebase.firestore;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    public final Docs f;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        f = new Docs(documents);
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return f.b.iterator();
    }

    public static final class Docs {
        public final List<QueryDocumentSnapshot> b;

        Docs(List<QueryDocumentSnapshot> b) {
            this.b = b;
        }
    }
}
