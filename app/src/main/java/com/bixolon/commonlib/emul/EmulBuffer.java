package com.bixolon.commonlib.emul;

import java.io.ByteArrayOutputStream;

/** The byte buffer that the command builders fill and the controllers send with PopAll. */
public class EmulBuffer {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    protected long add(int... bytes) {
        for (int b : bytes) {
            buffer.write(b);
        }
        return bytes.length;
    }

    protected long add(byte[] data) {
        buffer.write(data, 0, data.length);
        return data.length;
    }

    /** n as two bytes, low byte first. */
    protected long add16(int... values) {
        for (int n : values) {
            add(n & 0xFF, (n >> 8) & 0xFF);
        }
        return 2L * values.length;
    }

    public void BufferClear() {
        buffer.reset();
    }

    public byte[] PopAll() {
        byte[] data = buffer.toByteArray();
        buffer.reset();
        return data;
    }

    public int BufferSize() {
        return buffer.size();
    }

    public long PushBack(byte[] data, int length) {
        buffer.write(data, 0, length);
        return length;
    }
}
