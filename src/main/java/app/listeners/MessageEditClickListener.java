/*
 * Opens the message edit screen from the message list when tapped, with id and pid both passed as
 * null in the arguments.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;

import org.fenbevo.tsena.FragmentMessageList;
import org.fenbevo.tsena.R;

public final class MessageEditClickListener implements View.OnClickListener {
    public final FragmentMessageList fragment;

    public MessageEditClickListener(FragmentMessageList fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // The destination check keeps a second tap, landing after navigation already left the
        // list, from navigating again.
        if (NavHostFragment.findNavController(fragment).getCurrentDestination().getId() == R.id.fragmentMessageList) {
            HashMap hashMap = new HashMap();
            hashMap.put("id", null);
            hashMap.put("pid", null);
            NavController navController = NavHostFragment.findNavController(fragment);
            Bundle bundle = new Bundle();
            // Bundle.putString accepts null, so the target sees both keys present with null
            // values.
            if (hashMap.containsKey("id")) {
                bundle.putString("id", (String) hashMap.get("id"));
            }
            if (hashMap.containsKey("pid")) {
                bundle.putString("pid", (String) hashMap.get("pid"));
            }
            navController.navigate(R.id.action_message_list_to_edit, bundle);
        }
    }
}
