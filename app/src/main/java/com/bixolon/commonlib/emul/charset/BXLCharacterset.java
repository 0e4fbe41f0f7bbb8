package com.bixolon.commonlib.emul.charset;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

/** Text to the bytes of a printer code page. */
public class BXLCharacterset {
    /**
     * The first {@code length} characters of {@code text} in code page {@code codepage} (437, 1252, 65001 for
     * UTF-8, ...); a character the code page lacks becomes {@code substitute}. Null for an unknown code page.
     */
    public static byte[] GetEncodingText(String text, int length, int codepage, byte substitute) {
        Charset charset;
        try {
            charset = Charset.forName(codepage == 65001 ? "UTF-8" : "Cp" + codepage);
        } catch (Exception e) {
            return null;
        }
        CharsetEncoder encoder = charset.newEncoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE)
                .replaceWith(new byte[]{substitute});
        try {
            ByteBuffer bytes = encoder.encode(CharBuffer.wrap(text, 0, Math.min(length, text.length())));
            byte[] result = new byte[bytes.remaining()];
            bytes.get(result);
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
