/*
 * Robolectric tests that drive the home screen, an etat's article list and an article's detail
 * from seeded Firestore documents, the home menu, and the Kaonty ledger screen. The ledger tests
 * point the user's kaontyJson field at a local JDK HttpServer that answers with a fixed status and
 * body, then poll the main looper until Volley's posted response has arrived. A test that starts a
 * server has it stopped afterwards, so its port is released.
 */
package org.fenbevo.tsena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Home, an etat's articles, an article's detail, home menu; the Kaonty screen. */
public class BrowseKaontyTest extends AppTestBase {
    /**
     * Set by serve; JUnit builds a new instance per test, so it only holds the current test's
     * server.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /**
     * Reads the solid color a row or label was painted with; the cast fails if the background is
     * not a ColorDrawable.
     */
    private static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /**
     * Calls the current fragment's menu handler directly, as a tap on that item would, then idles
     * so the navigation runs.
     */
    private void menu(int id) {
        current().onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    /** Serves body with status code at 127.0.0.1 and returns its URL. */
    private String serve(int code, String body) throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/kaonty", ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count, not the character count, so the client reads the
            // whole body.
            ex.sendResponseHeaders(code, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/kaonty";
    }

    /** Opens Kaonty from home; Volley answers on its threads and posts to the main looper. */
    private RecyclerView openKaonty(boolean waitRows, boolean waitToast) throws InterruptedException {
        // The user doc must already hold kaontyJson, since the screen reads it after start.
        signIn("uidK", "Koto");
        start();
        menu(R.id.action_money);
        assertEquals(R.id.fragmentKaonty, screen());
        // Polls at most 500 times 20 ms, about 10 seconds: with waitRows until the balance text is
        // filled, with waitToast until a toast appears, and with neither not at all.
        for (int i = 0; i < 500 && (waitRows ? text(R.id.txt_solde).isEmpty()
                : waitToast && ShadowToast.getTextOfLatestToast() == null); i++) {
            Thread.sleep(20);
            idle();
        }
        return list(R.id.recycler_view);
    }

    @Test
    public void homeToArticleDetailAndBack() {
        seedEtats();
        seedArticles();
        doc("users/uidA").set(map("name", "Alice"));
        signIn("uidA", "Alice");
        // The topic set is cleared first, so the assert below proves start subscribed again.
        FirebaseMessaging.getInstance(FirebaseApp.getInstance()).topics.subscribed.clear();
        start();
        // Starting the app must write the app version into the signed-in user's document.
        assertEquals("1.17", fields("users/uidA").get("version"));
        assertTrue(FirebaseMessaging.getInstance(FirebaseApp.getInstance()).topics.subscribed.contains("tsena_notification"));
        RecyclerView etats = list(R.id.recycler_view);
        assertEquals(2, etats.getChildCount());
        assertEquals("01 Vaovao", texts(etats.getChildAt(0)).get(0));
        assertEquals("02 Lasa", texts(etats.getChildAt(1)).get(0));
        // Each etat row is painted with its stored color.
        assertEquals(Color.parseColor("#FFCC00"), color(etats.getChildAt(0)));
        assertEquals(Color.parseColor("#3366FF"), color(etats.getChildAt(1)));
        etats.getChildAt(0).findViewById(R.id.btn_open).performClick();
        idle();
        assertEquals(R.id.fragmentEntanaList, screen());
        assertEquals("01 Vaovao", activity.getTitle().toString());
        RecyclerView rows = list(R.id.recycler_view);
        assertEquals(3, rows.getChildCount());
        // Rows come newest first, matching the seeded dates' order of 2, 3, 1, with each date
        // shown as day/month/year hour:minute.
        assertEquals(Arrays.asList("0002", "Entana 2", "01/03/2024 12:00"), texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("0003", "Entana 3", "01/02/2024 12:00"), texts(rows.getChildAt(1)));
        assertEquals(Arrays.asList("0001", "Entana 1", "01/01/2024 12:00"), texts(rows.getChildAt(2)));
        rows.getChildAt(0).performClick();
        idle();
        assertEquals(R.id.fragmentEntanaDetail, screen());
        assertEquals("01/03/2024 12:00", text(R.id.txt_date));
        assertEquals("0002", text(R.id.txt_id));
        assertEquals("Entana 2", text(R.id.txt_title));
        assertEquals("2000", text(R.id.txt_prix));
        assertEquals("Tana", text(R.id.txt_livraison));
        assertEquals("Info 2", text(R.id.edit_info));
        assertEquals("http://localhost/2", text(R.id.txt_link));
        assertEquals("01 Vaovao", text(R.id.txt_etat));
        assertEquals(Color.parseColor("#FFCC00"), color(view(R.id.txt_etat)));
        // The expected detail title is the etat name without its leading "01 ".
        assertEquals("Vaovao", activity.getTitle().toString());
        assertEquals(View.GONE, view(R.id.image_article).getVisibility());
        click(R.id.btn_back);
        assertEquals(R.id.fragmentEntanaList, screen());
        assertEquals(3, list(R.id.recycler_view).getChildCount());
    }

    @Test
    public void homeMenuOpensMessagesAndKaonty() {
        signIn("uidA", "Alice");
        start();
        menu(R.id.action_message);
        assertEquals(R.id.fragmentMessageList, screen());
        // popBackStack returns to home, so the second menu call runs on the home fragment.
        nav().popBackStack();
        idle();
        menu(R.id.action_money);
        assertEquals(R.id.fragmentKaonty, screen());
    }

    @Test
    public void ledgerRowsAndTotals() throws Exception {
        String url = serve(200, "[{\"rowcol\":\"1\",\"antony\":\"Varotra\",\"daty\":\"01/01/2024\",\"miditra\":\"1000\",\"mivoaka\":\"\"},"
                + "{\"rowcol\":\"2\",\"antony\":\"Sakafo\",\"daty\":\"02/01/2024\",\"miditra\":\"\",\"mivoaka\":\"300\"},"
                + "{\"rowcol\":\"3\",\"antony\":\"Karama\",\"daty\":\"03/01/2024\",\"miditra\":\"500\",\"mivoaka\":\"\"}]");
        doc("users/uidK").set(map("kaontyJson", url));
        RecyclerView rows = openKaonty(true, false);
        // Totals: incoming 1000 + 500 = 1500, outgoing 300, balance 1500 - 300 = 1200.
        assertEquals("1500", text(R.id.txt_miditra));
        assertEquals("300", text(R.id.txt_mivoaka));
        assertEquals("1200", text(R.id.txt_solde));
        assertEquals(3, rows.getChildCount());
        assertEquals(Arrays.asList("Varotra", "01/01/2024", "1000"), texts(rows.getChildAt(0)).subList(0, 3));
        // A row with an empty mivoaka hides that field.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.txt_mivoaka).getVisibility());
        View out = rows.getChildAt(1);
        assertEquals(Arrays.asList("Sakafo", "02/01/2024"), texts(out).subList(0, 2));
        assertEquals(View.GONE, out.findViewById(R.id.txt_miditra).getVisibility());
        // texts() also collects GONE views, so hidden fields still take places; the outgoing
        // amount is expected at index 3, shown as -300.
        assertEquals("-300", texts(out).get(3));
        assertEquals("Karama", texts(rows.getChildAt(2)).get(0));
    }

    @Test
    public void userWithoutLedgerUrlLeavesTheScreenEmpty() throws Exception {
        doc("users/uidK").set(map("name", "Koto"));
        // No kaontyJson means no request is made, so there is nothing to wait for and no toast.
        RecyclerView rows = openKaonty(false, false);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals("", text(R.id.txt_solde));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheUserIsReadLoadsNothing() throws Exception {
        doc("users/uidK").set(map("kaontyJson", serve(200, "[]")));
        signIn("uidK", "Koto");
        start();
        FragmentManager screens = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        current().onOptionsItemSelected(new RoboMenuItem(R.id.action_money));
        // executePendingTransactions runs the navigation without idling the looper, so the user
        // read has not been handled yet.
        screens.executePendingTransactions();
        assertEquals(R.id.fragmentKaonty, screen());
        nav().popBackStack();
        screens.executePendingTransactions();
        // Idling only now delivers the read after the screen is gone; the test passes if nothing
        // fails and home stays shown.
        idle();
        assertEquals(R.id.fragmentHome, screen());
    }

    @Test
    public void failingLedgerUrlShowsTheError() throws Exception {
        // A 500 status must produce the kaonty_error toast and leave the list empty.
        doc("users/uidK").set(map("kaontyJson", serve(500, "oops")));
        openKaonty(false, true);
        assertEquals(activity.getString(R.string.kaonty_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(R.id.recycler_view).getAdapter().getItemCount());
    }
}
