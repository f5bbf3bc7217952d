// Stand-in for Firebase Storage's progress listener (OnProgressListener).
package c.c.c.f0;

public interface w {
    void a(Object snapshot);
}
