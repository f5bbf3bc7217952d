/*
 * Fills the article detail screen once the read of the article document completes. The state
 * already loaded by EntanaDetailLoadListener supplies the badge name, the badge colour and the
 * activity title. A failed read or a missing document shows the error text instead.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.fenbevo.tsena.FragmentEntanaDetail;
import org.fenbevo.tsena.models.Entana;
import org.fenbevo.tsena.models.Etat;
import org.fenbevo.tsena.utils.DateUtils;

public final class EntanaDetailDisplayListener implements OnCompleteListener {
    /**
     * State read before this article; it gives the badge text, the badge colour and the screen
     * title.
     */
    public final FragmentEntanaDetail fragment;
    public final Etat etat;

    public EntanaDetailDisplayListener(FragmentEntanaDetail fragment, Etat etat) {
        this.fragment = fragment;
        this.etat = etat;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            fragment.errorText.setVisibility(View.GONE);
            // toObject returns null when the document does not exist, and that case falls through
            // to the error text at the end.
            Entana entana = ((DocumentSnapshot) task.getResult()).toObject(Entana.class);
            if (entana != null) {
                fragment.dateText.setText(
                        DateUtils.formatDate(entana.getDate()));
                fragment.titleText.setText(entana.getTitle());
                fragment.priceText.setText(entana.getPrix());
                fragment.deliveryText.setText(entana.getLivraison());
                fragment.infoText.setText(entana.getInfo());
                if (etat.getName() != null) {
                    fragment.etatText.setText(etat.getName());
                    // The title drops the first three characters of the state name, so a name
                    // "abcSold" gives "Sold"; a name shorter than three characters makes substring
                    // throw.
                    fragment.requireActivity().setTitle(etat.getName().substring(3));
                }
                fragment.idText.setText(entana.getId());
                fragment.linkText.setText(entana.getLink());
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException on any text it cannot parse.
                fragment.etatText.setBackgroundColor(Color.parseColor(etat.getColor()));
                // With no photo URL, or an empty one, the image view is hidden and no load is
                // started.
                if (entana.getPhoto() == null || entana.getPhoto().equals("")) {
                    fragment.articleImage.setVisibility(View.GONE);
                    return;
                }
                RequestCreator request = Picasso.get().load(entana.getPhoto());
                // The image is resized to 150x150 and then centerInside is set.
                request.resize(150, 150);
                request.centerInside();
                request.into(fragment.articleImage, null);
                fragment.articleImage.setVisibility(View.VISIBLE);
                return;
            }
        }
        fragment.errorText.setVisibility(View.VISIBLE);
    }
}
