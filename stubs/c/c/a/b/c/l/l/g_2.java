// Stand-in for Play services' activity wrapper used by lifecycle callbacks.
package c.c.a.b.c.l.l;

import android.app.Activity;

public class g_2 {
    public final Activity activity;

    public g_2(Activity activity) {
        this.activity = activity;
    }
}
