// Stand-in for FirebaseUI's class snapshot parser: a document as an object of one class.
package c.b.a.b;

import c.c.c.x.k;

public class b_2<T> {
    private final Class<T> type;

    public b_2(Class<T> type) {
        this.type = type;
    }

    public T parse(k snapshot) {
        return snapshot.f(type);
    }
}
