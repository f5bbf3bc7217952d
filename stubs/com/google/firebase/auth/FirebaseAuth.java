// Stand-in for FirebaseAuth: signs in the user that a credential's id token names
// ("uid:Display Name", or a token without a colon as both).
package com.google.firebase.auth;

import c.c.a.b.c.q.d_2;
import c.c.a.b.j.h0;
import c.c.c.q.p;
import c.c.c.q.s;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private p currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public p getCurrentUser() {
        return currentUser;
    }

    /** Signs in with the credential; the task's result is the user. */
    public h0<Object> d(s credential) {
        String token = credential.idToken;
        if (token == null) {
            return d_2.d(new Exception("The credential has no id token"));
        }
        int colon = token.indexOf(':');
        currentUser = colon < 0 ? new p(token, token) : new p(token.substring(0, colon), token.substring(colon + 1));
        return d_2.e(currentUser);
    }

    /** Signs out. */
    public void e() {
        currentUser = null;
    }
}
