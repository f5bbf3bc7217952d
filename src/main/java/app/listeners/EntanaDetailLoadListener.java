package app.listeners;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

import org.fenbevo.tsena.FragmentEntanaDetail;
import org.fenbevo.tsena.models.Etat;

/**
 * After the Etat loads, fetches the Entana document at etats/{etatDocId}/entana/{entanaDocId}.
 */
public final class EntanaDetailLoadListener implements c.c.a.b.j.g_2 {
    public final FragmentEntanaDetail fragment;

    public EntanaDetailLoadListener(FragmentEntanaDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void e(Object obj) {
        FragmentEntanaDetail fragment = this.fragment;
        c.c.c.x.k documentSnapshot = (c.c.c.x.k) obj;
        Objects.requireNonNull(fragment);
        Etat etat = (Etat) documentSnapshot.f(Etat.class);
        FirebaseFirestore firestore = fragment.firestore;
        // A null id becomes the literal text "null" in this path.
        String documentPath = "etats/" + fragment.etatId + "/entana/" + fragment.entanaId;
        Objects.requireNonNull(firestore);
        // Builds the document reference for the path, then fetches it
        c.c.a.c.a_2.u(documentPath, "Provided document path must not be null.");
        firestore.b();
        c.c.a.b.j.j<c.c.c.x.k> task = c.c.c.x.j.c(c.c.c.x.k0.m.w(documentPath), firestore).d();
        // Etat is passed on so the display can show its name and color beside the entry.
        EntanaDetailDisplayListener listener = new EntanaDetailDisplayListener(fragment, etat);
        c.c.a.b.j.h0 taskImpl = (c.c.a.b.j.h0) task;
        Objects.requireNonNull(taskImpl);
        taskImpl.c(c.c.a.b.j.l.a, listener);
    }
}
