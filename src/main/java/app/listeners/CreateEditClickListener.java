/*
 * Opens the info editor on the create screen, fills it with the current info text, and shows the
 * close icon whose listener later copies the text back.
 */
package app.listeners;

import android.view.View;

import org.fenbevo.tsena.FragmentCreate;

public final class CreateEditClickListener implements View.OnClickListener {
    public final FragmentCreate fragment;

    public CreateEditClickListener(FragmentCreate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.infoEdit.setText(fragment.infoText.getText());
        fragment.infoEdit.setVisibility(View.VISIBLE);
        fragment.closeEditImage.setVisibility(View.VISIBLE);
    }
}
