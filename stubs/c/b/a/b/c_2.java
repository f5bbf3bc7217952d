// Stand-in for FirebaseUI's live snapshot array: the documents of a query in
// query order, reloaded on the main thread after each write to its collection while listening.
package c.b.a.b;

import c.c.a.b.j.l;
import c.c.c.x.k;
import c.c.c.x.v;
import c.c.c.x.x;
import c.c.c.x.y;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class c_2<T> {
    private final x query;
    private final b_2<T> parser;
    private List<y> snapshots = new ArrayList<>();
    private List<T> items = new ArrayList<>();
    private Runnable watcher;

    public c_2(x query, v metadataChanges, b_2<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    /** The document snapshot at index. */
    public y p(int index) {
        return snapshots.get(index);
    }

    /** The item at index, parsed once per document version. */
    public T get(int index) {
        return items.get(index);
    }

    public int size() {
        return snapshots.size();
    }

    /** Loads the query on the main thread and again after each write; a repeated start is ignored. */
    public void start(Runnable onChange) {
        if (watcher != null) {
            return;
        }
        watcher = () -> {
            reload();
            onChange.run();
        };
        query.b.watch(query.a.e.toString(), watcher);
        l.a.execute(watcher);
    }

    public void stop() {
        query.b.unwatch(watcher);
        watcher = null;
    }

    private void reload() {
        List<y> fresh = new ArrayList<>();
        List<T> parsed = new ArrayList<>();
        for (y snapshot : query.b().k()) {
            T item = null;
            for (int i = 0; i < snapshots.size() && item == null; i++) {
                if (snapshots.get(i).d().equals(snapshot.d())
                        && Objects.equals(snapshots.get(i).c(k.a_2.NONE), snapshot.c(k.a_2.NONE))) {
                    item = items.get(i);
                }
            }
            fresh.add(snapshot);
            parsed.add(item != null ? item : parser.parse(snapshot));
        }
        snapshots = fresh;
        items = parsed;
    }
}
