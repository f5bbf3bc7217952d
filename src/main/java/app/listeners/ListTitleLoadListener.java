/*
 * Sets the activity title to the name field of the loaded document and records that title as the
 * list fragment's default title.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import org.fenbevo.tsena.FragmentEntanaList;

public final class ListTitleLoadListener implements OnSuccessListener {
    public final FragmentEntanaList fragment;

    public ListTitleLoadListener(FragmentEntanaList fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        fragment.requireActivity().setTitle(
                documentSnapshot.get("name").toString());
        // The title is read back from the activity, so the stored default matches the title
        // exactly as it is shown.
        fragment.defaultTitle = fragment.requireActivity().getTitle().toString();
    }
}
