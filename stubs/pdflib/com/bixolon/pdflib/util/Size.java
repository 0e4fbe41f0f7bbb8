// Stand-in for the printer maker's PDF library (not served): a page size in dots.
package com.bixolon.pdflib.util;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
