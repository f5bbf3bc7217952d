// Stand-in for Play services' per-activity holder of lifecycle callbacks.
package com.google.android.gms.common.api.internal;

import java.util.HashMap;
import java.util.Map;

public class LifecycleFragment {
    private final Map<String, Object> callbacks = new HashMap<>();

    /** The callback stored under name, or null. */
    public <T> T getCallbackOrNull(String name, Class<T> type) {
        return type.cast(callbacks.get(name));
    }

    public void put(String name, Object callback) {
        callbacks.put(name, callback);
    }
}
