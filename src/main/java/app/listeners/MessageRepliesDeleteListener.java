package app.listeners;

import org.fenbevo.tsena.FragmentMessageDetail;

/**
 * Deletes every reply document once the replies query succeeds.
 */
public final class MessageRepliesDeleteListener implements com.google.android.gms.tasks.OnCompleteListener {

    public final FragmentMessageDetail fragment;

    public MessageRepliesDeleteListener(FragmentMessageDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        if (task.isSuccessful()) {
            com.google.firebase.firestore.QuerySnapshot query = (com.google.firebase.firestore.QuerySnapshot) task.getResult();
            if (query.f.b.size() > 0) {
                for (com.google.firebase.firestore.DocumentSnapshot doc : query) {
                    // Each delete is fired without waiting or checking its result.
                    fragment.messagesRef.document(fragment.messageId).collection("replies").document(doc.getId()).delete();
                }
            }
        }
    }
}
