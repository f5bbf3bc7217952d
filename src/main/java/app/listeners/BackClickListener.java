/*
 * Routes a view tap to the held activity's back handling, so a toolbar navigation icon behaves
 * like the back key.
 */
package app.listeners;

import android.view.View;

import org.fenbevo.tsena.MainActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
