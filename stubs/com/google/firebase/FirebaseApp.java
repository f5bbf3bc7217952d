// Stand-in for FirebaseApp: the default app.
package com.google.firebase;


public final class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }
}
