/*
 * Fills the etat spinner from a Firestore query result, placing the fragment's preselected etat at
 * position 0 ahead of the rest, then tells the spinner adapter that the list changed.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

import org.fenbevo.tsena.FragmentCreate;
import org.fenbevo.tsena.models.Etat;

public final class CreateEtatLoadListener implements OnSuccessListener {
    public final FragmentCreate fragment;
    public final List etats;
    public final ArrayAdapter spinnerAdapter;

    public CreateEtatLoadListener(FragmentCreate fragment, List etats, ArrayAdapter spinnerAdapter) {
        this.fragment = fragment;
        this.etats = etats;
        this.spinnerAdapter = spinnerAdapter;
    }

    @Override
    public final void onSuccess(Object o) {
        QuerySnapshot querySnapshot = (QuerySnapshot) o;
        // A preselected etat goes first in the list
        if(!fragment.etatId.equals(""))
        {
            // An empty etatId means nothing is preselected, and this first pass is skipped.
            for(QueryDocumentSnapshot doc : querySnapshot){
                if(doc.get("id").toString().equals(fragment.etatId)){
                    etats.add(doc.toObject(Etat.class));
                }
            }
        }

        for(QueryDocumentSnapshot doc : querySnapshot){
            // The preselected etat is already in the list
            if(!fragment.etatId.equals(doc.get("id"))) etats.add(doc.toObject(Etat.class));
        }
        // The list is filled in place, so notifyDataSetChanged is what makes the adapter redraw
        // with the new entries.
        spinnerAdapter.notifyDataSetChanged();
    }
}
