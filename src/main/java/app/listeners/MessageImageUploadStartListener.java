/*
 * Second step of an image upload from the message editor. Once the upload succeeds, it asks
 * Storage for the image's download URL. It then hands the URL on the main thread to
 * ImageUploadSuccessListener, which writes it as the message's photo URL.
 */
package app.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.UploadTask;

import org.fenbevo.tsena.FragmentMessageEdit;

public final class MessageImageUploadStartListener implements OnSuccessListener {
    public final FragmentMessageEdit fragment;

    public MessageImageUploadStartListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        UploadTask.TaskSnapshot uploadResult = (UploadTask.TaskSnapshot) obj;
        Task<Uri> downloadUrlTask = uploadResult.getStorage().getDownloadUrl();
        ImageUploadSuccessListener listener = new ImageUploadSuccessListener(fragment);
        downloadUrlTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
