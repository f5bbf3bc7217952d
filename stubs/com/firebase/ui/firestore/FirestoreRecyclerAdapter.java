// Stand-in for FirebaseUI's FirestoreRecyclerAdapter: a RecyclerView adapter over a live query.
package com.firebase.ui.firestore;

import androidx.recyclerview.widget.RecyclerView;

import c.b.a.b.FirestoreRecyclerOptions;
import c.b.a.b.c_2;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final c_2<T> d;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        d = options.snapshots;
    }

    public void startListening() {
        d.start(this::notifyDataSetChanged);
    }

    public void stopListening() {
        d.stop();
    }

    @Override
    public int getItemCount() {
        return d.size();
    }

    /** The item at position. */
    public T w(int position) {
        return d.get(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, w(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
