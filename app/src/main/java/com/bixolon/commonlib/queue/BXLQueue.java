/*
 * Growable byte queue: buffer holds bufferLen valid bytes at its front, and maxSize is the
 * capacity used to decide when to grow. pushBack adds bytes at the back and pushFront at the
 * front, while popData and popAll take them from the front. getData, copy and getBuffer return
 * copies without removing anything. Arrays being dropped are zero-filled first, and popAll and
 * clearQueue reset to a fresh 64-byte buffer. No method is synchronized.
 */
package com.bixolon.commonlib.queue;

import com.bixolon.commonlib.common.BXLHelper;

import java.util.Arrays;

public class BXLQueue {
    private byte[] buffer = null;
    private int maxSize;
    private int bufferLen;

    public BXLQueue() {
        init(64);
    }

    /**
     * Grows to exactly bufferLen + amount, not maxSize + amount, copying only the valid bytes and
     * zeroing the old array; callers set maxSize afterwards. Example: with 60 bytes held, amount
     * 10 gives a 70-byte array.
     */
    public void Increase(int amount) {
        byte[] extendBuffer = new byte[bufferLen + amount];
        Arrays.fill(extendBuffer, (byte) 0);
        System.arraycopy(buffer, 0, extendBuffer, 0, bufferLen);
        remove();
        buffer = extendBuffer;
    }

    /**
     * Reads past the valid length return 0, which looks the same as a stored zero byte; index must
     * not be negative.
     */
    public byte getAt(int index) {
        if (bufferLen == 0) {
            return 0;
        }
        return index < bufferLen ? buffer[index] : 0;
    }

    /**
     * Size 0 means everything held; asking for more than is held returns null. Nothing is removed.
     */
    public byte[] getData(int size) {
        if (bufferLen == 0) {
            return null;
        }
        if (size == 0) {
            size = bufferLen;
        }
        return bufferLen >= size ? BXLHelper.Copy(buffer, size) : null;
    }

    /**
     * Zeroes the old buffer before replacing it.
     */
    public void init(int initialSize) {
        if (buffer != null) {
            remove();
        }
        buffer = new byte[initialSize];
        bufferLen = 0;
        maxSize = initialSize;
    }

    public byte[] popAll() {
        if (bufferLen == 0) {
            return null;
        }
        byte[] result = BXLHelper.Copy(buffer, bufferLen);
        init(64);
        return result;
    }

    public byte[] popData(int size) {
        if (bufferLen == 0) {
            return null;
        }

        byte[] result;
        // Asking for more than is held returns all of it and resets the queue, where getData would
        // return null.
        if (bufferLen < size) {
            result = BXLHelper.Copy(buffer, bufferLen);
            clearQueue();
        } else {
            // Takes a snapshot, copies out the first size bytes, zeroes the old buffer, then
            // builds the new buffer from the snapshot starting at offset size. Example: with 10
            // held, popData(4) returns bytes 0 to 3 and leaves 6.
            byte[] temp = BXLHelper.Copy(buffer, bufferLen);
            result = BXLHelper.Copy(temp, size);
            bufferLen -= size;
            Arrays.fill(buffer, (byte) 0);
            buffer = BXLHelper.Copy(temp, temp.length, size, bufferLen);
            Arrays.fill(temp, (byte) 0);
        }

        return result;
    }

    public int pushBack(BXLQueue queue) {
        return pushBack(queue.getBuffer());
    }

    public int pushFront(byte[] data) {
        if (data == null || data.length == 0) {
            return 0;
        }

        // combined is the new content: data first, then the bytes already held.
        byte[] combined = new byte[bufferLen + data.length];
        Arrays.fill(combined, (byte) 0);

        System.arraycopy(data, 0, combined, 0, data.length);
        System.arraycopy(buffer, 0, combined, data.length, bufferLen);

        // Reallocates only when capacity is too small; otherwise the existing array is overwritten
        // in place.
        if (maxSize < bufferLen + data.length) {
            remove();
            buffer = new byte[bufferLen + data.length];
        }

        Arrays.fill(buffer, (byte) 0);
        System.arraycopy(combined, 0, buffer, 0, bufferLen + data.length);
        bufferLen += data.length;

        if (maxSize < bufferLen + data.length) {
            maxSize = bufferLen;
        }

        Arrays.fill(combined, (byte) 0);
        return bufferLen;
    }

    public void remove() {
        if (buffer != null) {
            Arrays.fill(buffer, (byte) 0);
            buffer = null;
        }
    }

    public int pushBack(byte data) {
        return pushBack(new byte[]{data});
    }

    public int pushBack(byte[] data) {
        if (data == null || data.length == 0) {
            return 0;
        }

        // Example: with capacity 64 and 60 held, pushing 10 calls Increase(10), copies to index 60
        // and sets both length and capacity to 70.
        if (maxSize < bufferLen + data.length) {
            Increase(data.length);
            System.arraycopy(data, 0, buffer, bufferLen, data.length);
            bufferLen += data.length;
            maxSize = bufferLen;
        } else {
            System.arraycopy(data, 0, buffer, bufferLen, data.length);
            bufferLen += data.length;
        }

        // Returns the count added, whereas pushFront returns the new total length.
        return data.length;
    }

    public BXLQueue(int initialSize) {
        init(initialSize);
    }

    public void clearQueue() {
        init(64);
    }

    public byte[] copy() {
        return BXLHelper.Copy(buffer, bufferLen);
    }

    public byte[] getBuffer() {
        return BXLHelper.Copy(buffer, bufferLen);
    }

    public int size() {
        return bufferLen;
    }
}
