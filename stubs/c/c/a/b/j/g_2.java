// Stand-in for Play services' success listener (OnSuccessListener).
package c.c.a.b.j;

public interface g_2<T> {
    void e(T result);
}
