// Stand-in for Play services' completion listener (OnCompleteListener).
package c.c.a.b.j;

public interface e_2<T> {
    void a(j<T> task);
}
