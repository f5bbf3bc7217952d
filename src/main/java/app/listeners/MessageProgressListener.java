/*
 * On every progress report of an upload from the message editor, shows the editor's wait view and
 * starts its upload animation. The upload success listeners hide the view again once the download
 * URL arrives.
 */
package app.listeners;

import android.view.View;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

import org.fenbevo.tsena.FragmentMessageEdit;

public final class MessageProgressListener implements OnProgressListener {
    public final FragmentMessageEdit fragment;

    public MessageProgressListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(Object obj) {
        UploadTask.TaskSnapshot uploadResult = (UploadTask.TaskSnapshot) obj;
        fragment.waitView.setVisibility(View.VISIBLE);
        fragment.uploadAnimation.start();
    }
}
