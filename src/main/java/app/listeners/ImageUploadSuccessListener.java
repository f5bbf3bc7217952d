/*
 * Receives the download URL of an uploaded image, stores it as the message's photo URL and hides
 * the wait view. The next send then saves a message carrying that URL, and the URL is also logged.
 */
package app.listeners;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

import org.fenbevo.tsena.FragmentMessageEdit;

public final class ImageUploadSuccessListener implements OnSuccessListener {
    public final FragmentMessageEdit fragment;

    public ImageUploadSuccessListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        Uri uploadedUri = (Uri) obj;
        fragment.message.setPhotoUrl(uploadedUri.toString());
        fragment.waitView.setVisibility(View.GONE);
        Log.i("FragmentMessageTAG", "sendMessage: image upload " + uploadedUri.toString());
    }
}
