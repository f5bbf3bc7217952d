package app.listeners;

import org.fenbevo.tsena.FragmentMessageEdit;
import org.fenbevo.tsena.models.Message;

/**
 * Puts the stored message into the editor, so sending overwrites it with the new text.
 */
public final class MessageEditLoadListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final FragmentMessageEdit fragment;

    public MessageEditLoadListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        fragment.message = ((com.google.firebase.firestore.DocumentSnapshot) obj).toObject(Message.class);
        fragment.messageInput.setText(fragment.message.getMessage());
    }
}
