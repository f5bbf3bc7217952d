package org.fenbevo.tsena;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import app.listeners.ToolbarNavListener;

/**
 * The start: the toolbar is the action bar, and the nav host shows the screens of nav_graph.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Set before the listener is added, so the toolbar is already the action bar when the
        // first destination is reported.
        setSupportActionBar(toolbar);
        // The layout must hold a NavHostFragment under this id, otherwise the cast or the next
        // call fails.
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navHost.getNavController().addOnDestinationChangedListener(new ToolbarNavListener(this, toolbar));
    }
}
