// Stand-in for the printer maker's PDF library (not served): page count, page size and rendering of a PDF page
// into a bitmap, done with Android's PdfRenderer.
package com.bixolon.pdflib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.bixolon.pdflib.util.Size;

import java.io.IOException;

public class PdfCore {
    private int dpi = 72;

    public PdfCore(Context context, License license) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor file, String password) throws IOException {
        return new PdfDocument(new PdfRenderer(file));
    }

    public int getPageCount(PdfDocument document) {
        return document.renderer.getPageCount();
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    /** The page's size in dots at the set resolution (a PDF page is measured in 1/72 inch). */
    public Size getPageSize(PdfDocument document, int page) {
        try (PdfRenderer.Page p = document.renderer.openPage(page)) {
            return new Size(p.getWidth() * dpi / 72, p.getHeight() * dpi / 72);
        }
    }

    public void openPage(PdfDocument document, int page) {
    }

    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int page, int x, int y, int width, int height) {
        try (PdfRenderer.Page p = document.renderer.openPage(page)) {
            p.render(bitmap, new Rect(x, y, x + width, y + height), null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
        }
    }
}
