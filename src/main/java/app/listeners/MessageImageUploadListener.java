package app.listeners;

import android.net.Uri;

import java.util.Objects;

import com.google.android.gms.tasks.Task;

import org.fenbevo.tsena.FragmentMessageEdit;

/**
 * Runs once an upload for the message editor succeeds. It then asks for the uploaded file's
 * download URL and passes that URL to FileUploadSuccessListener.
 */
public final class MessageImageUploadListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final FragmentMessageEdit fragment;

    public MessageImageUploadListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        FragmentMessageEdit fragment = this.fragment;
        com.google.firebase.storage.UploadTask.TaskSnapshot uploadResult = (com.google.firebase.storage.UploadTask.TaskSnapshot) obj;
        Objects.requireNonNull(fragment);
        com.google.android.gms.tasks.Task<Uri> downloadUrlTask = uploadResult.getStorage().getDownloadUrl();
        FileUploadSuccessListener listener = new FileUploadSuccessListener(fragment);
        com.google.android.gms.tasks.TaskImpl taskImpl = (com.google.android.gms.tasks.TaskImpl) downloadUrlTask;
        Objects.requireNonNull(taskImpl);
        // The listener only runs if the URL request succeeds, and nothing here reports a failure.
        taskImpl.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.a, listener);
    }
}
