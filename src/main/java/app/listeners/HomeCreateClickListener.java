/*
 * Opens the create screen from the home screen when tapped, passing entanaDocId and etatDocId as
 * empty strings in the navigation arguments.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;

import org.fenbevo.tsena.FragmentHome;
import org.fenbevo.tsena.R;

public final class HomeCreateClickListener implements View.OnClickListener {
    public final FragmentHome fragment;

    public HomeCreateClickListener(FragmentHome fragment) {
        this.fragment = fragment;
    }

    /**
     * Navigates only while home is the current destination, so a repeated tap that lands after
     * navigation has started does nothing instead of firing the action from another screen.
     */
    public final void onClick(View view) {
        if (NavHostFragment.findNavController(fragment).getCurrentDestination().getId() == R.id.fragmentHome) {
            HashMap hashMap = new HashMap();
            hashMap.put("entanaDocId", "");
            hashMap.put("etatDocId", "");
            NavController navController = NavHostFragment.findNavController(fragment);
            Bundle bundle = new Bundle();
            // Both keys were put just above, so the bundle always receives both strings.
            if (hashMap.containsKey("entanaDocId")) {
                bundle.putString("entanaDocId", (String) hashMap.get("entanaDocId"));
            }
            if (hashMap.containsKey("etatDocId")) {
                bundle.putString("etatDocId", (String) hashMap.get("etatDocId"));
            }
            navController.navigate(R.id.action_home_to_create, bundle);
        }
    }
}
