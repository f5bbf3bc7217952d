// Stand-in for Google sign-in's result (GoogleSignInResult).
package c.c.a.b.a.a.e;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b_2 {
    public final Status e;
    public final GoogleSignInAccount f;

    public b_2(GoogleSignInAccount account, Status status) {
        e = status;
        f = account;
    }
}
