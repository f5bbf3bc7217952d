/*
 * Drives the article form through the app's UI under Robolectric and checks what lands in the
 * in-memory document store. Each test signs in as uidA, seeds the two etats and a lastId counter,
 * then opens the form either blank from home or prefilled from an article's detail screen. Helpers
 * type into fields, route the info text through its separate editor and pick an etat by spinner
 * position before saving. Assertions then read stored documents by path, the per-id log
 * collection, the toast and the screen shown.
 */
package org.fenbevo.tsena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The create / update article screen. */
public class CreateArticleTest extends AppTestBase {
    /**
     * Prefix of the per-article log collections; tests append the article id and "/entana" to find
     * log entries.
     */
    private static final String LOGS = "tsena/4YvowanlyXhxc7969g4k/logs/";

    /**
     * lastId is seeded to 41 so the blank form proposes the next id, 41 + 1 = 42, shown
     * zero-padded as "0042".
     */
    private void begin() {
        signIn("uidA", "Alice");
        seedEtats();
        doc("settings/field").set(map("lastId", 41));
        start();
    }

    private void openCreate() {
        begin();
        click(R.id.btn_add);
    }

    /**
     * Articles are seeded before begin() starts the app. The detail screen is reached by
     * navigating with d1's document and etat ids rather than through the list, and its edit button
     * then opens the prefilled form.
     */
    private void openEdit() {
        seedArticles();
        begin();
        Bundle args = new Bundle();
        args.putString("docId", "d1");
        args.putString("etatId", "e1");
        nav().navigate(R.id.fragmentEntanaDetail, args);
        idle();
        click(R.id.btn_edit);
    }

    /** The paths of the documents directly in a collection. */
    private List<String> docs(String c) {
        // Keeps only direct children: the last slash must sit right after the collection path. For
        // "etats/e1/entana" (15 chars), "etats/e1/entana/d1" has its last slash at index 15 and is
        // kept, while a path one level deeper is not.
        return db.documents.keySet().stream().filter(p -> p.startsWith(c + "/") && p.lastIndexOf('/') == c.length())
                .collect(Collectors.toList());
    }

    private List<Object> values(String path, String... keys) {
        // fields(path) is evaluated once when the method reference is bound, then each key is
        // looked up in the order given; absent keys yield null.
        return Arrays.stream(keys).map(fields(path)::get).collect(Collectors.toList());
    }

    private List<String> spinner() {
        Spinner spinner = view(R.id.spinner_etat);
        // Labels come from the adapter's items in position order, which is the order save(int)
        // indexes.
        return IntStream.range(0, spinner.getCount()).mapToObj(i -> spinner.getItemAtPosition(i).toString())
                .collect(Collectors.toList());
    }

    /**
     * The info text is edited in a separate editor: tapping txt_info shows edit_info, and closing
     * it must copy the typed text back into txt_info, as the last assertion checks.
     */
    private void fill(String title, String info) {
        type(R.id.txt_title, title);
        click(R.id.txt_info);
        assertEquals(View.VISIBLE, view(R.id.edit_info).getVisibility());
        type(R.id.edit_info, info);
        click(R.id.img_close_edit);
        assertEquals(info, text(R.id.txt_info));
    }

    /**
     * The position indexes spinner(): with the seeded etats, 0 is "01 Vaovao" and 1 is "02 Lasa".
     * The selection is set before the save click so the save reads it.
     */
    private void save(int etat) {
        ((Spinner) view(R.id.spinner_etat)).setSelection(etat);
        click(R.id.btn_save);
    }

    @Test
    public void newArticleIsStoredLoggedAndListed() {
        openCreate();
        assertEquals(activity.getString(R.string.creer_article), activity.getTitle().toString());
        assertEquals("0042", text(R.id.txt_id));
        assertEquals(List.of("01 Vaovao", "02 Lasa"), spinner());
        type(R.id.txt_prix, "5000");
        type(R.id.txt_livraison, "Tana");
        type(R.id.txt_link, "http://127.0.0.1/a");
        type(R.id.txt_photo, "http://127.0.0.1/a.jpg");
        fill("Vilany", "Vilany vaovao");
        // Position 1 files the article under etat e2, "02 Lasa", which is why the document is
        // looked up under etats/e2.
        save(1);
        // No articles are seeded here, so the new document, with its generated id, is the only one
        // in e2.
        String path = docs("etats/e2/entana").get(0);
        assertEquals(List.of("0042", "Vilany", "5000", "Tana", "http://127.0.0.1/a", "http://127.0.0.1/a.jpg",
                "Vilany vaovao", "02 Lasa", "Alice", "uidA"), values(path, "id", "title", "prix", "livraison",
                "link", "photo", "info", "etat", "username", "userid"));
        // The save time is not fixed, so only its 14-digit form is checked.
        assertTrue(((String) fields(path).get("date")).matches("\\d{14}"));
        // Saving a numeric id advances the counter from 41 to the saved 42.
        assertEquals(42, ((Number) fields("settings/field").get("lastId")).intValue());
        // A new article also writes one log document under its id.
        assertEquals(List.of("Vilany"), values(docs(LOGS + "0042/entana").get(0), "title"));
        assertEquals("Article bien enregistré", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.fragmentEntanaList, screen());
        // The list returned to is that of the etat the article was saved in, passed as the "id"
        // argument.
        assertEquals("e2", current().requireArguments().getString("id"));
        assertTrue(texts(list(R.id.recycler_view)).contains("Vilany"));
    }

