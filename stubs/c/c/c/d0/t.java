// Stand-in for Firebase Messaging's topic: a topic name.
package c.c.c.d0;

public final class t {
    public final String name;

    public t(String name) {
        this.name = name;
    }
}
