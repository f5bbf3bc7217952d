/*
 * Base for the Robolectric UI tests: before each test it resets Firestore and signs out, then a
 * test seeds documents, signs in and calls start to launch MainActivity with the main looper
 * drained. The view helpers always act on the fragment the nav host currently shows, so their ids
 * resolve only within that screen. Any action whose work is posted to the main looper must be
 * followed by idle before asserting; click does this itself. The Firestore helpers write and read
 * documents by slash-separated path, and the seed methods create two etats and three articles
 * under the first.
 */
package org.fenbevo.tsena;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.model.ResourcePath;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app from MainActivity as a device would, over the stand-ins, emptied before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected FirebaseFirestore db = FirebaseFirestore.getInstance();
    protected MainActivity activity;

    @Before
    public void resetStandIns() {
        // Runs before every test method, ahead of any seeding or signIn the test does.
        FirebaseFirestore.reset();
        FirebaseAuth.getInstance().signOut();
    }

    /** Signs in through the stand-in and stores the user as the account screen does. */
    protected void signIn(String uid, String name) {
        // The credential packs uid and name as "uid:name"; the prefs are written with commit,
        // which is synchronous, so they are stored before the activity is started.
        FirebaseAuth.getInstance().signInWithCredential(new GoogleAuthCredential(uid + ":" + name, null));
        RuntimeEnvironment.getApplication().getSharedPreferences("tsena_prefs", Context.MODE_PRIVATE).edit()
                .putString("userId", uid).putString("userName", name).commit();
    }

    protected MainActivity start() {
        // Picasso's provider is set up before the activity is built, so it exists when screens
        // load images.
        Robolectric.setupContentProvider(PicassoProvider.class, "org.fenbevo.tsena.com.squareup.picasso");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup only drives the activity lifecycle; idle then runs whatever startup posted to the
        // main looper, such as Firestore listener callbacks.
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected NavController nav() {
        return NavHostFragment.findNavController(current());
    }

    /**
     * The primary navigation fragment is the screen now shown; it changes after navigate or
     * popBackStack once the looper has run.
     */
    protected Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected int screen() {
        return nav().getCurrentDestination().getId();
    }

    /**
     * Lookup is limited to the current screen's view tree, so an id that exists only on another
     * screen is not found.
     */
    protected <T extends View> T view(int id) {
        return current().requireView().findViewById(id);
    }

    /**
     * Idling after the click lets navigation and listeners triggered by it finish before the test
     * asserts.
     */
    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Sets the text without a click, so click listeners on the field do not run.
     */
    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** The texts of one view's tree, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view's own text is added before its children's, giving depth-first order; hidden views
        // are included, since visibility is not checked.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The rows of the current screen's list, each laid out so that all of them are bound. */
    protected RecyclerView list(int id) {
        RecyclerView list = view(id);
        // Robolectric does no layout by itself; an exact 480 by 4000 pixel size makes the
        // RecyclerView create and bind rows for the tests' short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    protected DocumentReference doc(String path) {
        return DocumentReference.forPath(ResourcePath.fromString(path), db);
    }

    /** A stored document's fields, or null. */
    protected Map<String, Object> fields(String path) {
        // Reads the store's map keyed by document path, such as "users/uidA"; a missing document
        // gives null.
        return db.documents.get(path);
    }

    protected static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key and value: map("a", 1, "b", 2) gives {a=1, b=2}; an odd count
        // throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    protected void seedEtats() {
        doc("etats/e1").set(map("id", "e1", "name", "01 Vaovao", "color", "#FFCC00"));
        doc("etats/e2").set(map("id", "e2", "name", "02 Lasa", "color", "#3366FF"));
    }

    protected void seedArticles() {
        // The dates are not in insertion order; sorted newest first they give article 2, then 3,
        // then 1, which BrowseKaontyTest expects.
        String[] dates = {"20240101120000", "20240301120000", "20240201120000"};
        for (int i = 1; i <= 3; i++) {
            // Article i gets id "000" + i, so "0002" for i = 2, price i + "000" giving "2000", and
            // dates[i - 1].
            doc("etats/e1/entana/d" + i).set(map("id", "000" + i, "title", "Entana " + i, "prix", i + "000",
                    "livraison", "Tana", "info", "Info " + i, "link", "http://localhost/" + i, "date", dates[i - 1]));
        }
    }
}
