/*
 * When clicked, launches the device camera app to take a photo, and shows a long toast instead
 * when no app can handle the capture intent.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import org.fenbevo.tsena.FragmentMessageEdit;
import org.fenbevo.tsena.R;

public final class CameraCaptureClickListener implements View.OnClickListener {
    public final FragmentMessageEdit fragment;

    public CameraCaptureClickListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // Request code 1 tags the result that comes back to the fragment;
            // startActivityForResult throws ActivityNotFoundException when no camera activity is
            // installed.
            fragment.startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.requireContext(), R.string.message_camera_not_ready, Toast.LENGTH_LONG).show();
        }
    }
}
