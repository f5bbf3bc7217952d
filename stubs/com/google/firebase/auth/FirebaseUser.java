// Stand-in for Firebase Auth's user (FirebaseUser).
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid;
    private final String displayName;

    public FirebaseUser(String uid, String displayName) {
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
