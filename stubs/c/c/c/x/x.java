// Stand-in for Firestore's query (Query): the documents of one collection, ordered by fields
// (documents lacking an order field left out, as Firestore does) and limited.
package c.c.c.x;

import c.c.a.b.c.q.d_2;
import c.c.a.b.j.h0;
import c.c.c.x.i0.m0;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class x {
    public final m0 a;
    public final FirebaseFirestore b;

    public x(m0 a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }

    /** Ordered by field, ascending. */
    public x d(String field) {
        return e(field, a_2.ASCENDING);
    }

    /** Ordered by field in the given direction, after any earlier order. */
    public x e(String field, a_2 direction) {
        List<Map.Entry<String, a_2>> order = new ArrayList<>(a.a);
        order.add(Map.entry(field, direction));
        return new x(new m0(a.e, a.f, a.d, order, a.limit, a.limitType, a.i, a.j_2), b);
    }

    /** Runs the query. */
    @SuppressWarnings("unchecked")
    public h0<z> b() {
        String prefix = a.e + "/";
        List<y> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : b.documents.entrySet()) {
            String path = document.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0
                    && a.a.stream().allMatch(order -> document.getValue().containsKey(order.getKey()))) {
                documents.add(new y(path.substring(prefix.length()), (Map<String, Object>) k.copy(document.getValue())));
            }
        }
        // Ties fall back to the document id, in the direction of the last order.
        Comparator<y> comparator = Comparator.comparing(k::d);
        if (!a.a.isEmpty() && a.a.get(a.a.size() - 1).getValue() == a_2.DESCENDING) {
            comparator = comparator.reversed();
        }
        for (int i = a.a.size() - 1; i >= 0; i--) {
            String field = a.a.get(i).getKey();
            Comparator<y> byField = (left, right) -> compare(left.b(field), right.b(field));
            comparator = (a.a.get(i).getValue() == a_2.DESCENDING ? byField.reversed() : byField).thenComparing(comparator);
        }
        documents.sort(comparator);
        if (a.limit >= 0 && documents.size() > a.limit) {
            documents = documents.subList(0, (int) a.limit);
        }
        return d_2.e(new z(new ArrayList<>(documents)));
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
        return left.getClass().getName().compareTo(right.getClass().getName());
    }

    public enum a_2 { ASCENDING, DESCENDING }
}
