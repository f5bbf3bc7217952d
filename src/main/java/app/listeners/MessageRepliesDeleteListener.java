/*
 * Deletes the replies of a deleted message: given the fetched replies subcollection, it sends one
 * delete per reply document, found by its id.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.fenbevo.tsena.FragmentMessageDetail;

public final class MessageRepliesDeleteListener implements OnCompleteListener {

    public final FragmentMessageDetail fragment;

    public MessageRepliesDeleteListener(FragmentMessageDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            QuerySnapshot query = (QuerySnapshot) task.getResult();
            // An empty fetch deletes nothing. The individual deletes are started without waiting
            // on or checking their results.
            if (query.documents.list.size() > 0) {
                for (DocumentSnapshot doc : query) {
                    fragment.messagesRef.document(fragment.messageId).collection("replies").document(doc.getId()).delete();
                }
            }
        }
    }
}
