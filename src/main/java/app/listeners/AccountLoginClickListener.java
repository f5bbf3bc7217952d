/*
 * Click handler that starts the sign-in flow by calling launchSignInIntent on the account fragment
 * it was built with.
 */
package app.listeners;

import android.view.View;

import org.fenbevo.tsena.FragmentAccount;

public final class AccountLoginClickListener implements View.OnClickListener {
    public final FragmentAccount fragment;

    public AccountLoginClickListener(FragmentAccount fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.launchSignInIntent();
    }
}
