// Stand-in for Play services' task (Task): a result or a failure that arrives once.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<T> {

    /** Whether the task completed with a result. */
    public abstract boolean isSuccessful();

    /** The result; a failed task throws its failure wrapped in a RuntimeException. */
    public abstract T getResult();

    /** The result, or the failure itself when it is an instance of type. */
    public abstract <X extends Throwable> T getResult(Class<X> type) throws X;

    /** Adds a completion listener, run once on executor when the task completes. */
    public abstract Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener);

    /** Adds a success listener, given the result once on executor if the task succeeds. */
    public abstract Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener);
}
