// Stand-in for Firestore's query (Query): the documents of one collection, ordered by fields
// (documents lacking an order field left out, as Firestore does) and limited.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public final com.google.firebase.firestore.core.Query query;
    public final FirebaseFirestore firestore;

    public Query(com.google.firebase.firestore.core.Query query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }

    /** Ordered by field, ascending. */
    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    /** Ordered by field in the given direction, after any earlier order. */
    public Query orderBy(String field, Direction direction) {
        List<Map.Entry<String, Direction>> order = new ArrayList<>(query.explicitSortOrder);
        order.add(Map.entry(field, direction));
        return new Query(new com.google.firebase.firestore.core.Query(query.path, query.collectionGroup, query.filters, order,
                query.limit, query.limitType, query.startAt, query.endAt), firestore);
    }

    /** Runs the query. */
    @SuppressWarnings("unchecked")
    public TaskImpl<QuerySnapshot> get() {
        String prefix = query.path + "/";
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : firestore.documents.entrySet()) {
            String path = document.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0
                    && query.explicitSortOrder.stream().allMatch(order -> document.getValue().containsKey(order.getKey()))) {
                documents.add(new QueryDocumentSnapshot(path.substring(prefix.length()), (Map<String, Object>) DocumentSnapshot.copy(document.getValue())));
            }
        }
        // Ties fall back to the document id, in the direction of the last order.
        Comparator<QueryDocumentSnapshot> comparator = Comparator.comparing(DocumentSnapshot::getId);
        if (!query.explicitSortOrder.isEmpty() && query.explicitSortOrder.get(query.explicitSortOrder.size() - 1).getValue() == Direction.DESCENDING) {
            comparator = comparator.reversed();
        }
        for (int i = query.explicitSortOrder.size() - 1; i >= 0; i--) {
            String field = query.explicitSortOrder.get(i).getKey();
            Comparator<QueryDocumentSnapshot> byField = (left, right) -> compare(left.get(field), right.get(field));
            comparator = (query.explicitSortOrder.get(i).getValue() == Direction.DESCENDING ? byField.reversed() : byField).thenComparing(comparator);
        }
        documents.sort(comparator);
        if (query.limit >= 0 && documents.size() > query.limit) {
            documents = documents.subList(0, (int) query.limit);
        }
        // The task is already complete here; Firestore's completes only once the server or cache
        // answers.
        return Tasks.forResult(new QuerySnapshot(new ArrayList<>(documents)));
    }

    /** Nulls first, then numbers, then other values of one kind by their natural order. */
    @SuppressWarnings("unchecked")
    private static int compare(Object left, Object right) {
        if (left == null || right == null) {
            return left == null ? (right == null ? 0 : -1) : 1;
        }
        if (left instanceof Number && right instanceof Number) {
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        }
        if (left.getClass() == right.getClass() && left instanceof Comparable) {
            return ((Comparable<Object>) left).compareTo(right);
        }
        // Mixed kinds are ordered by class name here, not by Firestore's fixed order of value
        // types.
        return left.getClass().getName().compareTo(right.getClass().getName());
    }

    public enum Direction { ASCENDING, DESCENDING }
}
