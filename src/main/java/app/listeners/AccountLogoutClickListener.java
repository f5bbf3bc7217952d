/*
 * Logs the user out from a button click: signs out of Firebase and the fragment's sign-in client,
 * clears the stored user, then turns the same button back into a login button.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import org.fenbevo.tsena.FragmentAccount;
import org.fenbevo.tsena.R;

public final class AccountLogoutClickListener implements View.OnClickListener {
    public final FragmentAccount fragment;

    public AccountLogoutClickListener(FragmentAccount fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FirebaseAuth.getInstance().signOut();
        fragment.signInClient.signOut();
        // Forget the stored user
        SharedPreferences.Editor editor = fragment.prefs.edit();
        // Both keys go through one editor, and apply writes them in the background so the click
        // does not wait on disk.
        editor.remove("userName");
        editor.remove("userId");
        editor.apply();
        fragment.loginButton.setText(R.string.login);
        fragment.loginButton.setOnClickListener(new AccountLoginClickListener(fragment));
        Toast.makeText(fragment.requireContext(), R.string.logged_out, Toast.LENGTH_LONG).show();
    }
}
