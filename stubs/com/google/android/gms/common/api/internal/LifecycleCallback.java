// Stand-in for Play services' LifecycleCallback: finds the callback holder of an activity.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class LifecycleCallback {
    private static final Map<Activity, LifecycleFragment> HOLDERS = new WeakHashMap<>();

    public static synchronized LifecycleFragment getFragment(LifecycleActivity activity) {
        return HOLDERS.computeIfAbsent(activity.activity, key -> new LifecycleFragment());
    }
}
