package app.listeners;

import android.content.DialogInterface;

import org.fenbevo.tsena.FragmentMessageEdit;

/**
 * Dialog button that cancels the dialog and does nothing else.
 */
public final class MessageCancelDialogListener implements DialogInterface.OnClickListener {
    public static final MessageCancelDialogListener INSTANCE = new MessageCancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Reading the static field makes sure FragmentMessageEdit is initialized
        int i2 = FragmentMessageEdit.ZERO_INT;
        dialogInterface.cancel();
    }
}
