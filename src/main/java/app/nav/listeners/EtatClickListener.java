/*
 * Handles a tap on an etat row in the home list: it reads the adapter's click callback, expected
 * to be an EtatListCallback, to get the fragment and recycler, and navigates to the entana list
 * with the tapped row's document id. Nothing happens when no callback is set or home is no longer
 * the current destination.
 */
package app.nav.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.EtatListCallback;

import java.util.HashMap;
import java.util.Objects;

import org.fenbevo.tsena.FragmentHome;
import org.fenbevo.tsena.R;
import org.fenbevo.tsena.adapters.EtatAdapter;

public final class EtatClickListener implements View.OnClickListener {
    public final EtatAdapter.EtatViewHolder holder;

    public EtatClickListener(EtatAdapter.EtatViewHolder etatViewHolder) {
        this.holder = etatViewHolder;
    }

    public final void onClick(View view) {
        EtatAdapter.OnItemClickListener onItemClickListener = this.holder.adapter.itemClickListener;
        if (onItemClickListener != null) {
            EtatListCallback etatListCallback = (EtatListCallback) onItemClickListener;
            FragmentHome fragmentHome = etatListCallback.fragment;
            RecyclerView recyclerView = etatListCallback.recycler;
            Objects.requireNonNull(fragmentHome);
            // The check stops a quick second tap from navigating again once the destination has
            // changed.
            if (NavHostFragment.findNavController(fragmentHome).getCurrentDestination().getId() == R.id.fragmentHome) {
                // The tapped view's holder gives the adapter position, which selects the snapshot
                // whose document id becomes the id argument.
                String id = fragmentHome.adapter.snapshots.getSnapshot(recyclerView.findContainingViewHolder(view).getAdapterPosition()).getId();
                HashMap hashMap = new HashMap();
                // A null id throws IllegalArgumentException instead of navigating without the
                // required argument.
                if (id != null) {
                    hashMap.put("id", id);
                    NavController navController = NavHostFragment.findNavController(fragmentHome);
                    Bundle bundle = new Bundle();
                    if (hashMap.containsKey("id")) {
                        bundle.putString("id", (String) hashMap.get("id"));
                    }
                    navController.navigate(R.id.action_home_to_entana_list, bundle);
                    return;
                }
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
        }
    }
}
