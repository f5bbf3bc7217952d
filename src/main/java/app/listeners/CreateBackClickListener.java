package app.listeners;

import android.view.View;

import org.fenbevo.tsena.FragmentCreate;
import org.fenbevo.tsena.R;

/**
 * Opens a yes/no dialog before leaving the create screen.
 */
public final class CreateBackClickListener implements View.OnClickListener {
    public final FragmentCreate fragment;

    public CreateBackClickListener(FragmentCreate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(fragment.requireContext());
        builder.b(R.string.confirmer_back);
        builder.d(R.string.oui, new CreateBackConfirmListener(fragment));
        // No keeps the user on the screen by simply cancelling the dialog.
        builder.c(R.string.non, CancelDialogListener.INSTANCE);

        builder.a().show();
    }
}
