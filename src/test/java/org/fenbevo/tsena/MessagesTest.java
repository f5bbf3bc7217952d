/*
 * Exercises the message screens end to end against the in-memory store: the list, the editor, the
 * detail with its replies, and deletion. openList seeds documents under messages/ by relative
 * path, signs in as uidA ("Alice") and opens the list through the options menu. msg builds the
 * stored fields and names the author from the uid. Tests then tap rows and buttons, answer dialogs
 * and camera results, and assert on stored fields, toasts, the screen shown and what rows display.
 * That includes checking that rebound rows drop an earlier message's read mark and pictures.
 */
package org.fenbevo.tsena;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Messages: write, read, reply, edit, delete, photo upload. */
public class MessagesTest extends AppTestBase {

    /**
     * Seeds are read in pairs, a path under messages/ then its fields, so nested paths such as
     * "m1/replies/r1" add replies. An odd count runs past the array.
     */
    private void openList(Object... seeds) {
        signIn("uidA", "Alice");
        for (int i = 0; i < seeds.length; i += 2) doc("messages/" + seeds[i]).set(seeds[i + 1]);
        start();
        current().onOptionsItemSelected(new RoboMenuItem(R.id.action_message));
        idle();
        assertEquals(R.id.fragmentMessageList, screen());
    }

    /**
     * Any uid other than "uidA" is named "Bob".
     */
    private Map<String, Object> msg(String id, String uid, String text, String date) {
        return map("id", id, "uid", uid, "name", uid.equals("uidA") ? "Alice" : "Bob", "message", text, "date", date);
    }

