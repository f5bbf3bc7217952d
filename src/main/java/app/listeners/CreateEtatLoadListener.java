package app.listeners;

import android.widget.ArrayAdapter;

import java.util.List;

import org.fenbevo.tsena.FragmentCreate;
import org.fenbevo.tsena.models.Etat;

/**
 * Fills the etat spinner list from a query result.
 */
public final class CreateEtatLoadListener implements com.google.android.gms.tasks.OnSuccessListener {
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
        com.google.firebase.firestore.QuerySnapshot querySnapshot = (com.google.firebase.firestore.QuerySnapshot) o;
        // A preselected etat goes first in the list
        if(!fragment.etatId.equals(""))
        {
            for(com.google.firebase.firestore.QueryDocumentSnapshot doc : querySnapshot){
                // Throws if a document has no id field.
                if(doc.get("id").toString().equals(fragment.etatId)){
                    etats.add(doc.toObject(Etat.class));
                }
            }
        }

        for(com.google.firebase.firestore.QueryDocumentSnapshot doc : querySnapshot){
            // The preselected etat is already in the list
            if(!fragment.etatId.equals(doc.get("id"))) etats.add(doc.toObject(Etat.class));
        }
        // The adapter must be notified, since the list was changed behind its back.
        spinnerAdapter.notifyDataSetChanged();
    }
}
