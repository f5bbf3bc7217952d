/*
 * Opens a message's attachment: the file URL is parsed into a Uri and passed to ACTION_VIEW, so
 * the system picks an app to show it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.fenbevo.tsena.FragmentMessageDetail;

public final class MessageFileOpenListener implements View.OnClickListener {
    public final FragmentMessageDetail fragment;

    public MessageFileOpenListener(FragmentMessageDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Uri uri = Uri.parse(fragment.message.getFileUrl());
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
