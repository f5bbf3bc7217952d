// Stand-in for Firebase Storage's upload (UploadTask): once started, copies a Uri's content or
// bytes to its reference's file on the main thread, reports progress once, then completes.
package com.google.firebase.storage;

import android.app.Activity;
import android.app.ActivityThread;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class UploadTask extends TaskImpl<UploadTask.TaskSnapshot> {
    private final StorageReference reference;
    private final Uri uri;
    private final byte[] bytes;
    private final List<OnProgressListener> progressListeners = new ArrayList<>();
    private boolean started;

    /** Success and completion listeners. */
    public final Subscribers listeners = new Subscribers();

    public UploadTask(StorageReference reference, Object metadata, Uri uri, Object previousUpload) {
        // The metadata and previousUpload arguments are ignored.
        this.reference = reference;
        this.uri = uri;
        this.bytes = null;
    }

    public UploadTask(StorageReference reference, Object metadata, byte[] bytes) {
        this.reference = reference;
        this.uri = null;
        this.bytes = bytes;
    }

    /** Moves to the given state; only the first start is accepted. */
    public boolean tryChangeState(int state, boolean userInitiated) {
        // The state is ignored: the first call succeeds and every later one fails, so pause or
        // cancel never takes effect.
        if (started) {
            return false;
        }
        started = true;
        return true;
    }

    /** Runs the upload on the main thread. */
    public void schedule() {
        // Copying runs on the main thread here; Firebase Storage uploads off it.
        new Handler(Looper.getMainLooper()).post(() -> {
            File file = reference.file();
            file.getParentFile().mkdirs();
            try (InputStream in = bytes != null ? new ByteArrayInputStream(bytes)
                    : ActivityThread.currentApplication().getContentResolver().openInputStream(uri)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                finish(null, e);
                return;
            }
            UploadTask.TaskSnapshot snapshot = new UploadTask.TaskSnapshot(reference);
            for (OnProgressListener listener : progressListeners) {
                listener.onProgress(snapshot);
            }
            finish(snapshot, null);
        });
    }

    /** Adds a progress listener. */
    public UploadTask addOnProgressListener(OnProgressListener listener) {
        progressListeners.add(listener);
        return this;
    }

    public final class Subscribers {
        /** Adds a success (OnSuccessListener) or completion (OnCompleteListener) listener; a null executor means the main thread. */
        @SuppressWarnings("unchecked")
        public void addListener(Activity activity, Executor executor, Object listener) {
            Executor target = executor == null ? TaskExecutors.MAIN_THREAD : executor;
            if (listener instanceof OnSuccessListener) {
                addOnSuccessListener(target, (OnSuccessListener<UploadTask.TaskSnapshot>) listener);
            } else {
                addOnCompleteListener(target, (OnCompleteListener<UploadTask.TaskSnapshot>) listener);
            }
        }
    }

    /** The state of an upload. */
    public static final class TaskSnapshot {
        private final StorageReference reference;

        TaskSnapshot(StorageReference reference) {
            this.reference = reference;
        }

        public StorageReference getStorage() {
            return reference;
        }
    }
}
