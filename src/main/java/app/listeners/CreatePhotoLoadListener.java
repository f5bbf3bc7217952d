/*
 * Completes a save once an image upload returns: the Uri result is stored as text in the entana's
 * photo field, and the entana is handed to the fragment's saveEntana.
 */
package app.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

import org.fenbevo.tsena.FragmentCreate;
import org.fenbevo.tsena.models.Entana;

public class CreatePhotoLoadListener implements OnSuccessListener {
    public final FragmentCreate fragment;
    public final Entana entana;

    public CreatePhotoLoadListener(FragmentCreate fragment, Entana entana) {
        this.fragment = fragment;
        this.entana = entana;
    }

    @Override
    public void onSuccess(Object o) {
        Uri uri = (Uri) o;
        entana.setPhoto(uri.toString());
        fragment.saveEntana(entana);
    }
}
