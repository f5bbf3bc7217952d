/*
 * Click handler that opens the system content picker for any MIME type and starts it from the
 * editor fragment, so the picked result comes back through that fragment's onActivityResult with
 * request code 2.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import org.fenbevo.tsena.FragmentMessageEdit;

/**
 * Picks a file to attach; request code 2 is the one FragmentMessageEdit.onActivityResult uploads.
 */
public final class MessageAttachClickListener implements View.OnClickListener {
    public final FragmentMessageEdit fragment;

    public MessageAttachClickListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        fragment.startActivityForResult(intent, 2);
    }
}
