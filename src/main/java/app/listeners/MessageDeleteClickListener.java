/*
 * Click handler for the detail screen's delete button that only builds and shows a yes/no dialog;
 * deletion is left to MessageDeleteConfirmListener on the positive button, while the negative
 * button uses the shared DialogCancelListener instance.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.fenbevo.tsena.FragmentMessageDetail;
import org.fenbevo.tsena.R;

/**
 * Asks before deleting the message shown in the detail screen.
 */
public final class MessageDeleteClickListener implements View.OnClickListener {
    public final FragmentMessageDetail fragment;

    public MessageDeleteClickListener(FragmentMessageDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException when the fragment has no context, so the
        // dialog can only be built while the detail screen is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(R.string.message_delete_confirm);
        builder.setPositiveButton(R.string.oui, new MessageDeleteConfirmListener(fragment));
        builder.setNegativeButton(R.string.non, DialogCancelListener.INSTANCE);
        builder.create().show();
    }
}
