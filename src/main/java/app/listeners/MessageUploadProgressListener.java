package app.listeners;

import android.view.View;

import org.fenbevo.tsena.FragmentMessageEdit;

/**
 * Progress callback for message uploads. Each event shows the wait view and starts its animation.
 */
public final class MessageUploadProgressListener implements com.google.firebase.storage.OnProgressListener {
    public final FragmentMessageEdit fragment;

    public MessageUploadProgressListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(Object obj) {
        FragmentMessageEdit fragment = this.fragment;
        com.google.firebase.storage.UploadTask.TaskSnapshot uploadResult = (com.google.firebase.storage.UploadTask.TaskSnapshot) obj;
        fragment.waitView.setVisibility(View.VISIBLE);
        fragment.uploadAnimation.start();
    }
}
