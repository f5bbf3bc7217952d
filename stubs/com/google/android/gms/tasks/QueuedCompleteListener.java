// Stand-in for Play services' queued completion listener: a listener with its executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class QueuedCompleteListener<T> {
    private final Executor executor;
    private final OnCompleteListener<T> listener;

    public QueuedCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void onComplete(Task<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
