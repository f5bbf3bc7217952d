package app.listeners;

import android.net.Uri;
import android.util.Log;
import android.view.View;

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
        if ("".equals(fragment.titleEdit.getText().toString()) || "".equals(fragment.infoText.getText().toString())
                || "".equals(fragment.idEdit.getText().toString())) return;
        Entana entana = new Entana();
        if (fragment.imageUri != null) {
            Log.i("FragmentCreate", "onViewCreated: Saving image " + fragment.imageUri.toString());
            // The file name is the current time in milliseconds plus .jpg, so two uploads in the
            // same millisecond collide.
            final c.c.c.f0.z ref = fragment.imageStorageRef.e(System.currentTimeMillis() + ".jpg");
            Uri photoUri = fragment.imageUri;
            b.r.a_2.b(photoUri != null, "uri cannot be null");
            // Upload the picked image, then save the entana with its photo
            c.c.c.f0.e0 uploadTask = new c.c.c.f0.e0(ref, null, photoUri, null);
            // The upload starts only if the state change is accepted.
            if (uploadTask.B(2, false)) {
                uploadTask.E();
            }

            // Once the upload succeeds, the entana is saved with its photo.
            uploadTask.d.a(null, null, new EntanaSaveListener(fragment, entana));

            uploadTask.q(new CreateProgressListener(fragment));
        } else {
            // With no picked image, a typed photo URL is used; a blank field leaves the photo
            // unset.
            if (!fragment.photoText.getText().toString().equals("")) {
                entana.setPhoto(fragment.photoText.getText().toString());
            }
            fragment.saveEntana(entana);
        }
    }
}
