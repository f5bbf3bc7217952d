// Stand-in for Play services' task (Task): a result or a failure that arrives once.
package c.c.a.b.j;

import java.util.concurrent.Executor;

public abstract class j<T> {

    /** Whether the task completed with a result. */
    public abstract boolean o();

    /** The result; a failed task throws its failure wrapped in a RuntimeException. */
    public abstract T k();

    /** The result, or the failure itself when it is an instance of type. */
    public abstract <X extends Throwable> T l(Class<X> type) throws X;

    /** Adds a completion listener, run once on executor when the task completes. */
    public abstract j<T> c(Executor executor, e_2<T> listener);
}
