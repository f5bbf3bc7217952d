// Stand-in for Firebase's argument checks: the not-null check.
package c.c.a.c;

public final class a_2 {

    public static <T> T u(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
