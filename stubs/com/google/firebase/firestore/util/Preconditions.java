// Stand-in for Firebase's argument checks: the not-null check.
package com.google.firebase.firestore.util;


public final class Preconditions {

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
