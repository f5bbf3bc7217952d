// Stand-in for FirebaseApp: the default app.
package c.c.c;

public final class h_2 {
    private static final h_2 INSTANCE = new h_2();

    public static h_2 c() {
        return INSTANCE;
    }
}
