/*
 * Click handler that asks the account fragment to launch its sign-in intent, acting just like the
 * login click handler.
 */
package app.listeners;

import android.view.View;

import org.fenbevo.tsena.FragmentAccount;

public final class AccountSignInClickListener implements View.OnClickListener {
    public final FragmentAccount fragment;

    public AccountSignInClickListener(FragmentAccount fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.launchSignInIntent();
    }
}
