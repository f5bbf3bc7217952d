/*
 * A Fragment base class that, in onCreate, copies the signed-in Firebase user's id, display name,
 * email and photo URL into its User and records whether anyone is signed in. Subclasses read the
 * result through getUser and isLoggedIn.
 */
package org.fenbevo.tsena.models;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;

public class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";
    private FirebaseAuth firebaseAuth;
    private User user;
    private boolean loggedIn;

    public BaseFragment() {
        // Both objects are made in the constructor, so getUser returns a User even before
        // onCreate, but this class fills its fields only in onCreate.
        firebaseAuth = FirebaseAuth.getInstance();
        user = new User();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean signedIn = false;
        if (firebaseAuth.getCurrentUser() != null) {
            Log.d(TAG, "onCreate: loggedin ");
            signedIn = true;
            user.setUid(firebaseAuth.getCurrentUser().getUid());
            user.setName(firebaseAuth.getCurrentUser().getDisplayName());
            user.setEmail(firebaseAuth.getCurrentUser().getEmail());
            // getPhotoUrl returns a Uri that may be null; it is stored as its string form, or as
            // null when absent.
            user.setPhotoUrl(firebaseAuth.getCurrentUser().getPhotoUrl() != null
                    ? firebaseAuth.getCurrentUser().getPhotoUrl().toString() : null);
        }
        // loggedIn stays false until onCreate, and each onCreate sets it again from the current
        // sign-in.
        setLoggedIn(signedIn);
    }

    public User getUser() {
        return user;
    }

    /**
     * A User passed here before onCreate is the one onCreate fills when someone is signed in.
     */
    public void setUser(User user) {
        this.user = user;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
