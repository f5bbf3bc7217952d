// Stand-in for Firestore's query result (QuerySnapshot): its documents in query order.
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

/**
 * Only iteration here, with no getDocuments or size.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    public final Docs documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = new Docs(documents);
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.list.iterator();
    }

    public static final class Docs {
        public final List<QueryDocumentSnapshot> list;

        Docs(List<QueryDocumentSnapshot> list) {
            this.list = list;
        }
    }
}
