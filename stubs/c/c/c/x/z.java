// Stand-in for Firestore's query result (QuerySnapshot): its documents in query order.
package c.c.c.x;

import java.util.Iterator;
import java.util.List;

public class z implements Iterable<y> {
    public final Docs f;

    z(List<y> documents) {
        f = new Docs(documents);
    }

    @Override
    public Iterator<y> iterator() {
        return f.b.iterator();
    }

    public static final class Docs {
        public final List<y> b;

        Docs(List<y> b) {
            this.b = b;
        }
    }
}
