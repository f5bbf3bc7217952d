// Stand-in for Firebase Storage's upload (UploadTask): once started, copies a Uri's content or
// bytes to its reference's file on the main thread, reports progress once, then completes.
package c.c.c.f0;

import android.app.Activity;
import android.app.ActivityThread;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import c.c.a.b.j.e_2;
import c.c.a.b.j.g_2;
import c.c.a.b.j.h0;
import c.c.a.b.j.l;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class e0 extends h0<e0.b_2> {
    private final z reference;
    private final Uri uri;
    private final byte[] bytes;
    private final List<w> progressListeners = new ArrayList<>();
    private boolean started;

    /** Success and completion listeners. */
    public final Subscribers d = new Subscribers();

    public e0(z reference, Object metadata, Uri uri, Object previousUpload) {
        this.reference = reference;
        this.uri = uri;
        this.bytes = null;
    }

    public e0(z reference, Object metadata, byte[] bytes) {
        this.reference = reference;
        this.uri = null;
        this.bytes = bytes;
    }

    /** Moves to the given state; only the first start is accepted. */
    public boolean B(int state, boolean userInitiated) {
        if (started) {
            return false;
        }
        started = true;
        return true;
    }

    /** Runs the upload on the main thread. */
    public void E() {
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
            b_2 snapshot = new b_2(reference);
            for (w listener : progressListeners) {
                listener.a(snapshot);
            }
            finish(snapshot, null);
        });
    }

    /** Adds a progress listener. */
    public e0 q(w listener) {
        progressListeners.add(listener);
        return this;
    }

    public final class Subscribers {
        /** Adds a success (g_2) or completion (e_2) listener; a null executor means the main thread. */
        @SuppressWarnings("unchecked")
        public void a(Activity activity, Executor executor, Object listener) {
            Executor target = executor == null ? l.a : executor;
            if (listener instanceof g_2) {
                g(target, (g_2<b_2>) listener);
            } else {
                c(target, (e_2<b_2>) listener);
            }
        }
    }

    /** The state of an upload. */
    public static final class b_2 {
        private final z reference;

        b_2(z reference) {
            this.reference = reference;
        }

        public z a() {
            return reference;
        }
    }
}
