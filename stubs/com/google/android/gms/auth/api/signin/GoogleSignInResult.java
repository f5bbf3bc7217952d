// Stand-in for Google sign-in's result (GoogleSignInResult).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    public final Status e;
    public final GoogleSignInAccount f;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        e = status;
        f = account;
    }
}
