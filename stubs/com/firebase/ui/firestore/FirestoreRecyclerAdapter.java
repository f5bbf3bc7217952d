// Stand-in for FirebaseUI's FirestoreRecyclerAdapter: a RecyclerView adapter over a live query.
package com.firebase.ui.firestore;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final FirestoreArray<T> snapshots;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        snapshots = options.snapshots;
    }

    public void startListening() {
        // Each reload calls notifyDataSetChanged here, whereas FirebaseUI's adapter reports
        // item-level inserts, changes, moves and removals.
        snapshots.start(this::notifyDataSetChanged);
    }

    public void stopListening() {
        snapshots.stop();
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    /** The item at position. */
    public T getItem(int position) {
        return snapshots.get(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
