/*
 * Handles a tap on an entana row: it finds the tapped adapter position through the recycler held
 * by the adapter's click callback, then either toggles the row in the fragment's selection or
 * opens its detail screen. Selection mode wins whenever at least one item is already selected;
 * otherwise it navigates with the row's document id and the fragment's etat id, but only while the
 * entana list is the current destination.
 */
package app.nav.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.EntanaListCallback;

import java.util.HashMap;
import java.util.Objects;

import org.fenbevo.tsena.FragmentEntanaList;
import org.fenbevo.tsena.R;
import org.fenbevo.tsena.adapters.EntanaAdapter;
import org.fenbevo.tsena.models.Entana;

public final class EntanaClickListener implements View.OnClickListener {
    public final EntanaAdapter.EntanaViewHolder holder;

    public EntanaClickListener(EntanaAdapter.EntanaViewHolder entanaViewHolder) {
        this.holder = entanaViewHolder;
    }

    public final void onClick(View view) {
        // No registered callback means the tap is ignored; a registered one is assumed to be an
        // EntanaListCallback, so any other type fails the cast.
        EntanaAdapter.OnItemClickListener onItemClickListener = this.holder.adapter.itemClickListener;
        if (onItemClickListener != null) {
            EntanaListCallback entanaListCallback = (EntanaListCallback) onItemClickListener;
            FragmentEntanaList fragmentEntanaList = entanaListCallback.fragment;
            RecyclerView recyclerView = entanaListCallback.recycler;
            Objects.requireNonNull(fragmentEntanaList);
            // The adapter position indexes both the snapshot list, for the document id, and the
            // parsed item, so both refer to the same row.
            int position = recyclerView.findContainingViewHolder(view).getAdapterPosition();
            String docId = fragmentEntanaList.adapter.snapshots.getSnapshot(position).getId();
            Entana entana = (Entana) fragmentEntanaList.adapter.getItem(position);
            // While a selection is active, a tap toggles the item instead of opening it
            if (fragmentEntanaList.selectedEntanas.size() > 0) {
                // The model gets its document id here so the selection can identify it.
                entana.setDocId(docId);
                fragmentEntanaList.toggleSelection(recyclerView, view, entana);
            } else if (NavHostFragment.findNavController(fragmentEntanaList).getCurrentDestination().getId() == R.id.fragmentEntanaList) {
                fragmentEntanaList.selectedEntanas.clear();
                String targetDocId = fragmentEntanaList.adapter.snapshots.getSnapshot(position).getId();
                String etatId = fragmentEntanaList.etatId;
                HashMap hashMap = new HashMap();
                // A null document id or etat id aborts with an IllegalArgumentException instead of
                // navigating with a missing argument.
                if (targetDocId != null) {
                    hashMap.put("docId", targetDocId);
                    if (etatId != null) {
                        hashMap.put("etatId", etatId);
                        NavController navController = NavHostFragment.findNavController(fragmentEntanaList);
                        Bundle bundle = new Bundle();
                        if (hashMap.containsKey("docId")) {
                            bundle.putString("docId", (String) hashMap.get("docId"));
                        }
                        if (hashMap.containsKey("etatId")) {
                            bundle.putString("etatId", (String) hashMap.get("etatId"));
                        }
                        navController.navigate(R.id.action_list_to_detail, bundle);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"etatId\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"docId\" is marked as non-null but was passed a null value.");
            }
        }
    }
}
