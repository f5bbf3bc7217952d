// Stand-in for Play services' queued completion listener: a listener with its executor.
package c.c.a.b.j;

import java.util.concurrent.Executor;

public final class v<T> {
    private final Executor executor;
    private final e_2<T> listener;

    public v(Executor executor, e_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(j<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
