package app.listeners;

import android.view.View;

import org.fenbevo.tsena.FragmentMessageEdit;

/**
 * Progress callback for message uploads. Each event shows the wait view and starts its animation.
 */
public final class MessageUploadProgressListener implements c.c.c.f0.w {
    public final FragmentMessageEdit fragment;

    public MessageUploadProgressListener(FragmentMessageEdit fragment) {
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
