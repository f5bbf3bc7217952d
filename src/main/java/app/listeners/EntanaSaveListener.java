package app.listeners;

import android.net.Uri;
import android.view.View;

import java.util.Objects;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

import org.fenbevo.tsena.FragmentCreate;
import org.fenbevo.tsena.models.Entana;

/**
 * Runs when a create upload completes. On success with a result, it asks for the photo download
 * URL and passes it to CreatePhotoLoadListener.
 */
public final class EntanaSaveListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final FragmentCreate fragment;
    public final Entana entana;

    public EntanaSaveListener(FragmentCreate fragment, Entana entana) {
        this.fragment = fragment;
        this.entana = entana;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        FragmentCreate fragment = this.fragment;
        Entana entana = this.entana;
        Objects.requireNonNull(fragment);
        if (task.isSuccessful()) {
            if (!(task.getResult() == null || ((com.google.firebase.storage.UploadTask.TaskSnapshot) task.getResult()).getStorage() == null)) {
                com.google.android.gms.tasks.Task<Uri> uriTask = ((com.google.firebase.storage.UploadTask.TaskSnapshot) task.getResult()).getStorage().getDownloadUrl();
                CreatePhotoLoadListener listener =
                        new CreatePhotoLoadListener(fragment, entana);
                com.google.android.gms.tasks.TaskImpl<Uri> taskImpl = (com.google.android.gms.tasks.TaskImpl) uriTask;
                Objects.requireNonNull(taskImpl);
                taskImpl.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.a, listener);
            }
        }
        // The progress view is hidden whatever the outcome, even though the URL request may still
        // be running.
        fragment.waitImage.setVisibility(View.GONE);
    }
}
