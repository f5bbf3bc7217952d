// Stand-in for FirebaseUI's FirestoreRecyclerOptions: the live array an adapter shows.
package com.firebase.ui.firestore;


public class FirestoreRecyclerOptions<T> {
    public final FirestoreArray<T> snapshots;

    /** The lifecycle owner and the other option are not used here. */
    public FirestoreRecyclerOptions(FirestoreArray<T> snapshots, Object owner, Object unused) {
        // So listening never follows the owner's lifecycle, as FirebaseUI's adapter would.
        this.snapshots = snapshots;
    }
}
