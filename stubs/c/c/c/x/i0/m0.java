// Stand-in for Firestore's inner query: a collection, its order and its limit.
package c.c.c.x.i0;

import c.c.c.x.k0.m;
import c.c.c.x.x;

import java.util.List;
import java.util.Map;

public final class m0 {
    /** Collection path. */
    public final m e;
    /** Collection group (unused). */
    public final String f;
    /** Filters (unused). */
    public final List<Object> d;
    /** Order: field names with their direction. */
    public final List<Map.Entry<String, x.a_2>> a;
    /** Limit; negative for none. */
    public final long limit;
    public final a_2 limitType;
    /** Start bound (unused). */
    public final Object i;
    /** End bound (unused). */
    public final Object j_2;

    public m0(m e, String f, List<Object> d, List<Map.Entry<String, x.a_2>> a, long limit, a_2 limitType,
            Object i, Object j_2) {
        this.e = e;
        this.f = f;
        this.d = d;
        this.a = a;
        this.limit = limit;
        this.limitType = limitType;
        this.i = i;
        this.j_2 = j_2;
    }

    public enum a_2 { LIMIT_TO_FIRST }
}
