package app.listeners;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

import org.fenbevo.tsena.FragmentEntanaDetail;
import org.fenbevo.tsena.models.Etat;

/**
 * After the Etat loads, fetches the Entana document at etats/{etatDocId}/entana/{entanaDocId}.
 */
public final class EntanaDetailLoadListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final FragmentEntanaDetail fragment;

    public EntanaDetailLoadListener(FragmentEntanaDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        FragmentEntanaDetail fragment = this.fragment;
        com.google.firebase.firestore.DocumentSnapshot documentSnapshot = (com.google.firebase.firestore.DocumentSnapshot) obj;
        Objects.requireNonNull(fragment);
        Etat etat = (Etat) documentSnapshot.toObject(Etat.class);
        FirebaseFirestore firestore = fragment.firestore;
        // A null id becomes the literal text "null" in this path.
        String documentPath = "etats/" + fragment.etatId + "/entana/" + fragment.entanaId;
        Objects.requireNonNull(firestore);
        // Builds the document reference for the path, then fetches it
        com.google.firebase.firestore.util.Preconditions.checkNotNull(documentPath, "Provided document path must not be null.");
        firestore.ensureClientConfigured();
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.DocumentSnapshot> task = com.google.firebase.firestore.DocumentReference.forPath(com.google.firebase.firestore.model.ResourcePath.fromString(documentPath), firestore).get();
        // Etat is passed on so the display can show its name and color beside the entry.
        EntanaDetailDisplayListener listener = new EntanaDetailDisplayListener(fragment, etat);
        com.google.android.gms.tasks.TaskImpl taskImpl = (com.google.android.gms.tasks.TaskImpl) task;
        Objects.requireNonNull(taskImpl);
        taskImpl.addOnCompleteListener(com.google.android.gms.tasks.TaskExecutors.a, listener);
    }
}
