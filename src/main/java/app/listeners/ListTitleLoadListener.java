package app.listeners;

import org.fenbevo.tsena.FragmentEntanaList;

/**
 * Sets the activity title to the Etat name and records it as the default title.
 */
public final class ListTitleLoadListener implements c.c.a.b.j.g_2 {
    public final FragmentEntanaList fragment;

    public ListTitleLoadListener(FragmentEntanaList fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void e(Object obj) {
        FragmentEntanaList fragment = this.fragment;
        c.c.c.x.k documentSnapshot = (c.c.c.x.k) obj;
        fragment.requireActivity().setTitle(
                documentSnapshot.b("name").toString());
        fragment.defaultTitle = fragment.requireActivity().getTitle().toString();
    }
}
