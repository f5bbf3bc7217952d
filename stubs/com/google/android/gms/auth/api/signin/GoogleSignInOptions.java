// Stand-in for Google sign-in's GoogleSignInOptions: what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

public class GoogleSignInOptions {
    public static final Scope p = new Scope("openid");
    public static final Scope q = new Scope("profile");
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope s = new Scope("https://www.googleapis.com/auth/games");

    /** Default sign-in: the basic profile. */
    public static final GoogleSignInOptions t = new GoogleSignInOptions(3, new ArrayList<>(List.of(q)),
            null, false, false, false, null, null, new ArrayList<>(), null);

    /** Scopes. */
    public final ArrayList<Scope> f;
    /** Account. */
    public final Account g;
    /** Server auth code requested. */
    public final boolean i;
    /** Refresh token forced. */
    public final boolean j;
    /** Server client id. */
    public final String k;
    /** Hosted domain. */
    public final String l;
    /** Extensions. */
    public final ArrayList<Object> m;
    /** Log session id. */
    public final String n;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, ArrayList<Object> extensions, String logSessionId) {
        f = scopes;
        g = account;
        i = serverAuthCodeRequested;
        j = forceCodeForRefreshToken;
        k = serverClientId;
        l = hostedDomain;
        m = extensions;
        n = logSessionId;
    }

    /** A copy of the extensions. */
    public static ArrayList<Object> copyExtensions(List<Object> extensions) {
        return new ArrayList<>(extensions);
    }
}
