package app.listeners;

import android.view.View;

import org.fenbevo.tsena.FragmentCreate;

/**
 * Upload progress callback for the create screen. Each event shows the progress view and starts
 * its animation, and it never hides them again.
 */
public final class CreateProgressListener implements com.google.firebase.storage.OnProgressListener {
    public final FragmentCreate fragment;

    public CreateProgressListener(FragmentCreate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(Object obj) {
        FragmentCreate fragment = this.fragment;
        com.google.firebase.storage.UploadTask.TaskSnapshot uploadResult = (com.google.firebase.storage.UploadTask.TaskSnapshot) obj;
        fragment.waitImage.setVisibility(View.VISIBLE);
        fragment.waitAnimation.start();
    }
}
