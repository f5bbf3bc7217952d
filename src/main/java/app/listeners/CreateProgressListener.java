/*
 * On each upload progress report from the create screen, shows the waiting image and starts its
 * animation; EntanaSaveListener hides the image again when the upload completes.
 */
package app.listeners;

import android.view.View;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

import org.fenbevo.tsena.FragmentCreate;

public final class CreateProgressListener implements OnProgressListener {
    public final FragmentCreate fragment;

    public CreateProgressListener(FragmentCreate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(Object obj) {
        UploadTask.TaskSnapshot uploadResult = (UploadTask.TaskSnapshot) obj;
        fragment.waitImage.setVisibility(View.VISIBLE);
        // This runs once per progress report, so the animation is started again on every report.
        fragment.waitAnimation.start();
    }
}
