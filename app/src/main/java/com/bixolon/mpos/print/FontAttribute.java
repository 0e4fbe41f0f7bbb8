/*
 * Holds one set of text attributes as plain fields with getters and setters: font type and size,
 * alignment, encoding, underline, bold and reverse. The constructor and init set the same
 * defaults, encoding 437 and everything else zero or false, so init lets one instance be reused.
 * Only setAlignment filters its input; the other setters store any value as given.
 */
package com.bixolon.mpos.print;

public class FontAttribute {

    private int fontType;
    private int fontSize;
    private int alignment;
    private int encoding;
    private int underline;
    private boolean bold;
    private boolean reverse;

    public FontAttribute() {
        fontType = 0;
        fontSize = 0;
        alignment = 0;
        // init repeats these defaults, so a changed default must be changed in both places.
        encoding = 437;
        underline = 0;
        bold = false;
        reverse = false;
    }

    public void init() {
        fontType = 0;
        fontSize = 0;
        alignment = 0;
        encoding = 437;
        underline = 0;
        bold = false;
        reverse = false;
    }

    // accepts -1, 0 (left), 1 (center), 2 (right); other values are ignored
    public void setAlignment(int alignment) {
        // A value outside -1 to 2, such as 3, matches no case and leaves the previous alignment in
        // place.
        switch (alignment) {
            case -1:
                this.alignment = -1;
                break;
            case 0:
                this.alignment = 0;
                break;
            case 1:
                this.alignment = 1;
                break;
            case 2:
                this.alignment = 2;
                break;
        }
    }

    public int getAlignment() {
        return alignment;
    }

    public int getEncoding() {
        return encoding;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getFontType() {
        return fontType;
    }

    public int getUnderline() {
        return underline;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setTextEncoding(int encoding) {
        this.encoding = encoding;
    }

    /**
     * Stored as given, with no range check, unlike setAlignment.
     */
    public void setUnderline(int underline) {
        this.underline = underline;
    }
}
