/*
 * Robolectric tests of the account flow run through AppTestBase. The app must start signed out on
 * the account screen; a sign-in result fed back to the activity must store the uid and name in
 * tsena_prefs and open home; cancelled or data-less results must leave nobody signed in. Logout
 * must clear the stored user, and the toolbar up arrow must appear away from home and lead back to
 * it.
 */
package org.fenbevo.tsena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Start, sign in and sign out, toolbar up button. */
public class AccountTest extends AppTestBase {

    /**
     * Same preferences file that AppTestBase.signIn writes, so tests and app read one store.
     */
    private SharedPreferences prefs() {
        return activity.getSharedPreferences("tsena_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The login click starts the sign-in activity for a result; the returned record holds the
     * intent that receiveResult must be answered with.
     */
    private ShadowActivity.IntentForResult tapLogin() {
        click(R.id.btn_login);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void startsOnTheAccountScreenWhenSignedOut() {
        start();
        assertEquals(R.id.fragmentAccount, screen());
        assertEquals(activity.getString(R.string.login), text(R.id.btn_login));
        assertEquals("v. 1.17", text(R.id.txt_version));
        // Java turns a null appended to a string into "null", so this key would exist only if a
        // version entry were stored with a null suffix while signed out.
        assertFalse(prefs().contains("application_versionnull"));
    }

    @Test
    public void signInStoresTheUserAndOpensHome() {
        start();
        ShadowActivity.IntentForResult signIn = tapLogin();
        // The account is built from a "uid:name" string, the same form AppTestBase.signIn uses for
        // its credential, so the asserts expect uidA as both stored id and Firebase uid.
        Intent result = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("uidA:Alice"));
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals(R.id.fragmentHome, screen());
        assertEquals("uidA", prefs().getString("userId", null));
        assertEquals("Alice", prefs().getString("userName", null));
        assertEquals("uidA", FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void failedSignInStaysOnTheAccountScreen() {
        start();
        ShadowActivity.IntentForResult signIn = tapLogin();
        // An empty cancel intent must give the error toast; the second attempt below answers with
        // null data and must also leave nobody signed in.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertEquals(R.id.fragmentAccount, screen());
        assertEquals("Login failed (8: )", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(tapLogin().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(R.id.fragmentAccount, screen());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signOutForgetsTheUserAndOffersSignInAgain() {
        signIn("uidA", "Alice");
        // Firebase is signed out while the prefs still hold the user, and the account screen must
        // then offer logout, so one click clears the stored id and name.
        FirebaseAuth.getInstance().signOut();
        start();
        assertEquals(R.id.fragmentAccount, screen());
        assertEquals(activity.getString(R.string.logout), text(R.id.btn_login));
        click(R.id.btn_login);
        assertNull(prefs().getString("userId", null));
        assertNull(prefs().getString("userName", null));
        assertEquals(activity.getString(R.string.login), text(R.id.btn_login));
        assertEquals(activity.getString(R.string.logged_out), ShadowToast.getTextOfLatestToast());
        // After logout the same button must start sign-in again.
        assertNotNull(tapLogin());
    }

    @Test
    public void upArrowShowsAwayFromHomeAndGoesBack() {
        signIn("uidA", "Alice");
        start();
        // Masking with DISPLAY_HOME_AS_UP isolates that one flag: 0 on home, the flag itself once
        // the message list is shown.
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        current().onOptionsItemSelected(new RoboMenuItem(R.id.action_message));
        idle();
        assertEquals(R.id.fragmentMessageList, screen());
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The up arrow is the toolbar's ImageButton child, so clicking every ImageButton there
        // presses it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        idle();
        assertEquals(R.id.fragmentHome, screen());
    }
}
