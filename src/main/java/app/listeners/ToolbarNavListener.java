/*
 * Reacts to each navigation destination change by toggling the action bar's up and home
 * affordances, and on non-home screens wires the toolbar's navigation icon to the activity's back
 * handling.
 */
package app.listeners;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import org.fenbevo.tsena.MainActivity;
import org.fenbevo.tsena.R;

public final class ToolbarNavListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;
    public final Toolbar toolbar;

    public ToolbarNavListener(MainActivity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    /**
     * Requires the activity to already have a support action bar, since both branches call it
     * without a null check.
     */
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        // Show the up button everywhere except on the home screen
        if (destination.getId() != R.id.fragmentHome) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            // A new listener is installed on each non-home destination, replacing the previous
            // one.
            toolbar.setNavigationOnClickListener(new BackClickListener(activity));
            return;
        }
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
    }
}
