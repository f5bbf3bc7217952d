package app.listeners;

import android.view.View;

import org.fenbevo.tsena.FragmentMessageEdit;

/**
 * Upload progress callback for the message editor. It shows the wait view and restarts its
 * animation on every event.
 */
public final class MessageProgressListener implements c.c.c.f0.w {
    public final FragmentMessageEdit fragment;

    public MessageProgressListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        FragmentMessageEdit fragment = this.fragment;
        c.c.c.f0.e0.b_2 uploadResult = (c.c.c.f0.e0.b_2) obj;
        fragment.waitView.setVisibility(View.VISIBLE);
        fragment.uploadAnimation.start();
    }
}
