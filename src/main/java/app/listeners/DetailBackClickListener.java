/*
 * On click, returns from the article detail screen by popping the back stack.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import org.fenbevo.tsena.FragmentEntanaDetail;
import org.fenbevo.tsena.R;

public final class DetailBackClickListener implements View.OnClickListener {
    public final FragmentEntanaDetail fragment;

    public DetailBackClickListener(FragmentEntanaDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Because of the destination check, a second tap that arrives after the pop does nothing
        // instead of popping the screen below.
        if (NavHostFragment.findNavController(fragment).getCurrentDestination().getId() == R.id.fragmentEntanaDetail) {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
