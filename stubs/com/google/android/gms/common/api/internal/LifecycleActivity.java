// Stand-in for Play services' activity wrapper used by lifecycle callbacks.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

public class LifecycleActivity {
    public final Activity activity;

    public LifecycleActivity(Activity activity) {
        this.activity = activity;
    }
}
