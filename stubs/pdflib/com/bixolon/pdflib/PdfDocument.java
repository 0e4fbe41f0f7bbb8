// Stand-in for the printer maker's PDF library (not served): an open PDF, read with Android's PdfRenderer.
package com.bixolon.pdflib;

import android.graphics.pdf.PdfRenderer;

public class PdfDocument {
    final PdfRenderer renderer;

    PdfDocument(PdfRenderer renderer) {
        this.renderer = renderer;
    }
}
