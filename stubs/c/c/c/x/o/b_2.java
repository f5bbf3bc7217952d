// Stand-in for Firestore's array-union value (FieldValue.arrayUnion).
package c.c.c.x.o;

import java.util.List;

public final class b_2 {
    public final List<?> elements;

    public b_2(List<?> elements) {
        this.elements = elements;
    }
}