    /**
     * The row must already be laid out: findViewHolderForAdapterPosition returns null for an
     * unbound position, and the click would then fail.
     */
    private void openRow(int position) {
        list(R.id.recycler_view).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Confirm dialogs may be either the appcompat or the framework AlertDialog, so the button is
     * taken from whichever type was shown. Any other dialog type fails the cast.
     */
    private void dialogButton(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        else ((android.app.AlertDialog) d).getButton(which).performClick();
        idle();
    }

    @Test
    public void writeStoresTheMessageAndListsItFirst() {
        openList("m0", msg("m0", "uidB", "Ancien", "20240101120000"));
        // Back on the untouched editor returns straight to the list without a prompt.
        click(R.id.btn_new);
        assertEquals(R.id.fragmentMessageEdit, screen());
        click(R.id.btn_back);
        assertEquals(R.id.fragmentMessageList, screen());
        click(R.id.btn_new);
        // After the message field is tapped, back asks for confirmation, and declining keeps the
        // editor.
        click(R.id.edit_message);
        click(R.id.btn_back);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.confirmer_back)));
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(R.id.fragmentMessageEdit, screen());
        type(R.id.edit_message, "Bonjour");
        click(R.id.btn_send);
        String id = null;
        // The new message's id is generated, so it is taken from the only stored path other than
        // the seeded m0.
        for (String path : db.documents.keySet()) if (!path.equals("messages/m0")) id = path.substring("messages/".length());
        Map<String, Object> stored = fields("messages/" + id);
        assertEquals("Bonjour", stored.get("message"));
        assertTrue(((String) stored.get("date")).matches("\\d{14}"));
        assertEquals("uidA", stored.get("uid"));
        assertEquals("Alice", stored.get("name"));
        // The stored id field equals the document id.
        assertEquals(id, stored.get("id"));
        assertEquals(activity.getString(R.string.message_enregistre), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.fragmentMessageList, screen());
        RecyclerView rows = list(R.id.recycler_view);
        // Both messages are listed, with the new one in row 0, ahead of the older seeded one.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rows.getChildAt(0)).contains("Bonjour"));
    }

    @Test
    public void detailShowsTheMessageAndMarksItRead() {
        Map<String, Object> m = msg("m1", "uidB", "Salut", "20240305143000");
        m.put("fileUrl", "file:///tmp/doc.pdf");
        openList("m1", m);
        openRow(0);
        assertEquals(R.id.fragmentMessageDetail, screen());
        assertEquals("Bob", text(R.id.txt_name));
        assertEquals("Salut", text(R.id.txt_message));
        // The stored timestamp 20240305143000 is shown as day/month/year hour:minute, "05/03/2024
        // 14:30", dropping the seconds.
        assertEquals("05/03/2024 14:30", text(R.id.txt_date));
        // Opening the detail adds the reader's uid to readBy.
        assertEquals(Arrays.asList("uidA"), fields("messages/m1").get("readBy"));
        assertEquals(View.VISIBLE, view(R.id.btn_attach).getVisibility());
        // With fileUrl set, the attach button opens that URI in an ACTION_VIEW intent.
        click(R.id.btn_attach);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("file:///tmp/doc.pdf"), open.getData());
        // Back on the list, the row now shows the read mark.
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, list(R.id.recycler_view).getChildAt(0).findViewById(R.id.img_read).getVisibility());
    }

    /** Sets a picture in each row's image views, as an earlier message's pictures would. */
    private static void showPictures(RecyclerView rows, int... ids) {
        // A blue ColorDrawable marks any picture left in the view; assertNoPictures then expects
        // null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (int id : ids) ((ImageView) rows.getChildAt(i).findViewById(id)).setImageDrawable(new ColorDrawable(Color.BLUE));
        }
    }

    private static void assertNoPictures(RecyclerView rows, int... ids) {
        // At least one row is required, so the check cannot pass on an empty list.
        assertTrue(rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (int id : ids) assertNull(((ImageView) rows.getChildAt(i).findViewById(id)).getDrawable());
        }
    }

    @Test
    public void reboundRowsShowOnlyTheirOwnReadMarkAndPictures() {
        // m1 is already read by uidA and is newer than m2. Adding m3 below makes the adapter
        // rebind rows that were showing the planted pictures.
        Map<String, Object> read = msg("m1", "uidB", "Lu", "20240102120000");
        read.put("readBy", Arrays.asList("uidA"));
        openList("m1", read, "m2", msg("m2", "uidB", "Non lu", "20240101120000"),
                "m1/replies/r1", msg("r1", "uidB", "Valiny", "20240102130000"));
        showPictures(list(R.id.recycler_view), R.id.img_profile);
        doc("messages/m3").set(msg("m3", "uidB", "Nouveau", "20240103120000"));
        idle();
        RecyclerView rows = list(R.id.recycler_view);
        // Each of the three rows must show the read mark only if it is the "Lu" row, so a rebound
        // row cannot keep another message's mark.
        for (int i = 0; i < 3; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(texts(row).contains("Lu") ? View.VISIBLE : View.GONE, row.findViewById(R.id.img_read).getVisibility());
        }
        assertNoPictures(rows, R.id.img_profile);
        // With m3 newest, the order is m3, m1, m2, so position 1 opens m1, as its text confirms.
        openRow(1);
        assertEquals("Lu", text(R.id.txt_message));
        // The detail's list shows replies. Planting pictures there and adding reply r2 checks the
        // same clearing on rebind.
        showPictures(list(R.id.recycler_view), R.id.img_profile, R.id.img_view);
        doc("messages/m1/replies/r2").set(msg("r2", "uidA", "Misaotra", "20240102140000"));
        idle();
        assertNoPictures(list(R.id.recycler_view), R.id.img_profile, R.id.img_view);
    }

    @Test
    public void replyIsStoredUnderTheMessageAndShown() {
        openList("m1", msg("m1", "uidB", "Salut", "20240305143000"));
        openRow(0);
        click(R.id.btn_reply);
        type(R.id.edit_message, "Merci");
        // The send is clicked without idling, so the readBy check just after sees the store right
        // at send time.
        view(R.id.btn_send).performClick();
        assertNull(fields("messages/m1").get("readBy")); // reset at once; the detail shown again marks it read anew
        idle();
        String reply = null;
        // The reply id is generated, so its path is found by the replies/ prefix.
        for (String path : db.documents.keySet()) if (path.startsWith("messages/m1/replies/")) reply = path;
        assertEquals("Merci", fields(reply).get("message"));
        assertEquals(R.id.fragmentMessageDetail, screen());
        RecyclerView replies = list(R.id.recycler_view);
        // The detail lists exactly the one reply.
        assertEquals(1, replies.getAdapter().getItemCount());
        assertTrue(texts(replies.getChildAt(0)).contains("Merci"));
    }

    @Test
    public void editOverwritesTheMessage() {
        openList("m1", msg("m1", "uidA", "Salut", "20240305143000"));
        openRow(0);
        click(R.id.btn_edit);
        // The editor opens with the stored text.
        assertEquals("Salut", text(R.id.edit_message));
        type(R.id.edit_message, "Salut à tous");
        click(R.id.btn_send);
        // Sending rewrites m1 under the same id, and the store still holds that single document.
        assertEquals("Salut à tous", fields("messages/m1").get("message"));
        assertEquals("m1", fields("messages/m1").get("id"));
        assertEquals(1, db.documents.size());
    }

    @Test
    public void authorDeletesTheMessageWithItsReplies() {
        openList("m1", msg("m1", "uidA", "Salut", "20240305143000"),
                "m1/replies/r1", msg("r1", "uidB", "Merci", "20240305150000"));
        openRow(0);
        click(R.id.btn_delete);
        // Confirming deletion by the author removes the message and its reply, leaving both the
        // store and the list empty.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(db.documents.isEmpty());
        assertEquals(R.id.fragmentMessageList, screen());
        assertEquals(0, list(R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void deleteOfAnotherUsersMessageIsRefused() {
        openList("m1", msg("m1", "uidB", "Salut", "20240305143000"));
        openRow(0);
        click(R.id.btn_delete);
        // For a message by uidB the same confirmation is refused with a toast. m1 stays, and the
        // detail stays open.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.message_delete_not_allowed), ShadowToast.getTextOfLatestToast());
        assertNotNull(fields("messages/m1"));
        assertEquals(R.id.fragmentMessageDetail, screen());
    }

    @Test
    public void cameraPhotoIsUploadedAndBecomesThePhotoUrl() {
        openList();
        click(R.id.btn_new);
        click(R.id.btn_camera);
        // The camera button starts an image capture for a result.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The result carries a 4x4 bitmap under the "data" extra, the thumbnail form of an
        // image-capture result.
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, data);
        idle();
        // The wait indicator is hidden once the photo has been handled.
        assertEquals(View.GONE, view(R.id.img_wait).getVisibility());
        type(R.id.edit_message, "Photo");
        click(R.id.btn_send);
        // openList() seeds nothing here, so the first stored document is the new message.
        String photoUrl = (String) db.documents.values().iterator().next().get("photoUrl");
        assertTrue(photoUrl, photoUrl.startsWith("file://"));
        assertTrue(new File(Uri.parse(photoUrl).getPath()).exists());
    }
}
