/*
 * Handles a long press on an entana row by toggling that row in the fragment's selection, which
 * starts selection mode if nothing was selected. It reaches the fragment and recycler through the
 * adapter's long-click callback, which must be an EntanaItemClickListener.
 */
package app.nav.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.EntanaItemClickListener;

import java.util.Objects;

import org.fenbevo.tsena.FragmentEntanaList;
import org.fenbevo.tsena.adapters.EntanaAdapter;
import org.fenbevo.tsena.models.Entana;

public final class EntanaLongClickListener implements View.OnLongClickListener {
    public final EntanaAdapter.EntanaViewHolder holder;

    public EntanaLongClickListener(EntanaAdapter.EntanaViewHolder entanaViewHolder) {
        this.holder = entanaViewHolder;
    }

    public final boolean onLongClick(View view) {
        EntanaAdapter.OnItemLongClickListener onItemLongClickListener = this.holder.adapter.itemLongClickListener;
        if (onItemLongClickListener != null) {
            EntanaItemClickListener entanaItemClickListener = (EntanaItemClickListener) onItemLongClickListener;
            FragmentEntanaList fragmentEntanaList = entanaItemClickListener.fragment;
            RecyclerView recyclerView = entanaItemClickListener.recyclerView;
            Objects.requireNonNull(fragmentEntanaList);
            int position = recyclerView.findContainingViewHolder(view).getAdapterPosition();
            String docId = fragmentEntanaList.adapter.snapshots.getSnapshot(position).getId();
            Entana entana = (Entana) fragmentEntanaList.adapter.getItem(position);
            // Sets the document id from the snapshot at the same position before toggling, so the
            // selection can identify the item.
            entana.setDocId(docId);
            fragmentEntanaList.toggleSelection(recyclerView, view, entana);
        }
        // Returns true even with no callback, consuming the long press so no normal click follows.
        return true;
    }
}
