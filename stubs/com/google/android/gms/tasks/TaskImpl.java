// Stand-in for Play services' task implementation: completes once, then runs each
// queued listener once on its executor, whether it was added before or after completion.
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskImpl<T> extends Task<T> {

    /** Listeners waiting for completion. */
    public final ListenerQueue<T> listenerQueue = new ListenerQueue<>();

    private boolean done;
    private T result;
    private Exception failure;

    @Override
    public boolean isSuccessful() {
        return done && failure == null;
    }

    @Override
    public T getResult() {
        // An unfinished task returns null here, and failures are wrapped in a plain
        // RuntimeException; Play services throws IllegalStateException and
        // RuntimeExecutionException.
        if (failure != null) {
            throw new RuntimeException(failure);
        }
        return result;
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        return getResult();
    }

    @Override
    public TaskImpl<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        listenerQueue.add(new QueuedCompleteListener<>(executor, listener));
        runQueuedListeners();
        return this;
    }

    @Override
    public TaskImpl<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return addOnCompleteListener(executor, task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }

    /** Runs the queued listeners if the task is complete. */
    public void runQueuedListeners() {
        if (done) {
            for (QueuedCompleteListener<T> entry : listenerQueue.take()) {
                entry.onComplete(this);
            }
        }
    }

    /** Completes the task with a result, or with a failure when failure is not null. */
    public void finish(T result, Exception failure) {
        // A second finish overwrites the outcome; Play services rejects completing a task twice.
        this.result = result;
        this.failure = failure;
        done = true;
        runQueuedListeners();
    }

    /** Listener entries, each taken out once when run. */
    public static final class ListenerQueue<T> {
        private final List<QueuedCompleteListener<T>> entries = new ArrayList<>();

        public synchronized void add(QueuedCompleteListener<T> entry) {
            entries.add(entry);
        }

        synchronized List<QueuedCompleteListener<T>> take() {
            List<QueuedCompleteListener<T>> taken = new ArrayList<>(entries);
            entries.clear();
            return taken;
        }
    }

    /** The activity's "TaskOnStopCallback": holds weak references to listener entries. */
    public static final class TaskOnStopCallback {
        public final List<WeakReference<?>> listeners = new ArrayList<>();

        public TaskOnStopCallback(LifecycleFragment holder) {
            holder.put("TaskOnStopCallback", this);
        }
    }
}
