// Stand-in for Play services' per-activity holder of lifecycle callbacks.
package c.c.a.b.c.l.l;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    private final Map<String, Object> callbacks = new HashMap<>();

    /** The callback stored under name, or null. */
    public <T> T b(String name, Class<T> type) {
        return type.cast(callbacks.get(name));
    }

    public void put(String name, Object callback) {
        callbacks.put(name, callback);
    }
}
