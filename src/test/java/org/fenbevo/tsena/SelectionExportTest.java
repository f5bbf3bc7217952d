/*
 * Checks multi-selection on an etat's article list, moving the selection to another etat, and PDF
 * export, all against the in-memory store. open() seeds both etats and three articles in e1, opens
 * e1's list from home and returns the fragment, so tests can read its options menu, selection and
 * list. A long press starts selection; the activity title then shows the count and the move item
 * appears. Moving goes through a list dialog of etats and then a confirmation. Printing needs
 * storage permissions, then a document picker whose result receives the PDF drawn through
 * ShadowPdfDocument.
 */
package org.fenbevo.tsena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.fenbevo.tsena.models.Entana;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Selecting articles, moving them to another etat, exporting an etat's list to PDF. */
public class SelectionExportTest extends AppTestBase {

    /** Opens the list of e1 (rows newest first: d2, d3, d1) from home's first etat row. */
    private FragmentEntanaList open() {
        signIn("uidA", "Alice");
        seedEtats();
        seedArticles();
        start();
        // The first home row is e1.
        list(R.id.recycler_view).getChildAt(0).findViewById(R.id.btn_open).performClick();
        idle();
        // Invalidating and idling builds the options menu, so optionsMenu is set before moveShown
        // reads it.
        activity.invalidateOptionsMenu();
        idle();
        assertEquals(R.id.fragmentEntanaList, screen());
        return (FragmentEntanaList) current();
    }

    private View row(int i) {
        return list(R.id.recycler_view).getChildAt(i);
    }

