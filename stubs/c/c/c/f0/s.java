// Stand-in for FirebaseStorage: references into a local folder of the app.
package c.c.c.f0;

public class s {
    private static final s INSTANCE = new s();

    public static s c() {
        return INSTANCE;
    }

    public z e(String path) {
        return new z(path);
    }
}
