package com.bixolon.mpos.util;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/** SEED (RFC 4269) block encryption of 16 bytes, on the served SEED engine. */
public class SeedEncryption {
    /** Keeps the 128-bit key in the first four words of the round-key array; the engine derives the rounds from it. */
    public static void SeedRoundKey(int[] roundKey, byte[] key) {
        for (int i = 0; i < 4; i++) {
            roundKey[i] = ((key[4 * i] & 0xFF) << 24) | ((key[4 * i + 1] & 0xFF) << 16) | ((key[4 * i + 2] & 0xFF) << 8) | (key[4 * i + 3] & 0xFF);
        }
    }

    public static void SeedEncrypt(byte[] data, int[] roundKey, byte[] cipher) {
        byte[] key = new byte[16];
        for (int i = 0; i < 16; i++) {
            key[i] = (byte) (roundKey[i / 4] >>> (24 - 8 * (i % 4)));
        }
        SEEDEngine engine = new SEEDEngine();
        engine.init(true, new KeyParameter(key));
        engine.processBlock(data, 0, cipher, 0);
    }
}
