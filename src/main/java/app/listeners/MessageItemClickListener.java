/*
 * Serves as the message list adapter's item click listener and holds the message list fragment
 * given at construction.
 */
package app.listeners;

import org.fenbevo.tsena.FragmentMessageList;
import org.fenbevo.tsena.adapters.MessageAdapter;

public final class MessageItemClickListener implements MessageAdapter.OnItemClickListener {
    public final FragmentMessageList fragment;

    public MessageItemClickListener(FragmentMessageList fragment) {
        this.fragment = fragment;
    }
}
