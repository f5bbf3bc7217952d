/*
 * Closes the info editor on the create screen, first copying the edited text back into the
 * displayed info text.
 */
package app.listeners;

import android.view.View;

import org.fenbevo.tsena.FragmentCreate;

public final class CreateCancelClickListener implements View.OnClickListener {
    public final FragmentCreate fragment;

    public CreateCancelClickListener(FragmentCreate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.infoText.setText(fragment.infoEdit.getText());
        fragment.infoEdit.setVisibility(View.GONE);
        // Clearing focus keeps input focus off the field that has just been hidden.
        fragment.infoEdit.clearFocus();
        fragment.closeEditImage.setVisibility(View.GONE);
    }
}
