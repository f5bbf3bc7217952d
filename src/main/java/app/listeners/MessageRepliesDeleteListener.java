package app.listeners;

import org.fenbevo.tsena.FragmentMessageDetail;

/**
 * Deletes every reply document once the replies query succeeds.
 */
public final class MessageRepliesDeleteListener implements c.c.a.b.j.e_2 {

    public final FragmentMessageDetail fragment;

    public MessageRepliesDeleteListener(FragmentMessageDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(c.c.a.b.j.j task) {
        if (task.o()) {
            c.c.c.x.z query = (c.c.c.x.z) task.k();
            if (query.f.b.size() > 0) {
                for (c.c.c.x.k doc : query) {
                    // Each delete is fired without waiting or checking its result.
                    fragment.messagesRef.h(fragment.messageId).a("replies").h(doc.d()).b();
                }
            }
        }
    }
}
