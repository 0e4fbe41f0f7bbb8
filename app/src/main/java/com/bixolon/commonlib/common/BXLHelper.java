package com.bixolon.commonlib.common;

import java.util.Locale;

/** Byte and string helpers of the SDK. */
public class BXLHelper {
    /** The first {@code length} bytes of {@code src}, or null when it holds fewer. */
    public static byte[] Copy(byte[] src, int length) {
        return Copy(src, length, 0, length);
    }

    /** {@code count} bytes of {@code src} (of {@code srcLength} bytes) from {@code offset}, or null when out of range. */
    public static byte[] Copy(byte[] src, int srcLength, int offset, int count) {
        if (src == null || offset < 0 || count < 0 || offset + count > Math.min(srcLength, src.length)) {
            return null;
        }
        byte[] result = new byte[count];
        System.arraycopy(src, offset, result, 0, count);
        return result;
    }

    public static int ToInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int byteToUint(byte value) {
        return value & 0xFF;
    }

    public static long Find(String text, int start, String token) {
        return text == null ? -1 : text.indexOf(token, start);
    }

    /** Hex text of the first {@code length} bytes, in capitals and/or split by spaces. */
    public static String Hex2HexStr(byte[] data, int length, boolean upperCase, boolean spaced) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length && i < data.length; i++) {
            if (spaced && i > 0) {
                sb.append(' ');
            }
            sb.append(String.format(upperCase ? "%02X" : "%02x", data[i] & 0xFF));
        }
        return sb.toString();
    }

    /** Bytes of hex text such as "1D 49 42" or "1d4942". */
    public static byte[] HexStr2Hex(String text) {
        String hex = text.replaceAll("[^0-9A-Fa-f]", "");
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2).toUpperCase(Locale.ROOT), 16);
        }
        return result;
    }
}
