package app.listeners;

import android.view.View;

import org.fenbevo.tsena.FragmentMessageEdit;
import org.fenbevo.tsena.R;

/**
 * Asks before leaving the message editor. Yes navigates back and No only cancels the dialog.
 */
public final class BackConfirmClickListener implements View.OnClickListener {
    public final FragmentMessageEdit fragment;

    public BackConfirmClickListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentMessageEdit fragment = this.fragment;
        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(fragment.requireContext());
        builder.b(R.string.confirmer_back);
        builder.d(R.string.oui, new BackConfirmDialogListener(fragment));
        builder.c(R.string.non, MessageCancelDialogListener.INSTANCE);
        builder.a().show();
    }
}
