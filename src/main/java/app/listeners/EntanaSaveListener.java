/*
 * Finishes a photo upload from the create screen. On success it asks Storage for the uploaded
 * file's download URL, then passes that URL, together with the article being saved, to
 * CreatePhotoLoadListener.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.UploadTask;

import org.fenbevo.tsena.FragmentCreate;
import org.fenbevo.tsena.models.Entana;

public final class EntanaSaveListener implements OnCompleteListener {
    public final FragmentCreate fragment;
    public final Entana entana;

    public EntanaSaveListener(FragmentCreate fragment, Entana entana) {
        this.fragment = fragment;
        this.entana = entana;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // If the task succeeds but has no snapshot, or the snapshot has no storage reference,
            // the URL step is skipped.
            if (!(task.getResult() == null || ((UploadTask.TaskSnapshot) task.getResult()).getStorage() == null)) {
                Task<Uri> uriTask = ((UploadTask.TaskSnapshot) task.getResult()).getStorage().getDownloadUrl();
                CreatePhotoLoadListener listener =
                        new CreatePhotoLoadListener(fragment, entana);
                uriTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
            }
        }
        // The wait image is hidden on every completion, success or failure, before the download
        // URL arrives.
        fragment.waitImage.setVisibility(View.GONE);
    }
}
