/*
 * Handles the yes button of the leave-editor dialog by popping the message editor off the
 * navigation back stack.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;

import org.fenbevo.tsena.FragmentMessageEdit;
import org.fenbevo.tsena.R;

public final class BackConfirmDialogListener implements DialogInterface.OnClickListener {
    public final FragmentMessageEdit fragment;

    public BackConfirmDialogListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The pop runs only while the editor is the current destination, so a late or repeated tap
        // does not pop whatever screen sits beneath it.
        if (NavHostFragment.findNavController(fragment).getCurrentDestination().getId() == R.id.fragmentMessageEdit) {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
