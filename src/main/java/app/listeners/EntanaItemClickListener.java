/*
 * Serves as the article list adapter's long-click listener and holds the list fragment and its
 * recycler view, both fixed at construction.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import org.fenbevo.tsena.FragmentEntanaList;
import org.fenbevo.tsena.adapters.EntanaAdapter;

public final class EntanaItemClickListener implements EntanaAdapter.OnItemLongClickListener {
    public final FragmentEntanaList fragment;
    public final RecyclerView recyclerView;

    public EntanaItemClickListener(FragmentEntanaList fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }
}
