/*
 * Asks for confirmation before leaving the create screen: a yes/no dialog whose yes button pops
 * the navigation back stack through CreateBackConfirmListener and whose no button only cancels the
 * dialog.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import android.view.View;

import org.fenbevo.tsena.FragmentCreate;
import org.fenbevo.tsena.R;

public final class CreateBackClickListener implements View.OnClickListener {
    public final FragmentCreate fragment;

    public CreateBackClickListener(FragmentCreate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(R.string.confirmer_back);
        builder.setPositiveButton(R.string.oui, new CreateBackConfirmListener(fragment));
        builder.setNegativeButton(R.string.non, CancelDialogListener.INSTANCE);

        builder.create().show();
    }
}
