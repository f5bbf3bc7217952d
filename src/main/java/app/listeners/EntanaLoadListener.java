/*
 * Fills the create screen's form from a stored article document so that an existing article can be
 * edited, and shows the article's photo when it has one.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import org.fenbevo.tsena.FragmentCreate;
import org.fenbevo.tsena.models.Entana;

public final class EntanaLoadListener implements OnSuccessListener {
    public final FragmentCreate fragment;

    public EntanaLoadListener(FragmentCreate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        Entana entana = documentSnapshot.toObject(Entana.class);
        EditText editText = fragment.idEdit;
        // toObject gives null for a document that does not exist, so this throws
        // NullPointerException before any field is written.
        Objects.requireNonNull(entana);
        editText.setText(entana.getId());
        fragment.titleEdit.setText(entana.getTitle());
        fragment.priceEdit.setText(entana.getPrix());
        fragment.deliveryEdit.setText(entana.getLivraison());
        // Info goes into the display text, not into an edit field; the edit button later copies it
        // into the editor.
        fragment.infoText.setText(entana.getInfo());
        fragment.linkEdit.setText(entana.getLink());
        if (entana.getPhoto() == null || entana.getPhoto().equals("")) {
            fragment.articleImage.setVisibility(View.GONE);
            return;
        }
        // photoText is written only when a photo is present; otherwise it keeps whatever it held
        // before.
        fragment.photoText.setText(entana.getPhoto());
        Picasso.get().load(entana.getPhoto()).into(fragment.articleImage, null);
        fragment.articleImage.setVisibility(View.VISIBLE);
    }
}
