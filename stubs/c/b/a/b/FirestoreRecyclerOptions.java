// Stand-in for FirebaseUI's FirestoreRecyclerOptions: the live array an adapter shows.
package c.b.a.b;

public class FirestoreRecyclerOptions<T> {
    public final c_2<T> snapshots;

    /** The lifecycle owner and the other option are not used here. */
    public FirestoreRecyclerOptions(c_2<T> snapshots, Object owner, Object unused) {
        this.snapshots = snapshots;
    }
}
