/*
 * Runs the account screen: it signs a user in with Google, exchanges the Google ID token for a
 * Firebase session and records that user in shared preferences. onCreate loads the saved userId
 * and builds a GoogleSignInClient from the default sign-in options plus the web client id.
 * onViewCreated then sets the button to sign in when userId is empty and to log out otherwise.
 * Sign-in goes from launchSignInIntent, through the activity result with request code 1, into
 * onActivityResult, which unpacks the returned account and passes it to firebaseAuthWithGoogle. On
 * success the uid and display name are saved as "userId" and "userName", and the screen goes home.
 */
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
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.SignInHelper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.QueuedCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.TaskImpl.TaskOnStopCallback;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;

import app.listeners.AccountLogoutClickListener;
import app.listeners.AccountSignInClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.Executor;

public class FragmentAccount extends Fragment {

    /**
     * Obtained in the constructor and used again inside the completion listener to fetch the
     * signed-in user.
     */
    public FirebaseAuth auth;
    /**
     * Set in onCreate; the completion listener in firebaseAuthWithGoogle writes through it, so
     * that method relies on onCreate having run first.
     */
    public SharedPreferences prefs;
    /**
     * An empty string means no stored user, and onViewCreated picks the login or logout action
     * from it. It is read once in onCreate and is not refreshed after a successful sign-in.
     */
    public String userId;
    public Button loginButton;
    public TextView versionText;
    /**
     * Built in onCreate; launchSignInIntent reads its context, sign-in mode and options.
     */
    public GoogleSignInClient signInClient;



    public FragmentAccount() {
        auth = FirebaseAuth.getInstance();
    }


