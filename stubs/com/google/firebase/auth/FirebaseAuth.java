// Stand-in for FirebaseAuth: signs in the user that a credential's id token names
// ("uid:Display Name", or a token without a colon as both).
package com.google.firebase.auth;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in with the credential; the task's result is the user. */
    public TaskImpl<Object> signInWithCredential(GoogleAuthCredential credential) {
        String token = credential.idToken;
        if (token == null) {
            return Tasks.forException(new Exception("The credential has no id token"));
        }
        int colon = token.indexOf(':');
        currentUser = colon < 0 ? new FirebaseUser(token, token) : new FirebaseUser(token.substring(0, colon), token.substring(colon + 1));
        return Tasks.forResult(currentUser);
    }

    /** Signs out. */
    public void signOut() {
        currentUser = null;
    }
}
