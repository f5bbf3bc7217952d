package app.listeners;

import androidx.navigation.fragment.NavHostFragment;

import org.fenbevo.tsena.FragmentMessageDetail;

/**
 * Completion handler for a message delete; it does nothing when the delete fails.
 */
public final class MessageDetailCompleteListener implements c.c.a.b.j.e_2 {
    public final FragmentMessageDetail fragment;

    public MessageDetailCompleteListener(FragmentMessageDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(c.c.a.b.j.j task) {
        if (task.o()) {
            // Once the message is deleted, remove its replies too
            fragment.messagesRef.h(fragment.messageId).a("replies").b().c(c.c.a.b.j.l.a, new MessageRepliesDeleteListener(fragment));
            // Navigation back happens at once, without waiting for the replies to be deleted.
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
