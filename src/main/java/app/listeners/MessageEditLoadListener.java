package app.listeners;

import org.fenbevo.tsena.FragmentMessageEdit;
import org.fenbevo.tsena.models.Message;

/**
 * Puts the stored message into the editor, so sending overwrites it with the new text.
 */
public final class MessageEditLoadListener implements c.c.a.b.j.g_2 {
    public final FragmentMessageEdit fragment;

    public MessageEditLoadListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void e(Object obj) {
        fragment.message = ((c.c.c.x.k) obj).f(Message.class);
        fragment.messageInput.setText(fragment.message.getMessage());
    }
}
