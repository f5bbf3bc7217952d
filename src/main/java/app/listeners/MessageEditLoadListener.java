package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import org.fenbevo.tsena.FragmentMessageEdit;
import org.fenbevo.tsena.models.Message;

/**
 * Puts the stored message into the editor, so sending overwrites it with the new text.
 */
public final class MessageEditLoadListener implements OnSuccessListener {
    public final FragmentMessageEdit fragment;

    public MessageEditLoadListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The stored object replaces the blank one, so fields other than the text keep their
        // stored values when the message is sent again.
        fragment.message = ((DocumentSnapshot) obj).toObject(Message.class);
        fragment.messageInput.setText(fragment.message.getMessage());
    }
}
