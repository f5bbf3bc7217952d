// Stand-in for Play services' task implementation: completes once, then runs each
// queued listener once on its executor, whether it was added before or after completion.
package c.c.a.b.j;

import c.c.a.b.c.l.l.h_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class h0<T> extends j<T> {

    /** Listeners waiting for completion. */
    public final ListenerQueue<T> b_4 = new ListenerQueue<>();

    private boolean done;
    private T result;
    private Exception failure;

    @Override
    public boolean o() {
        return done && failure == null;
    }

    @Override
    public T k() {
        if (failure != null) {
            throw new RuntimeException(failure);
        }
        return result;
    }

    @Override
    public <X extends Throwable> T l(Class<X> type) throws X {
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        return k();
    }

    @Override
    public h0<T> c(Executor executor, e_2<T> listener) {
        b_4.b(new v<>(executor, listener));
        v();
        return this;
    }

    /** Adds a success listener, given the result once on executor if the task succeeds. */
    public h0<T> g(Executor executor, g_2<? super T> listener) {
        return c(executor, task -> {
            if (task.o()) {
                listener.e(task.k());
            }
        });
    }

    /** Runs the queued listeners if the task is complete. */
    public void v() {
        if (done) {
            for (v<T> entry : b_4.take()) {
                entry.a(this);
            }
        }
    }

    /** Completes the task with a result, or with a failure when failure is not null. */
    public void finish(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
        done = true;
        v();
    }

    /** Listener entries, each taken out once when run. */
    public static final class ListenerQueue<T> {
        private final List<v<T>> entries = new ArrayList<>();

        public synchronized void b(v<T> entry) {
            entries.add(entry);
        }

        synchronized List<v<T>> take() {
            List<v<T>> taken = new ArrayList<>(entries);
            entries.clear();
            return taken;
        }
    }

    /** The activity's "TaskOnStopCallback": holds weak references to listener entries. */
    public static final class a_2 {
        public final List<WeakReference<?>> b = new ArrayList<>();

        public a_2(h_2 holder) {
            holder.put("TaskOnStopCallback", this);
        }
    }
}
