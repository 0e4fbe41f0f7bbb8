package com.bixolon.commonlib.emul.barcode;

import com.bixolon.commonlib.emul.EmulBuffer;

/**
 * Barcode commands of the receipt printers: GS k for the 1D symbols, GS ( k for the 2D ones (cn 48 PDF417, 49 QR,
 * 50 MaxiCode, 51 GS1 DataBar, 52 composite, 53 Aztec, 54 DataMatrix: set the options, store the data, print).
 */
public class PosBarcode extends EmulBuffer {
    private static volatile PosBarcode instance;
    /** The controllers' 1D types 'A'..'K' in the order of GS k's m 65..75. */
    private static final String TYPES_1D = "ABDCFGEHIJK";

    public static PosBarcode getInstance() {
        if (instance == null) {
            synchronized (PosBarcode.class) {
                if (instance == null) {
                    instance = new PosBarcode();
                }
            }
        }
        return instance;
    }

    private void gsk(int cn, int fn, byte[] params) {
        add(0x1D, 0x28, 0x6B);
        add16(params.length + 2);
        add(cn, fn);
        add(params);
    }

    private void gsk(int cn, int fn, int... params) {
        byte[] bytes = new byte[params.length];
        for (int i = 0; i < params.length; i++) bytes[i] = (byte) params[i];
        gsk(cn, fn, bytes);
    }

    /** Stores the data (after the given header bytes) and prints the symbol. */
    private boolean storeAndPrint(int cn, String data, int... header) {
        if (data == null || data.isEmpty()) return false;
        byte[] bytes = data.getBytes();
        byte[] params = new byte[header.length + bytes.length];
        for (int i = 0; i < header.length; i++) params[i] = (byte) header[i];
        System.arraycopy(bytes, 0, params, header.length, bytes.length);
        gsk(cn, 80, params);
        gsk(cn, 81, 48);
        return true;
    }

    public boolean AddBarAlignment(byte n) { add(0x1B, 0x61, n); return true; }

    public boolean Add1DBarcode(int type, String data, int width, int height, int hri, int font) {
        int m = TYPES_1D.indexOf(type);
        if (m < 0 || data == null || data.isEmpty() || data.length() > 255) return false;
        add(0x1D, 0x77, width, 0x1D, 0x68, height, 0x1D, 0x48, hri, 0x1D, 0x66, font, 0x1D, 0x6B, 65 + m, data.length());
        add(data.getBytes());
        return true;
    }

    public boolean AddPDF417(String data, int columns, int rows, int ec, int width, int ratio) {
        return pdf417(data, columns, rows, ec, width, ratio, 0);
    }

    /** Simplified is PDF417's truncated form. */
    public boolean AddSimplifiedPDF417(String data, int columns, int rows, int ec, int width, int ratio) {
        return pdf417(data, columns, rows, ec, width, ratio, 1);
    }

    private boolean pdf417(String data, int columns, int rows, int ec, int width, int ratio, int option) {
        gsk(48, 65, columns);
        gsk(48, 66, rows);
        gsk(48, 67, width);
        gsk(48, 68, ratio - 0x30);
        gsk(48, 69, 48, ec);
        gsk(48, 70, option);
        return storeAndPrint(48, data, 48);
    }

    /** QR: model (49 or 50), module width, error correction level 48~51. */
    public boolean AddQRCode(String data, int model, int width, int ec) {
        gsk(49, 65, model, 0);
        gsk(49, 67, width);
        gsk(49, 69, ec);
        return storeAndPrint(49, data, 48);
    }

    public boolean AddMaxiCode(String data, int mode) {
        gsk(50, 65, mode);
        return storeAndPrint(50, data, 48);
    }

    public boolean AddAztecMobile(String data, int symbolSize, int module, int ec) {
        gsk(53, 66, 0, symbolSize);
        gsk(53, 67, module);
        gsk(53, 69, ec);
        return storeAndPrint(53, data, 48);
    }

    public boolean AddDataMatrixPOS(String data, int width) {
        gsk(54, 66, 0, 0, 0);
        gsk(54, 67, width);
        return storeAndPrint(54, data, 48);
    }

    public boolean AddDataMatrixMobile(String data, int width) { return AddDataMatrixPOS(data, width); }

    /** GS1 DataBar 2D kinds: 'H' stacked, 'I' stacked omnidirectional. */
    private boolean dataBar(int kind, String data, int width) {
        gsk(51, 67, width);
        return storeAndPrint(51, data, 48, kind);
    }

    public boolean AddGS1DatabarStackedPOS(String data, int width) { return dataBar('H', data, width); }
    public boolean AddGS1DatabarStackedOmniPOS(String data, int width) { return dataBar('I', data, width); }

    /** Composite: linear kind 'A'~'M' (EAN-8 ... GS1-128) with its 2D component, 'A' CC-A/B or 'B' CC-C. */
    public boolean AddCompositeBarcode(int linear, String data, int ccType, String ccData, int width) {
        if (data == null || data.isEmpty()) return false;
        gsk(52, 67, width);
        byte[] bytes = data.getBytes();
        byte[] params = new byte[bytes.length + 2];
        params[0] = 48;
        params[1] = (byte) linear;
        System.arraycopy(bytes, 0, params, 2, bytes.length);
        gsk(52, 80, params);
        if (ccData != null && !ccData.isEmpty()) {
            bytes = ccData.getBytes();
            params = new byte[bytes.length + 2];
            params[0] = 49;
            params[1] = (byte) ccType;
            System.arraycopy(bytes, 0, params, 2, bytes.length);
            gsk(52, 80, params);
        }
        gsk(52, 81, 48);
        return true;
    }

    /** The mobile printers' GS1 symbols: "linear|component" data as a composite. */
    private boolean mobile(int linear, int ccType, String merged, int width) {
        int bar = merged.indexOf('|');
        return AddCompositeBarcode(linear, bar < 0 ? merged : merged.substring(0, bar), ccType, bar < 0 ? null : merged.substring(bar + 1), width);
    }

    public boolean AddGS1EAN8Mobile(String data, int width, int height, int textPosition) { return mobile('A', 'A', data, width); }
    public boolean AddGS1EAN13Mobile(String data, int width, int height, int textPosition) { return mobile('B', 'A', data, width); }
    public boolean AddGS1UPCAMobile(String data, int width, int height, int textPosition) { return mobile('C', 'A', data, width); }
    public boolean AddGS1UPCEMobile(String data, int width, int height, int textPosition) { return mobile('D', 'A', data, width); }
    public boolean AddGS1OmniMobile(String data, int width, int height, int textPosition) { return mobile('F', 'A', data, width); }
    public boolean AddGS1TruncatedMobile(String data, int width, int height, int textPosition) { return mobile('G', 'A', data, width); }
    public boolean AddGS1StackedMobile(String data, int width, int height, int textPosition) { return mobile('H', 'A', data, width); }
    public boolean AddGS1StackedOmniMobile(String data, int width, int height, int textPosition) { return mobile('I', 'A', data, width); }
    public boolean AddGS1EAN128CCABMobile(String data, int width) { return mobile('M', 'A', data, width); }
    public boolean AddGS1EAN128CCCMobile(String data, int width) { return mobile('M', 'B', data, width); }
}
