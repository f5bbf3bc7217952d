package app.listeners;

import android.content.DialogInterface;

import org.fenbevo.tsena.FragmentCreate;

/**
 * Dialog button that only cancels the dialog. The button index is ignored.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Reading the static field makes sure FragmentCreate is initialized
        int i2 = FragmentCreate.DEFAULT_VALUE;
        dialogInterface.cancel();
    }
}
