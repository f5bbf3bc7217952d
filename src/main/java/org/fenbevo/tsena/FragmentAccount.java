package org.fenbevo.tsena;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.FragmentActivity;

import c.c.a.b.a.a.e.a_2;
import c.c.a.b.a.a.e.b_2;
import c.c.a.b.c.l.l.g_2;
import c.c.a.b.c.l.l.h_2;
import c.c.a.b.c.q.d_2;
import c.c.a.b.j.e_2;
import c.c.a.b.j.h0;
import c.c.a.b.j.v;
import c.c.c.q.p;
import c.c.c.q.s;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.firebase.auth.FirebaseAuth;

import app.listeners.AccountLogoutClickListener;
import app.listeners.AccountSignInClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Account screen. It signs in with Google, then hands the credential to FirebaseAuth and stores
 * the resulting user id and name in "tsena_prefs", where other screens read them.
 */
public class FragmentAccount extends Fragment {

    public FirebaseAuth auth;
    public SharedPreferences prefs;
    public String userId;
    public Button loginButton;
    public TextView versionText;
    public a_2 signInClient;



    public FragmentAccount() {
        // Obtained at construction so auth is ready before any lifecycle callback runs.
        auth = FirebaseAuth.getInstance();
    }


    /**
     * acct must be non-null because its field is read at once. The result arrives asynchronously
     * on the main thread.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {

        s credential = new s(acct.g, null);

        c.c.a.b.j.j<Object> authTask = auth.d(credential);
        FragmentActivity activity = requireActivity();
        e_2 completeListener = new e_2<Object>() {
                    @Override
                    public void a(c.c.a.b.j.j<Object> task) {
                        if (task.o()) {
                            // Sign in success, update UI with the signed-in user's information
                            p user = auth.getCurrentUser();
                            if (user!=null){
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("userId", user.getUid());
                                editor.putString("userName", user.getDisplayName());
                                editor.apply();
                                // An action only resolves from its own destination, so navigation
                                // runs only while this screen is still current.
                                if (NavHostFragment.findNavController(FragmentAccount.this).getCurrentDestination().getId() ==R.id.fragmentAccount) {
                                    NavHostFragment.findNavController(FragmentAccount.this).navigate(R.id.action_account_to_home, null);
                                    // Returning here skips the failure toast below.
                                    return;
                                }
                            }
                        }
                        // Reached when the task failed, when it succeeded but no user is set, or
                        // when the screen is no longer current.
                        Toast.makeText(getContext(), "Firebase Loggin failed", Toast.LENGTH_LONG).show();

                    }
                };
        // Register the listener on the main thread and bind it to the activity's lifecycle
        h0 authTaskImpl = (h0) authTask;
        // The main-thread executor lets the listener touch prefs, navigation and Toast directly.
        Executor mainExecutor = c.c.a.b.j.l.a;
        v listenerEntry = new v<>(mainExecutor, completeListener);
        authTaskImpl.b_4.b(listenerEntry);
        // The listener is held weakly by the activity's "TaskOnStopCallback", and any existing
        // callback is reused, so a stopped activity does not keep it alive.
        h_2 lifecycleFragment = LifecycleCallback.b(new g_2(activity));
        h0.a_2 stopCallback = lifecycleFragment.b("TaskOnStopCallback", h0.a_2.class);
        if (stopCallback == null) {
            stopCallback = new h0.a_2(lifecycleFragment);
        }
        synchronized (stopCallback.b) {
            stopCallback.b.add(new WeakReference(listenerEntry));
        }
        authTaskImpl.v();
    }
    // Build the Google Sign-In intent for the client's mode, and start the activity
    public final void launchSignInIntent(){
        Context context = signInClient.a;
        int mode = signInClient.d();
        Intent intent;
        // The switch runs on mode - 1, so a mode of 3 hits case 2 (APPAUTH action), 4 hits case 3
        // (no action) and any other mode gets the NO_IMPL action.
        switch (mode - 1) {
            case 2:
                c.c.a.b.a.a.e.c.m.a.a("getFallbackSignInIntent()");
                intent = c.c.a.b.a.a.e.c.m.a(context, (GoogleSignInOptions) signInClient.d);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            case 3:
                intent = c.c.a.b.a.a.e.c.m.a(context, (GoogleSignInOptions) signInClient.d);
                break;
            default:
                c.c.a.b.a.a.e.c.m.a.a("getNoImplementationSignInIntent()");
                intent = c.c.a.b.a.a.e.c.m.a(context, (GoogleSignInOptions) signInClient.d);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
        }
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(intent, 1);
    }
    // Override to handle the Google Sign-In intent
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only code 1 comes from launchSignInIntent.
        if (requestCode == 1) {

            // The Task returned from this call is always completed, no need to attach
            // a listener.
            b_2 result;
            // A missing result Intent counts as a failure with Status.l.
            if (data == null) {
                result = new b_2(null, Status.l);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                // With no account the returned status is kept, falling back to Status.l. With an
                // account, Status.j is used whatever status was returned.
                if (signedInAccount == null) {
                    result = new b_2(null, status == null ? Status.l : status);
                } else {
                    result = new b_2(signedInAccount, Status.j);
                }
            }
            GoogleSignInAccount acct = result.f;
            // The task succeeds only when the status is success and an account is present.
            // Otherwise it fails with an exception built from the status.
            c.c.a.b.j.j<GoogleSignInAccount> task = result.e.l() && acct != null ? d_2.e(acct) : d_2.d(b.r.a_2.y(result.e));


            try {
                // Rethrows the failure as b_2, whose message goes into the toast. Other exception
                // types are not caught here.
                GoogleSignInAccount account = task.l(c.c.a.b.c.l.b_2.class);
                firebaseAuthWithGoogle(account);
            } catch (c.c.a.b.c.l.b_2 e) {
                Toast.makeText(getContext(), "Login failed ("+ e.getMessage() + ")", Toast.LENGTH_LONG).show();
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = requireActivity().getSharedPreferences("tsena_prefs", Context.MODE_PRIVATE);
        // "" means signed out, and this value decides the button mode in onViewCreated.
        userId = prefs.getString("userId", "");



        // Default sign-in options with an ID token requested for the web client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.t;
        Objects.requireNonNull(defaultOptions, "null reference");
        HashSet scopes = new HashSet<>(defaultOptions.f);
        String existingClientId = defaultOptions.k;
        Account account = defaultOptions.g;
        String clientId = getString(R.string.default_web_client_id);
        b.r.a_2.d(clientId);
        // Throws if the defaults already carry a server client id different from this one.
        b.r.a_2.b(existingClientId == null || existingClientId.equals(clientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.p);
        // Scope r is dropped only when s is also present.
        if (scopes.contains(GoogleSignInOptions.s)) {
            Scope scope = GoogleSignInOptions.r;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // p was just added, so scopes is never empty here and q is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.q);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                defaultOptions.i, defaultOptions.j, clientId, defaultOptions.l,
                GoogleSignInOptions.r(defaultOptions.m), defaultOptions.n);

        // launchSignInIntent depends on this, so it must not run before onCreate.
        signInClient = new a_2(requireContext(), gso);

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_account, container, false);
        loginButton = v.findViewById(R.id.btn_login);
        versionText = v.findViewById(R.id.txt_version);
        versionText.setText("v. 1.17");
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // userId is read once in onCreate. A sign-in on this instance navigates away instead of
        // relabelling the button.
        if (userId.equals(""))
        {
            loginButton.setText(R.string.login);
            loginButton.setOnClickListener(new AccountSignInClickListener(this));
        }else {
            loginButton.setText(R.string.logout);
            loginButton.setOnClickListener(new AccountLogoutClickListener(this));
        }
    }
}
