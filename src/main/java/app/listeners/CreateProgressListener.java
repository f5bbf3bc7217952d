package app.listeners;

import android.view.View;

import org.fenbevo.tsena.FragmentCreate;

/**
 * Upload progress callback for the create screen. Each event shows the progress view and starts
 * its animation, and it never hides them again.
 */
public final class CreateProgressListener implements c.c.c.f0.w {
    public final FragmentCreate fragment;

    public CreateProgressListener(FragmentCreate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        FragmentCreate fragment = this.fragment;
        c.c.c.f0.e0.b_2 uploadResult = (c.c.c.f0.e0.b_2) obj;
        fragment.waitImage.setVisibility(View.VISIBLE);
        fragment.waitAnimation.start();
    }
}
