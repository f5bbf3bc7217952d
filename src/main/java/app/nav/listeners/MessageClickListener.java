/*
 * Handles a tap on a message row by opening that message's detail screen with its id. It gets the
 * fragment from the adapter's click callback, expected to be a MessageItemClickListener, and reads
 * the item from the fragment's own recycler view and adapter.
 */
package app.nav.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.listeners.MessageItemClickListener;

import java.util.HashMap;

import org.fenbevo.tsena.FragmentMessageList;
import org.fenbevo.tsena.R;
import org.fenbevo.tsena.adapters.MessageAdapter;
import org.fenbevo.tsena.models.Message;

public final class MessageClickListener implements View.OnClickListener {
    public final MessageAdapter.MessageViewHolder holder;

    public MessageClickListener(MessageAdapter.MessageViewHolder messageViewHolder) {
        this.holder = messageViewHolder;
    }

    public final void onClick(View view) {
        MessageAdapter.OnItemClickListener onItemClickListener = this.holder.adapter.itemClickListener;
        if (onItemClickListener != null) {
            FragmentMessageList fragmentMessageList = ((MessageItemClickListener) onItemClickListener).fragment;
            // The item is fetched before the destination check, so the position lookup runs even
            // when no navigation follows.
            Message message = (Message) fragmentMessageList.adapter.getItem(fragmentMessageList.recyclerView.findContainingViewHolder(view).getAdapterPosition());
            if (NavHostFragment.findNavController(fragmentMessageList).getCurrentDestination().getId() == R.id.fragmentMessageList) {
                // Unlike the entana and etat handlers, the id comes from the message model rather
                // than from a snapshot.
                String id = message.getId();
                HashMap hashMap = new HashMap();
                // A null message id throws IllegalArgumentException instead of navigating.
                if (id != null) {
                    hashMap.put("id", id);
                    NavController navController = NavHostFragment.findNavController(fragmentMessageList);
                    Bundle bundle = new Bundle();
                    if (hashMap.containsKey("id")) {
                        bundle.putString("id", (String) hashMap.get("id"));
                    }
                    navController.navigate(R.id.action_message_list_to_detail, bundle);
                    return;
                }
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
        }
    }
}