    @Test
    public void pickedImageIsUploadedAsThePhoto() throws Exception {
        openCreate();
        click(R.id.btn_upload);
        // The upload button starts a GET_CONTENT pick for a result; the test answers it below as
        // if a file had been chosen.
        var pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File image = new File(activity.getCacheDir(), "pick.jpg");
        // Three known bytes let the last assertion check that the stored photo holds the picked
        // content.
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
        assertEquals(View.VISIBLE, view(R.id.image_article).getVisibility());
        fill("Sary", "Misy sary");
        save(0);
        String photo = (String) fields(docs("etats/e1/entana").get(0)).get("photo");
        // The stored photo value is a URI naming a local file of length 3, the picked image's
        // size.
        assertEquals(3, new File(Uri.parse(photo).getPath()).length());
    }

    @Test
    public void sameEtatOverwritesTheArticle() {
        openEdit();
        assertEquals(activity.getString(R.string.mettre_a_jour_un_article), activity.getTitle().toString());
        // The form is prefilled from seeded d1, in field order id, title, price, delivery, link
        // and info.
        assertEquals(List.of("0001", "Entana 1", "1000", "Tana", "http://localhost/1", "Info 1"),
                IntStream.of(R.id.txt_id, R.id.txt_title, R.id.txt_prix, R.id.txt_livraison, R.id.txt_link,
                        R.id.txt_info).mapToObj(this::text).collect(Collectors.toList()));
        assertEquals("01 Vaovao", spinner().get(0));
        type(R.id.txt_title, "Entana vaovao");
        save(0);
        // Saving in the same etat rewrites d1 in place. e1 still holds its three seeded articles,
        // and no log entry is made.
        assertEquals(3, docs("etats/e1/entana").size());
        assertEquals(List.of("0001", "Entana vaovao"), values("etats/e1/entana/d1", "id", "title"));
        assertTrue(docs(LOGS + "0001/entana").isEmpty());
    }

    @Test
    public void otherEtatMovesTheArticle() {
        openEdit();
        type(R.id.txt_title, "Entana lasa");
        // Picking the position of "02 Lasa" rather than a fixed index keeps the move independent
        // of spinner order.
        save(spinner().indexOf("02 Lasa"));
        // The document leaves e1 and reappears in e2 under a generated id. It keeps its id and
        // info, takes the new title and the new etat label, and one log entry is written.
        assertNull(fields("etats/e1/entana/d1"));
        List<String> moved = docs("etats/e2/entana");
        assertEquals(1, moved.size());
        assertEquals(List.of("0001", "Entana lasa", "Info 1", "02 Lasa"), values(moved.get(0), "id", "title", "info", "etat"));
        assertEquals(1, docs(LOGS + "0001/entana").size());
    }

    @Test
    public void emptyTitleInfoOrIdIsNotSaved() {
        openCreate();
        // Each of the three saves lacks one required value: first the title, then the info, then
        // the proposed id, which is cleared below.
        fill("", "Info");
        click(R.id.btn_save);
        fill("Titre", "");
        click(R.id.btn_save);
        fill("Titre", "Info");
        type(R.id.txt_id, "");
        click(R.id.btn_save);
        // None of these saves leaves the form or stores anything in either etat.
        assertEquals(R.id.fragmentCreate, screen());
        assertTrue(docs("etats/e1/entana").isEmpty() && docs("etats/e2/entana").isEmpty());
    }

    @Test
    public void idThatIsNoNumberIsSavedAndLeavesLastId() {
        openCreate();
        // A non-numeric id is stored as typed, leaves lastId at 41 and still gets its log
        // collection under "A7".
        type(R.id.txt_id, "A7");
        fill("Vilany", "Info");
        save(0);
        assertEquals(List.of("A7"), values(docs("etats/e1/entana").get(0), "id"));
        assertEquals(41, ((Number) fields("settings/field").get("lastId")).intValue());
        assertEquals(1, docs(LOGS + "A7/entana").size());
        assertEquals(R.id.fragmentEntanaList, screen());
    }

    /**
     * Returns the latest dialog after checking that it is showing and titled with the confirm-back
     * string, read from the appcompat title view.
     */
    private AlertDialog confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.confirmer_back),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void backAsksForConfirmation() {
        openCreate();
        click(R.id.btn_back);
        // Declining keeps the form open.
        confirm().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(R.id.fragmentCreate, screen());
        // With the info editor open, the first back press only closes the editor. The latest
        // dialog is still the one dismissed above, so its not showing proves no new prompt
        // appeared.
        click(R.id.txt_info);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(View.GONE, view(R.id.edit_info).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The second back press prompts again, and accepting returns to home.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        confirm().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.fragmentHome, screen());
    }
}
