// Stand-in for Play services' ApiException: a failure built from a Status.
package c.c.a.b.c.l;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status status;

    public b_2(Status status) {
        super(status.code + ": ");
        this.status = status;
    }
}
