package app.listeners;

import android.net.Uri;

import java.util.Objects;

import org.fenbevo.tsena.FragmentMessageEdit;

/**
 * Runs once an upload for the message editor succeeds. It then asks for the uploaded file's
 * download URL and passes that URL to FileUploadSuccessListener.
 */
public final class MessageImageUploadListener implements c.c.a.b.j.g_2 {
    public final FragmentMessageEdit fragment;

    public MessageImageUploadListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void e(Object obj) {
        FragmentMessageEdit fragment = this.fragment;
        c.c.c.f0.e0.b_2 uploadResult = (c.c.c.f0.e0.b_2) obj;
        Objects.requireNonNull(fragment);
        c.c.a.b.j.j<Uri> downloadUrlTask = uploadResult.a().g();
        FileUploadSuccessListener listener = new FileUploadSuccessListener(fragment);
        c.c.a.b.j.h0 taskImpl = (c.c.a.b.j.h0) downloadUrlTask;
        Objects.requireNonNull(taskImpl);
        // The listener only runs if the URL request succeeds, and nothing here reports a failure.
        taskImpl.g(c.c.a.b.j.l.a, listener);
    }
}
