// Stand-in for Firestore's slash path: a path with no empty segment.
package c.c.c.x.k0;

public final class m {
    private final String path;

    private m(String path) {
        this.path = path;
    }

    public static m w(String path) {
        for (String segment : path.split("/", -1)) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (" + path + "): empty segment");
            }
        }
        return new m(path);
    }

    /** The number of segments. */
    public int size() {
        return path.split("/").length;
    }

    @Override
    public String toString() {
        return path;
    }
}
