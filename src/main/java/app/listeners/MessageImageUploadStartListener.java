package app.listeners;

import android.net.Uri;

import java.util.Objects;

import com.google.android.gms.tasks.Task;

import org.fenbevo.tsena.FragmentMessageEdit;

/**
 * Same chain as the file upload. Once the upload succeeds, it asks for the download URL and passes
 * it on as the message image.
 */
public final class MessageImageUploadStartListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final FragmentMessageEdit fragment;

    public MessageImageUploadStartListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        FragmentMessageEdit fragment = this.fragment;
        com.google.firebase.storage.UploadTask.TaskSnapshot uploadResult = (com.google.firebase.storage.UploadTask.TaskSnapshot) obj;
        Objects.requireNonNull(fragment);
        com.google.android.gms.tasks.Task<Uri> downloadUrlTask = uploadResult.getStorage().getDownloadUrl();
        ImageUploadSuccessListener listener = new ImageUploadSuccessListener(fragment);
        com.google.android.gms.tasks.TaskImpl taskImpl = (com.google.android.gms.tasks.TaskImpl) downloadUrlTask;
        Objects.requireNonNull(taskImpl);
        taskImpl.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.a, listener);
    }
}
