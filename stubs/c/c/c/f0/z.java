// Stand-in for Firebase Storage's reference (StorageReference): a file under the app's
// files/storage folder, whose download URL is that file's Uri.
package c.c.c.f0;

import android.app.ActivityThread;
import android.net.Uri;

import c.c.a.b.c.q.d_2;
import c.c.a.b.j.h0;

import java.io.File;

public class z {
    private final String path;

    z(String path) {
        this.path = path;
    }

    /** A child reference. */
    public z e(String child) {
        return new z(path + "/" + child);
    }

    /** The download URL; fails when nothing was uploaded here. */
    public h0<Uri> g() {
        File file = file();
        return file.exists() ? d_2.e(Uri.fromFile(file))
                : d_2.d(new Exception("Object does not exist at location: " + path));
    }

    File file() {
        return new File(ActivityThread.currentApplication().getFilesDir(), "storage/" + path);
    }
}