    private void menu(int id) {
        current().onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    private boolean moveShown(FragmentEntanaList f) {
        // Reads the move item's visibility from the menu the fragment keeps.
        return f.optionsMenu.findItem(R.id.action_move).isVisible();
    }

    /** Opens the move list and picks the etat at position. */
    private void moveTo(int position) {
        menu(R.id.action_move);
        // The move list shows both etats in order, whatever the current one is; positions index
        // that order.
        ListView targets = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("01 Vaovao", targets.getAdapter().getItem(0));
        assertEquals("02 Lasa", targets.getAdapter().getItem(1));
        // performItemClick needs a row view, so one is built from the adapter for that position.
        targets.performItemClick(targets.getAdapter().getView(position, null, targets), position, position);
        idle();
    }

    private void selectTwo() {
        // A long press starts selection with d2. While selecting, a plain tap on the next row adds
        // d3 instead of opening it.
        row(0).performLongClick();
        row(1).performClick();
        idle();
    }

    private void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void longPressSelectsAndTapsToggleWhileSelecting() {
        FragmentEntanaList f = open();
        assertEquals("01 Vaovao", activity.getTitle().toString());
        assertFalse(moveShown(f));
        row(0).performLongClick();
        // A selected row uses bg_entana_on and shows its check mark, and the title becomes the
        // count.
        assertEquals(R.drawable.bg_entana_on, shadowOf(row(0).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.img_selected).getVisibility());
        assertEquals("1", activity.getTitle().toString());
        assertTrue(moveShown(f));
        // While selecting, tapping a row adds it and the app stays on the list.
        row(1).performClick();
        idle();
        assertEquals(R.id.fragmentEntanaList, screen());
        assertEquals("2", activity.getTitle().toString());
        // Tapping both rows again empties the selection. The off background returns, the title
        // goes back to the etat name and the move item is hidden.
        row(1).performClick();
        row(0).performClick();
        idle();
        assertEquals(R.drawable.bg_entana_off, shadowOf(row(0).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, row(0).findViewById(R.id.img_selected).getVisibility());
        assertEquals("01 Vaovao", activity.getTitle().toString());
        assertFalse(moveShown(f));
    }

    @Test
    public void rowOfAStoredSelectedEntryIsRedUntilItIsNotSelected() {
        // d9 is dated after the seeded articles, so it is row 0; its stored selected flag paints
        // the row plain red.
        doc("etats/e1/entana/d9").set(map("id", "0009", "title", "Mena", "date", "20240401120000", "selected", true));
        open();
        assertEquals(Color.RED, ((ColorDrawable) row(0).getBackground()).getColor());
        // Once the flag is cleared, all four rows go back to the off background.
        doc("etats/e1/entana/d9").update("selected", false);
        idle();
        for (int i = 0; i < 4; i++) assertEquals(R.drawable.bg_entana_off, shadowOf(row(i).getBackground()).getCreatedFromResId());
    }

    @Test
    public void moveCopiesToTheOtherEtatAndDeletesTheSource() {
        FragmentEntanaList f = open();
        // A sorted copy of the store is taken so the store can be compared after declining.
        Map<String, Map<String, Object>> before = new TreeMap<>(db.documents);
        selectTwo();
        moveTo(1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation names the count, 2, and the target etat's name without its number
        // prefix, "Lasa".
        assertEquals(activity.getString(R.string.entana_move_confirm), shadowOf(confirm).getTitle().toString());
        assertEquals(activity.getString(R.string.entana_move_msg_confirm, 2, "Lasa"), shadowOf(confirm).getMessage().toString());
        // Declining changes nothing.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(before, db.documents);
        moveTo(1);
        press(DialogInterface.BUTTON_POSITIVE);
        // Accepting removes d2 and d3 from e1, keeps d1, and writes two copies under e2 with
        // generated ids.
        assertNull(fields("etats/e1/entana/d2"));
        assertNull(fields("etats/e1/entana/d3"));
        assertNotNull(fields("etats/e1/entana/d1"));
        List<Map<String, Object>> moved = new ArrayList<>();
        db.documents.forEach((p, doc) -> { if (p.startsWith("etats/e2/entana/")) moved.add(doc); });
        assertEquals(2, moved.size());
        for (Map<String, Object> doc : moved) {
            assertTrue(doc.get("id").equals("0002") || doc.get("id").equals("0003"));
            // Each copy gets a fresh 14-digit date later than the seeded one, the signed-in user,
            // and the target's label.
            assertTrue(((String) doc.get("date")).matches("\\d{14}") && ((String) doc.get("date")).compareTo("20240301120000") > 0);
            assertEquals("Alice", doc.get("username"));
            assertEquals("uidA", doc.get("userid"));
            assertEquals("02 Lasa", doc.get("etat"));
        }
        // Afterwards the selection is empty, the title is the etat name again and the move item is
        // hidden.
        assertTrue(f.selectedEntanas.isEmpty());
        assertEquals("01 Vaovao", activity.getTitle().toString());
        assertFalse(moveShown(f));
    }

    @Test
    public void moveToTheSameEtatIsRefused() {
        open();
        Map<String, Map<String, Object>> before = new TreeMap<>(db.documents);
        selectTwo();
        // Position 0 is the etat already shown, so the move is refused with an abort dialog and
        // the store is unchanged.
        moveTo(0);
        assertEquals(activity.getString(R.string.entana_move_abort_title),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(before, db.documents);
    }

    /**
     * Assumes storage permissions are granted; otherwise the next started activity is the
     * permission request rather than the picker.
     */
    private void print(Uri uri) {
        menu(R.id.action_print);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    @Test
    public void printClosesTheFileAndDoesNotReportAFailedWriteAsSaved() {
        open();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri saved = Uri.parse("content://docs/saved.pdf");
        Uri full = Uri.parse("content://docs/full.pdf");
        // The saved stream records whether it was closed.
        boolean[] closed = {false};
        shadowOf(activity.getContentResolver()).registerOutputStream(saved, new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        });
        // OutputStream's array writes fall back to write(int), so every write to this stream
        // throws.
        shadowOf(activity.getContentResolver()).registerOutputStream(full, new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        });
        // A good write must close the stream and show the success toast.
        print(saved);
        assertTrue(closed[0]);
        assertEquals("Fichier pdf enregistré", ShadowToast.getTextOfLatestToast());
        // A failed write must show the failure toast instead.
        print(full);
        assertEquals("Fichier pdf non enregistré", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void printWritesThePdfOfAllArticles() throws Exception {
        FragmentEntanaList f = open();
        ShadowActivity shadow = shadowOf(activity);
        menu(R.id.action_print);
        // Without permissions, printing only requests them, and no picker is started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivityForResult().intent.getAction());
        assertNull(shadow.getNextStartedActivityForResult());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(R.id.action_print);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals("application/pdf", picker.intent.getType());
        // The suggested file name ends in a 14-digit stamp.
        assertTrue(picker.intent.getStringExtra(Intent.EXTRA_TITLE).matches("liste_articles_\\d{14}\\.pdf"));
        File file = new File(activity.getCacheDir(), "out.pdf");
        // A file URI in the cache directory receives the PDF, whose bytes start with the "%PDF"
        // header that ShadowPdfDocument writes.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        assertTrue(new String(Files.readAllBytes(file.toPath()), "US-ASCII").startsWith("%PDF"));
        assertEquals("Fichier pdf enregistré", ShadowToast.getTextOfLatestToast());
        List<String> ids = new ArrayList<>();
        // pendingSelection still holds all three articles in the list's order, newest first: d2,
        // d3, d1.
        for (Entana e : f.pendingSelection.getCurrentList()) ids.add(e.getId());
        assertEquals(List.of("0002", "0003", "0001"), ids);
    }
}
