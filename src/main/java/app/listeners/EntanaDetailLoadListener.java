/*
 * Second step of loading the detail screen. It receives the state document and turns it into an
 * Etat, then reads the article document under that state. It hands both to
 * EntanaDetailDisplayListener on the main thread.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Preconditions;

import java.util.Objects;

import org.fenbevo.tsena.FragmentEntanaDetail;
import org.fenbevo.tsena.models.Etat;

public final class EntanaDetailLoadListener implements OnSuccessListener {
    public final FragmentEntanaDetail fragment;

    public EntanaDetailLoadListener(FragmentEntanaDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        Etat etat = documentSnapshot.toObject(Etat.class);
        FirebaseFirestore firestore = fragment.firestore;
        // With etatId "E1" and entanaId "A7" the path is "etats/E1/entana/A7", which has the even
        // number of segments that a document path needs.
        String documentPath = "etats/" + fragment.etatId + "/entana/" + fragment.entanaId;
        Objects.requireNonNull(firestore);
        // Builds the document reference for the path, then fetches it
        Preconditions.checkNotNull(documentPath, "Provided document path must not be null.");
        // Client configuration runs before the reference is built, and the completion listener is
        // attached on the main thread because it updates views.
        firestore.ensureClientConfigured();
        Task<DocumentSnapshot> task = DocumentReference.forPath(ResourcePath.fromString(documentPath), firestore).get();
        EntanaDetailDisplayListener listener = new EntanaDetailDisplayListener(fragment, etat);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
