// Stand-in for Play services' LifecycleCallback: finds the callback holder of an activity.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import c.c.a.b.c.l.l.g_2;
import c.c.a.b.c.l.l.h_2;

import java.util.Map;
import java.util.WeakHashMap;

public class LifecycleCallback {
    private static final Map<Activity, h_2> HOLDERS = new WeakHashMap<>();

    public static synchronized h_2 b(g_2 activity) {
        return HOLDERS.computeIfAbsent(activity.activity, key -> new h_2());
    }
}
