package app.listeners;

import android.net.Uri;
import android.view.View;

import java.util.Objects;

import org.fenbevo.tsena.FragmentCreate;
import org.fenbevo.tsena.models.Entana;

/**
 * Runs when a create upload completes. On success with a result, it asks for the photo download
 * URL and passes it to CreatePhotoLoadListener.
 */
public final class EntanaSaveListener implements c.c.a.b.j.e_2 {
    public final FragmentCreate fragment;
    public final Entana entana;

    public EntanaSaveListener(FragmentCreate fragment, Entana entana) {
        this.fragment = fragment;
        this.entana = entana;
    }

    @Override
    public final void a(c.c.a.b.j.j task) {
        FragmentCreate fragment = this.fragment;
        Entana entana = this.entana;
        Objects.requireNonNull(fragment);
        if (task.o()) {
            if (!(task.k() == null || ((c.c.c.f0.e0.b_2) task.k()).a() == null)) {
                c.c.a.b.j.j<Uri> uriTask = ((c.c.c.f0.e0.b_2) task.k()).a().g();
                CreatePhotoLoadListener listener =
                        new CreatePhotoLoadListener(fragment, entana);
                c.c.a.b.j.h0<Uri> taskImpl = (c.c.a.b.j.h0) uriTask;
                Objects.requireNonNull(taskImpl);
                taskImpl.g(c.c.a.b.j.l.a, listener);
            }
        }
        // The progress view is hidden whatever the outcome, even though the URL request may still
        // be running.
        fragment.waitImage.setVisibility(View.GONE);
    }
}
