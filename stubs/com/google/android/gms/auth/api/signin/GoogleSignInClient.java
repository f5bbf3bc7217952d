// Stand-in for Google sign-in's client (GoogleSignInClient).
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** The sign-in mode: 4, the plain sign-in Intent. */
    public int getSignInMode() {
        return 4;
    }

    /** Signs out: nothing is kept here, so the task is complete at once. */
    public TaskImpl<Void> signOut() {
        return Tasks.forResult(null);
    }
}
