// Stand-in for Google sign-in's client (GoogleSignInClient).
package c.c.a.b.a.a.e;

import android.content.Context;

import c.c.a.b.c.q.d_2;
import c.c.a.b.j.h0;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {
    public final Context a;
    public final GoogleSignInOptions d;

    public a_2(Context context, GoogleSignInOptions options) {
        a = context;
        d = options;
    }

    /** The sign-in mode: 4, the plain sign-in Intent. */
    public int d() {
        return 4;
    }

    /** Signs out: nothing is kept here, so the task is complete at once. */
    public h0<Void> c() {
        return d_2.e(null);
    }
}
