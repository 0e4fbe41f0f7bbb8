package com.bixolon.commonlib.crypto;

import android.util.Base64;

public class XCrypto {
    /** Base64 of the first {@code length} bytes, on one line. */
    public static String Base64Encode(byte[] data, int length) {
        return Base64.encodeToString(data, 0, length, Base64.NO_WRAP);
    }
}
