// Stand-in for Google sign-in's Intent helper: builds the sign-in Intent.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInHelper {
    public static final Logger LOGGER = new Logger();

    /**
     * Both arguments are ignored here; Google's Intent carries the options.
     */
    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public static final class Logger {
        public void d(String message) {
            Log.d("GoogleSignIn", message);
        }
    }
}