    /**
     * Turns a Google account into a Firebase sign-in. The credential carries only the account's ID
     * token, with null as its second argument. The listener is attached by hand: it is wrapped
     * with the main-thread executor and queued on the task. It is also stored as a weak reference
     * in the activity's TaskOnStopCallback, which is created when none is found. Finally the task
     * is asked to run its queued listeners.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {

        GoogleAuthCredential credential = new GoogleAuthCredential(acct.idToken, null);

        Task<Object> authTask = auth.signInWithCredential(credential);
        FragmentActivity activity = requireActivity();
        OnCompleteListener completeListener = new OnCompleteListener<Object>() {
                    @Override
                    public void onComplete(Task<Object> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            FirebaseUser user = auth.getCurrentUser();
                            // The two preference writes happen only when a user is present;
                            // apply() stores them asynchronously.
                            if (user!=null){
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("userId", user.getUid());
                                editor.putString("userName", user.getDisplayName());
                                editor.apply();
                                // The home action is used only while this screen is still the
                                // current destination. If the user has already left, the toast
                                // below shows even though sign-in succeeded.
                                if (NavHostFragment.findNavController(FragmentAccount.this).getCurrentDestination().getId() ==R.id.fragmentAccount) {
                                    NavHostFragment.findNavController(FragmentAccount.this).navigate(R.id.action_account_to_home, null);
                                    // This return is what keeps the failure toast off the success
                                    // path.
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
        TaskImpl authTaskImpl = (TaskImpl) authTask;
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        QueuedCompleteListener listenerEntry = new QueuedCompleteListener<>(mainExecutor, completeListener);
        authTaskImpl.listenerQueue.add(listenerEntry);
        // Finds or attaches the lifecycle helper for this activity, where the stop callback is
        // looked up by its tag.
        LifecycleFragment lifecycleFragment = LifecycleCallback.getFragment(new LifecycleActivity(activity));
        TaskImpl.TaskOnStopCallback stopCallback = lifecycleFragment.getCallbackOrNull("TaskOnStopCallback", TaskImpl.TaskOnStopCallback.class);
        if (stopCallback == null) {
            stopCallback = new TaskImpl.TaskOnStopCallback(lifecycleFragment);
        }
        // The callback's listener list is shared state, so the entry is added while holding its
        // lock.
        synchronized (stopCallback.listeners) {
            // With a weak reference, the callback does not keep the listener entry alive on its
            // own.
            stopCallback.listeners.add(new WeakReference(listenerEntry));
        }
        authTaskImpl.runQueuedListeners();
    }
    // Build the Google Sign-In intent for the client's mode, and start the activity
    public final void launchSignInIntent(){
        Context context = signInClient.context;
        // The switch tests mode minus one. Mode 3 lands in case 2 and gets the APPAUTH action;
        // mode 4 lands in case 3 and gets the plain intent. Any other mode, such as 1 or 2, gets
        // the NO_IMPL action. All three start from the same intent built from the client's
        // options.
        int mode = signInClient.getSignInMode();
        Intent intent;
        switch (mode - 1) {
            case 2:
                SignInHelper.LOGGER.d("getFallbackSignInIntent()");
                intent = SignInHelper.getSignInIntent(context, signInClient.options);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            case 3:
                intent = SignInHelper.getSignInIntent(context, signInClient.options);
                break;
            default:
                SignInHelper.LOGGER.d("getNoImplementationSignInIntent()");
                intent = SignInHelper.getSignInIntent(context, signInClient.options);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
        }
        // Request code 1 is the value onActivityResult checks before it treats a result as a
        // Google sign-in.
        startActivityForResult(intent, 1);
    }
    // Override to handle the Google Sign-In intent
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only request code 1, sent by launchSignInIntent, is handled here. resultCode is never
        // checked, because the outcome is read from the extras.
        if (requestCode == 1) {

            // The Task returned from this call is always completed, no need to attach
            // a listener.
            GoogleSignInResult result;
            // A missing result Intent counts as a failure with an internal error.
            if (data == null) {
                result = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                // With no account the returned status is kept, falling back to an internal error.
                // With an account, success is used whatever status was returned.
                if (signedInAccount == null) {
                    result = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
                } else {
                    result = new GoogleSignInResult(signedInAccount, Status.RESULT_SUCCESS);
                }
            }
            GoogleSignInAccount acct = result.account;
            // An account with a success status gives a completed task that holds the account.
            // Missing data gives RESULT_INTERNAL_ERROR and a failed task whose exception is built
            // from that status.
            Task<GoogleSignInAccount> task = result.status.isSuccess() && acct != null ? Tasks.forResult(acct) : Tasks.forException(ApiExceptionUtil.fromStatus(result.status));


            try {
                // Rethrows the failure as ApiException, whose message goes into the toast. Other
                // exception types are not caught here.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Reached only when the task holds an account; sign-in then goes on asynchronously
                // in firebaseAuthWithGoogle.
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                Toast.makeText(getContext(), "Login failed ("+ e.getMessage() + ")", Toast.LENGTH_LONG).show();
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same preferences file and the same keys that firebaseAuthWithGoogle writes
        // and FragmentCreate reads.
        prefs = requireActivity().getSharedPreferences("tsena_prefs", Context.MODE_PRIVATE);
        // Defaults to empty when no user was stored, which onViewCreated treats as signed out.
        userId = prefs.getString("userId", "");



        // Default sign-in options with an ID token requested for the web client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        Objects.requireNonNull(defaultOptions, "null reference");
        // Copies the default scopes into a new set, so adding or removing scopes leaves
        // DEFAULT_SIGN_IN's own collection unchanged.
        HashSet scopes = new HashSet<>(defaultOptions.scopes);
        String existingClientId = defaultOptions.serverClientId;
        Account account = defaultOptions.account;
        String clientId = getString(R.string.default_web_client_id);
        // An empty web client id throws here, before any client is built.
        Preconditions.checkNotEmpty(clientId);
        // Throws IllegalArgumentException if the defaults already name a different server client
        // id; a null or equal id passes.
        Preconditions.checkArgument(existingClientId == null || existingClientId.equals(clientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.SCOPE_OPENID);
        // The games-lite scope is dropped only when the games scope is also present.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
            Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // openid was just added, so scopes is never empty here and profile is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.SCOPE_PROFILE);
        }
        // The new options keep the defaults' account, server-auth-code flags, hosted domain,
        // copied extensions and session id, and use the adjusted scope list and the web client id.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                defaultOptions.serverAuthCodeRequested, defaultOptions.forceCodeForRefreshToken, clientId, defaultOptions.hostedDomain,
                GoogleSignInOptions.copyExtensions(defaultOptions.extensions), defaultOptions.logSessionId);

        // requireContext works here because onCreate runs only after the fragment is attached.
        signInClient = new GoogleSignInClient(requireContext(), gso);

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
        // Fixed text set in code, not read from the package.
        versionText.setText("v. 1.17");
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both listeners receive this fragment. The choice is made once each time the view is
        // created, so after a sign-in the button changes only when the view is rebuilt.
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
