// Stand-in for Play services' argument checks: conditions, non-empty strings, and an ApiException from a Status.
package b.r;

import c.c.a.b.c.l.b_2;

import com.google.android.gms.common.api.Status;

public final class a_2 {

    public static void b(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static String d(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static b_2 y(Status status) {
        return new b_2(status);
    }
}
