/*
 * Receives the download URL of an uploaded attachment, stores it as the message's file URL, hides
 * the wait view and logs the URL. The send button later saves the message with that URL.
 */
package app.listeners;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

import org.fenbevo.tsena.FragmentMessageEdit;

public final class FileUploadSuccessListener implements OnSuccessListener {
    public final FragmentMessageEdit fragment;

    public FileUploadSuccessListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        Uri uploadedUri = (Uri) obj;
        fragment.message.setFileUrl(uploadedUri.toString());
        fragment.waitView.setVisibility(View.GONE);
        Log.i("FragmentMessageTAG", "sendMessage: file upload " + uploadedUri.toString());
    }
}
