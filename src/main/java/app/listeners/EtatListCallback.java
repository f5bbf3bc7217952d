/*
 * Carries the home fragment and its recycler view so a row tap handler can find the tapped
 * position and navigate.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import org.fenbevo.tsena.FragmentHome;
import org.fenbevo.tsena.adapters.EtatAdapter;

public final class EtatListCallback implements EtatAdapter.OnItemClickListener {
    public final FragmentHome fragment;
    public final RecyclerView recycler;

    public EtatListCallback(FragmentHome fragmentHome, RecyclerView recyclerView) {
        this.fragment = fragmentHome;
        this.recycler = recyclerView;
    }
}
