// Stand-in for Firebase Storage's reference (StorageReference): a file under the app's
// files/storage folder, whose download URL is that file's Uri.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;

import java.io.File;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /** A child reference. */
    public StorageReference child(String child) {
        // Slashes in child are kept as given here, while Firebase Storage normalizes them.
        return new StorageReference(path + "/" + child);
    }

    /** The download URL; fails when nothing was uploaded here. */
    public TaskImpl<Uri> getDownloadUrl() {
        File file = file();
        return file.exists() ? Tasks.forResult(Uri.fromFile(file))
                : Tasks.forException(new Exception("Object does not exist at location: " + path));
    }

    File file() {
        return new File(ActivityThread.currentApplication().getFilesDir(), "storage/" + path);
    }
}
