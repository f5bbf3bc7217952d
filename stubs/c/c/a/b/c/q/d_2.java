// Stand-in for Play services' task factory (Tasks): tasks that are already complete.
package c.c.a.b.c.q;

import c.c.a.b.j.h0;

public final class d_2 {

    public static <T> h0<T> e(T result) {
        h0<T> task = new h0<>();
        task.finish(result, null);
        return task;
    }

    public static <T> h0<T> d(Exception failure) {
        h0<T> task = new h0<>();
        task.finish(null, failure);
        return task;
    }
}
