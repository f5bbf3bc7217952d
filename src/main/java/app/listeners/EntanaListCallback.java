/*
 * Holds the fragment and recycler view that item click handlers read back when a row is tapped; it
 * defines no callback behavior itself.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import org.fenbevo.tsena.FragmentEntanaList;
import org.fenbevo.tsena.adapters.EntanaAdapter;

public final class EntanaListCallback implements EntanaAdapter.OnItemClickListener {
    public final FragmentEntanaList fragment;
    public final RecyclerView recycler;

    public EntanaListCallback(FragmentEntanaList fragmentEntanaList, RecyclerView recyclerView) {
        this.fragment = fragmentEntanaList;
        this.recycler = recyclerView;
    }
}
