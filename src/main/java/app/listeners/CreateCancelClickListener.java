package app.listeners;

import android.view.View;

import org.fenbevo.tsena.FragmentCreate;

/**
 * Ends inline editing. It copies the input back into the displayed text and hides the editor.
 * Clearing focus stops the hidden field from keeping input.
 */
public final class CreateCancelClickListener implements View.OnClickListener {
    public final FragmentCreate fragment;

    public CreateCancelClickListener(FragmentCreate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentCreate fragment = this.fragment;
        fragment.infoText.setText(fragment.infoInput.getText());
        fragment.infoInput.setVisibility(View.GONE);
        fragment.infoInput.clearFocus();
        fragment.confirmButton.setVisibility(View.GONE);
    }
}
