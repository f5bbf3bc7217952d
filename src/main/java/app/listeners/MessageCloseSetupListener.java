/*
 * A click arms the back button by installing the confirming back listener, so later back taps ask
 * before leaving; this click itself shows no dialog.
 */
package app.listeners;

import android.view.View;

import org.fenbevo.tsena.FragmentMessageEdit;

public final class MessageCloseSetupListener implements View.OnClickListener {
    public final FragmentMessageEdit fragment;

    public MessageCloseSetupListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.backButton.setOnClickListener(new BackConfirmClickListener(fragment));
    }
}
