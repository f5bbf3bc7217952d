// Stand-in for Play services' task factory (Tasks): tasks that are already complete.
package com.google.android.gms.tasks;


public final class Tasks {

    public static <T> TaskImpl<T> forResult(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.finish(result, null);
        return task;
    }

    public static <T> TaskImpl<T> forException(Exception failure) {
        TaskImpl<T> task = new TaskImpl<>();
        task.finish(null, failure);
        return task;
    }
}
