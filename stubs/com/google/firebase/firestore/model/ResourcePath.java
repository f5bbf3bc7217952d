// Stand-in for Firestore's slash path: a path with no empty segment.
package com.google.firebase.firestore.model;


public final class ResourcePath {
    private final String path;

    private ResourcePath(String path) {
        this.path = path;
    }

    public static ResourcePath fromString(String path) {
        // A leading or trailing slash, or an empty path, throws here; Firestore rejects only "//".
        for (String segment : path.split("/", -1)) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (" + path + "): empty segment");
            }
        }
        return new ResourcePath(path);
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
