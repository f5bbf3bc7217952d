/*
 * Turns a Firestore query result into a one-page PDF. Each document becomes an Entana appended to
 * the list, and the list is handed to the fragment's pendingSelection. The given view is then laid
 * out and drawn onto the page, and the document is written to the target Uri. A toast reports
 * whether the write worked.
 */
package app.listeners;

import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.fenbevo.tsena.FragmentEntanaList;
import org.fenbevo.tsena.models.Entana;

public class EntanaListPdfExporter implements OnSuccessListener {
    public final FragmentEntanaList fragment;
    public final List entanas;
    public final View view;
    public final Uri uri;

    public EntanaListPdfExporter(FragmentEntanaList fragment, List entanas, View view, Uri uri) {
        this.fragment = fragment;
        this.entanas = entanas;
        this.view = view;
        this.uri = uri;
    }

    @Override
    public void onSuccess(Object o) {
        QuerySnapshot querySnapshot = (QuerySnapshot) o;
        for (QueryDocumentSnapshot doc : querySnapshot) {
            Entana entana = doc.toObject(Entana.class);
            entanas.add(entana);
            Log.d("FragmentEntanaList", "onSuccess: " + doc.get("id"));
        }
        // An empty list skips the PDF entirely, so nothing is written and no toast appears. The
        // list is only ever appended to, so entries already in it count as well.
        if (entanas.size() > 0) {
            // Render the view on a single A4 page
            PdfDocument document = new PdfDocument();
            // 595 by 842 points is the A4 page size, and 1 is the page number.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            // EXACTLY specs make the view take the full page canvas size, whatever its size on
            // screen.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(page.getCanvas().getWidth(), View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(page.getCanvas().getHeight(), View.MeasureSpec.EXACTLY);
            fragment.pendingSelection.submitList(this.entanas);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            view.layout(0, 0, page.getCanvas().getWidth(), page.getCanvas().getHeight());
            view.draw(page.getCanvas());
            document.finishPage(page);
            boolean saved = false;
            // The stream is closed once written; a failed write is told apart from a saved file.
            try (OutputStream out = fragment.requireContext().getContentResolver().openOutputStream(uri)) {
                document.writeTo(out);
                saved = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The document is closed on both the saved and the failed path, after the try block
            // has already closed the stream.
            document.close();
            Toast.makeText(fragment.requireContext(), saved ? "Fichier pdf enregistré" : "Fichier pdf non enregistré", Toast.LENGTH_LONG).show();
        }
    }
}
