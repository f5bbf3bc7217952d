/*
 * Second step of an attachment upload from the message editor. Once the upload succeeds, it asks
 * Storage for the file's download URL. It then hands the URL on the main thread to
 * FileUploadSuccessListener, which writes it as the message's file URL.
 */
package app.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.UploadTask;

import org.fenbevo.tsena.FragmentMessageEdit;

public final class MessageImageUploadListener implements OnSuccessListener {
    public final FragmentMessageEdit fragment;

    public MessageImageUploadListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        UploadTask.TaskSnapshot uploadResult = (UploadTask.TaskSnapshot) obj;
        // The snapshot's storage reference points at the object that was just uploaded.
        Task<Uri> downloadUrlTask = uploadResult.getStorage().getDownloadUrl();
        FileUploadSuccessListener listener = new FileUploadSuccessListener(fragment);
        downloadUrlTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
