package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import org.fenbevo.tsena.FragmentMessageDetail;
import org.fenbevo.tsena.R;

/**
 * Opens the editor from the detail screen: with key "pid" to reply to this message, with "id" to
 * edit it. The editor needs both keys, the other one null.
 */
public final class MessageEditOpenClickListener implements View.OnClickListener {
    public final FragmentMessageDetail fragment;
    public final String key;

    public MessageEditOpenClickListener(FragmentMessageDetail fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        // A second tap can come after navigation has already left this screen. Navigating this
        // action from there would throw, so such taps are ignored.
        if (NavHostFragment.findNavController(fragment).getCurrentDestination().getId() == R.id.fragmentMessageDetail) {
            Bundle bundle = new Bundle();
            // Exactly one key gets the id. Any other key value leaves both null and opens a blank
            // message. key must not be null.
            bundle.putString("id", key.equals("id") ? fragment.messageId : null);
            bundle.putString("pid", key.equals("pid") ? fragment.messageId : null);
            NavHostFragment.findNavController(fragment).navigate(R.id.action_message_detail_to_edit, bundle);
        }
    }
}
