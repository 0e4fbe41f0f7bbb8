// Stand-in for the printer maker's PDF library (not served): the licence holder the SDK passes to PdfCore.
package com.bixolon.pdflib;

public class License {
    private static final License instance = new License();
    private boolean licenseKey;

    public static License getInstance() {
        return instance;
    }

    public void setIsLicenseKey(boolean licenseKey) {
        this.licenseKey = licenseKey;
    }
}
