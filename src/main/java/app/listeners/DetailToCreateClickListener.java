/*
 * Opens the create screen from the article detail screen. It passes the ids of the shown article
 * and of its state as navigation arguments, so the create screen can load that article for
 * editing.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;

import org.fenbevo.tsena.FragmentEntanaDetail;
import org.fenbevo.tsena.R;

public final class DetailToCreateClickListener implements View.OnClickListener {
    public final FragmentEntanaDetail fragment;

    public DetailToCreateClickListener(FragmentEntanaDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The listener acts only while the detail screen is current, because navigate throws
        // IllegalArgumentException when the action cannot be reached from the current destination,
        // as can happen after a double tap.
        if (NavHostFragment.findNavController(fragment).getCurrentDestination().getId() == R.id.fragmentEntanaDetail) {
            String entanaDocId = fragment.entanaId;
            String etatDocId = fragment.etatId;
            // Navigation arguments for the create screen
            HashMap<String, Object> arguments = new HashMap<>();
            // Both ids must be set on the fragment before the click; a null id throws here, before
            // any navigation happens.
            if (entanaDocId == null) {
                throw new IllegalArgumentException("Argument \"entanaDocId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("entanaDocId", entanaDocId);
            if (etatDocId == null) {
                throw new IllegalArgumentException("Argument \"etatDocId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("etatDocId", etatDocId);
            NavController controller = NavHostFragment.findNavController(fragment);
            // Every key checked below was put into the map above, so the bundle ends up holding
            // both ids as strings under the same names.
            Bundle bundle = new Bundle();
            if (arguments.containsKey("entanaDocId")) {
                bundle.putString("entanaDocId", (String) arguments.get("entanaDocId"));
            }
            if (arguments.containsKey("etatDocId")) {
                bundle.putString("etatDocId", (String) arguments.get("etatDocId"));
            }
            controller.navigate(R.id.action_detail_to_create, bundle);
        }
    }
}
