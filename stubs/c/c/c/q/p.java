// Stand-in for Firebase Auth's user (FirebaseUser).
package c.c.c.q;

import android.net.Uri;

public class p {
    private final String uid;
    private final String displayName;

    public p(String uid, String displayName) {
        this.uid = uid;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** None is known here. */
    public String getEmail() {
        return null;
    }

    /** None is known here. */
    public Uri getPhotoUrl() {
        return null;
    }
}
