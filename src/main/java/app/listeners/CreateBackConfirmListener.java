/*
 * Dialog yes handler that leaves the create screen by popping the navigation back stack.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;

import org.fenbevo.tsena.FragmentCreate;
import org.fenbevo.tsena.R;

public final class CreateBackConfirmListener implements DialogInterface.OnClickListener {
    public final FragmentCreate fragment;

    public CreateBackConfirmListener(FragmentCreate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Pops only while the create screen is still the current destination, so a late or
        // repeated confirm cannot pop some other screen.
        if (NavHostFragment.findNavController(fragment).getCurrentDestination().getId() == R.id.fragmentCreate) {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
