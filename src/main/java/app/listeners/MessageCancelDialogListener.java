/*
 * Shared stateless handler for the no button of the leave-editor dialog; it cancels the dialog, so
 * the user stays in the editor.
 */
package app.listeners;

import android.content.DialogInterface;

public final class MessageCancelDialogListener implements DialogInterface.OnClickListener {
    public static final MessageCancelDialogListener INSTANCE = new MessageCancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
