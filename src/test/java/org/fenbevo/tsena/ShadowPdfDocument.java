/*
 * Numbers the PDF objects so that the catalog is 1, the page tree is 2 and the nth finished page
 * is n + 2. finishPage appends each page object to a shared buffer and raises count. writeTo then
 * assembles the header, the catalog, a page tree listing those objects, the buffered pages and the
 * trailer. Only finished pages are written: a started page that is never finished leaves no trace,
 * and nothing drawn on any canvas reaches the output.
 */
package org.fenbevo.tsena;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the device's PDF writer, which Robolectric lacks: pages draw on a bitmap canvas and
 * writeTo writes a minimal PDF with one page of the page's size per finished page.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final StringBuilder pages = new StringBuilder();
    private int count;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        // The canvas draws onto a bitmap sized to the page, so drawing code has a real surface.
        Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
        // Page's constructor is not accessible, so it is called by reflection with the canvas and
        // the page info.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        count++;
        // count is raised first, so the first page becomes object 3 (1 + 2).
        pages.append(String.format("%d 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 %d %d]>>endobj\n",
                count + 2, page.getInfo().getPageWidth(), page.getInfo().getPageHeight()));
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        StringBuilder kids = new StringBuilder();
        // Kids refers to objects 3 through count + 2 in finish order: two pages give "3 0 R 4 0 R
        // ", and none give an empty array with Count 0.
        for (int i = 0; i < count; i++) kids.append(i + 3).append(" 0 R ");
        out.write(("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[" + kids
                + "]/Count " + count + ">>endobj\n" + pages + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    /**
     * Nothing is held that needs releasing.
     */
    @Implementation
    protected void close() {
    }
}
