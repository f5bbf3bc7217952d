/*
 * Saves a new entana from the create form. With a picked image, the image goes to storage under a
 * new file name, EntanaSaveListener receives the entana once the upload reports back, and
 * CreateProgressListener follows the progress. Without one, any photo text typed in is used as it
 * is and saveEntana runs at once.
 */
package app.listeners;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import org.fenbevo.tsena.FragmentCreate;
import org.fenbevo.tsena.models.Entana;

/**
 * Save click handler; it does nothing unless the name, the description and the id are filled in.
 */
public final class CreateSaveClickListener implements View.OnClickListener {
    public final FragmentCreate fragment;

    public CreateSaveClickListener(FragmentCreate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The check is on the raw text, so a field holding only spaces still passes.
        if ("".equals(fragment.titleEdit.getText().toString()) || "".equals(fragment.infoText.getText().toString())
                || "".equals(fragment.idEdit.getText().toString())) return;
        Entana entana = new Entana();
        if (fragment.imageUri != null) {
            Log.i("FragmentCreate", "onViewCreated: Saving image " + fragment.imageUri.toString());
            // The file name is the current time in milliseconds plus .jpg, so saves made at
            // different milliseconds get different names.
            final StorageReference ref = fragment.imageStorageRef.child(System.currentTimeMillis() + ".jpg");
            Uri photoUri = fragment.imageUri;
            Preconditions.checkArgument(photoUri != null, "uri cannot be null");
            // Upload the picked image, then save the entana with its photo
            UploadTask uploadTask = new UploadTask(ref, null, photoUri, null);
            // The upload is scheduled only when tryChangeState accepts the change, and the
            // listeners are attached after scheduling.
            if (uploadTask.tryChangeState(2, false)) {
                uploadTask.schedule();
            }

            uploadTask.listeners.addListener(null, null, new EntanaSaveListener(fragment, entana));

            uploadTask.addOnProgressListener(new CreateProgressListener(fragment));
        } else {
            if (!fragment.photoText.getText().toString().equals("")) {
                entana.setPhoto(fragment.photoText.getText().toString());
            }
            fragment.saveEntana(entana);
        }
    }
}
