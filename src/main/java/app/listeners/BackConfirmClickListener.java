/*
 * Asks the user to confirm leaving the message editor. Each click builds and shows a new dialog:
 * its yes button hands off to BackConfirmDialogListener, and its no button cancels the dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.fenbevo.tsena.FragmentMessageEdit;
import org.fenbevo.tsena.R;

public final class BackConfirmClickListener implements View.OnClickListener {
    public final FragmentMessageEdit fragment;

    public BackConfirmClickListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The dialog takes its theme from the fragment's context, and requireContext throws if the
        // fragment is detached.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(R.string.confirmer_back);
        builder.setPositiveButton(R.string.oui, new BackConfirmDialogListener(fragment));
        builder.setNegativeButton(R.string.non, MessageCancelDialogListener.INSTANCE);
        builder.create().show();
    }
}
