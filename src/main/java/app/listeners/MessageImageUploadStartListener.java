package app.listeners;

import android.net.Uri;

import java.util.Objects;

import org.fenbevo.tsena.FragmentMessageEdit;

/**
 * Same chain as the file upload. Once the upload succeeds, it asks for the download URL and passes
 * it on as the message image.
 */
public final class MessageImageUploadStartListener implements c.c.a.b.j.g_2 {
    public final FragmentMessageEdit fragment;

    public MessageImageUploadStartListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void e(Object obj) {
        FragmentMessageEdit fragment = this.fragment;
        c.c.c.f0.e0.b_2 uploadResult = (c.c.c.f0.e0.b_2) obj;
        Objects.requireNonNull(fragment);
        c.c.a.b.j.j<Uri> downloadUrlTask = uploadResult.a().g();
        ImageUploadSuccessListener listener = new ImageUploadSuccessListener(fragment);
        c.c.a.b.j.h0 taskImpl = (c.c.a.b.j.h0) downloadUrlTask;
        Objects.requireNonNull(taskImpl);
        taskImpl.g(c.c.a.b.j.l.a, listener);
    }
}
