package app.listeners;

import android.widget.ArrayAdapter;

import java.util.List;

import org.fenbevo.tsena.FragmentCreate;
import org.fenbevo.tsena.models.Etat;

/**
 * Fills the etat spinner list from a query result.
 */
public final class CreateEtatLoadListener implements c.c.a.b.j.g_2 {
    public final FragmentCreate fragment;
    public final List etats;
    public final ArrayAdapter spinnerAdapter;

    public CreateEtatLoadListener(FragmentCreate fragment, List etats, ArrayAdapter spinnerAdapter) {
        this.fragment = fragment;
        this.etats = etats;
        this.spinnerAdapter = spinnerAdapter;
    }

    @Override
    public final void e(Object o) {
        c.c.c.x.z querySnapshot = (c.c.c.x.z) o;
        // A preselected etat goes first in the list
        if(!fragment.etatId.equals(""))
        {
            for(c.c.c.x.y doc : querySnapshot){
                // Throws if a document has no id field.
                if(doc.b("id").toString().equals(fragment.etatId)){
                    etats.add(doc.f(Etat.class));
                }
            }
        }

        for(c.c.c.x.y doc : querySnapshot){
            // The preselected etat is already in the list
            if(!fragment.etatId.equals(doc.b("id"))) etats.add(doc.f(Etat.class));
        }
        // The adapter must be notified, since the list was changed behind its back.
        spinnerAdapter.notifyDataSetChanged();
    }
}
