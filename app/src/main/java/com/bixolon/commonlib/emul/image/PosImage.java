/*
 * Turns a loaded picture into receipt-printer raster commands collected in an in-memory buffer. A
 * Load overload stores the Bitmap, and MakeGSv0, or the RLE and LZMA forms that forward to it,
 * scales it, reduces it to one bit per dot and appends an alignment command plus a GS v 0 block.
 * PopAll then returns the appended bytes and empties the buffer. The singleton shares this bitmap
 * and buffer with every caller.
 */
package com.bixolon.commonlib.emul.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.tukaani.xz.LZMAInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PosImage {
    private static volatile PosImage posImage;
    private Bitmap bitmap;
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public static PosImage getInstance() {
        if(posImage == null) {
            synchronized (PosImage.class) {
                if(posImage == null) {
                    posImage = new PosImage();
                }
            }
        }
        return posImage;
    }

    public native void MakeBitmap(int nWidth, int nHeight, int nDensity, int nOption);
    public native void MakeESCStar(int nOption1, int nOption2, int nOption3, int nOption4, int nOption5, int nOption6, int nOption7);
    /**
     * GS v 0 raster of the loaded image: scaled to nWidth dots (when above 0), aligned by ESC a nAlign; a pixel
     * prints when its brightness (transparent counts as white) is below nLevel (0~255) scaled by nThreshold
     * (0~100, 50 leaves it as is); nNegative 1 swaps black and white.
     */
    public void MakeGSv0(int nWidth, int nAlign, int nThreshold, int nOption4, int nLevel, int nNegative, int nOption7) {
        // The height keeps the aspect ratio and is at least 1: a 640 x 480 picture at nWidth 384
        // gives 480 * 384 / 640 = 288 rows. A bitmap must have been loaded first.
        int height = nWidth > 0 ? Math.max(1, bitmap.getHeight() * nWidth / bitmap.getWidth()) : bitmap.getHeight();
        // Each raster row is padded to whole bytes, so 384 dots take 48 bytes and 385 dots take
        // 49.
        int width = nWidth > 0 ? nWidth : bitmap.getWidth(), rowBytes = (width + 7) / 8;
        // With nThreshold 50 the cutoff equals nLevel; nLevel 128 with nThreshold 75 gives 192,
        // and the result is capped at 255.
        byte[] raster = raster(bitmap, width, height, Math.min(255, nLevel * nThreshold / 50), nNegative == 1);
        // ESC a n sets the alignment. GS v 0 with mode 0 then carries the row width in bytes and
        // the height in rows, each low byte first, so 48 bytes and 288 rows become 0x30 0x00 0x20
        // 0x01.
        buffer.write(new byte[]{0x1B, 0x61, (byte) nAlign, 0x1D, 0x76, 0x30, 0x00,
                (byte) rowBytes, (byte) (rowBytes >> 8), (byte) height, (byte) (height >> 8)}, 0, 11);
        buffer.write(raster, 0, raster.length);
    }
    public native void MakeGSStar(int nOption1, int nOption2, int nOption3, int nOption4, int nOption5, int nOption6);

    public native void MakeGrayscale(int nWidth, int nHeight, int nOption1, int nOption2, int nOption3, int nOption4, int nOption5);
    public native void MakeNVStore(int nWidth, int nHeight, int nOption1, int nOption2, int nOption3, int nOption4, int nOption5);
    /** Rows of 1-bit pixels, high bit first, of the image scaled to width x height; a pixel is set when darker than cutoff. */
    static byte[] raster(Bitmap bitmap, int width, int height, int cutoff, boolean negative) {
        Bitmap image = width == bitmap.getWidth() && height == bitmap.getHeight() ? bitmap
                : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int rowBytes = (width + 7) / 8;
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] raster = new byte[rowBytes * height];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i], alpha = p >>> 24;
            // Integer luma with weights of 299, 587 and 114 per thousand: pure red gives 255 * 299
            // / 1000 = 76.
            int gray = (((p >> 16) & 0xFF) * 299 + ((p >> 8) & 0xFF) * 587 + (p & 0xFF) * 114) / 1000;
            // Blends toward white by transparency, so a pixel with alpha 0 reads as 255 and a
            // black pixel with alpha 128 reads as 127.
            gray = 255 - (255 - gray) * alpha / 255;
            // Comparing with negative flips the result, so a negative image sets the bits of the
            // light pixels instead of the dark ones.
            if ((gray < cutoff) != negative) {
                // Pixel i lies in row i / width and column i % width; with a width of 10, i = 13
                // sets bit 0x10 of byte 2.
                raster[(i / width) * rowBytes + (i % width) / 8] |= (byte) (0x80 >> (i % width % 8));
            }
        }
        return raster;
    }

    /** The compressed forms are sent as a plain GS v 0 raster, which every model of the range prints. */
    public void MakeRLE(int nWidth, int nHeight, int nOption1, int nOption2, int nOption3, int nOption4, int nOption5) {
        MakeGSv0(nWidth, nHeight, nOption1, nOption2, nOption3, nOption4, nOption5);
    }
    public void MakeLzma(int nWidth, int nHeight, int nOption1, int nOption2, int nOption3, int nOption4, int nOption5) {
        MakeGSv0(nWidth, nHeight, nOption1, nOption2, nOption3, nOption4, nOption5);
    }

    /**
     * Returns everything appended since the last pop or clear and empties the buffer, so the next
     * command starts from nothing.
     */
    public byte[] PopAll() {
        byte[] data = buffer.toByteArray();
        buffer.reset();
        return data;
    }
    public void BufferClear() { buffer.reset(); }
    public int BufferSize() { return buffer.size(); }
    public native byte[] Buffer();
    public native Bitmap GetBitmap();
    public boolean Load(String path) { return Load(BitmapFactory.decodeFile(path)); }
    public boolean Load(Bitmap bitmap) {
        // The bitmap is stored even when it is null, so a failed decode also drops the previous
        // picture.
        this.bitmap = bitmap;
        return bitmap != null;
    }
    /** An image given in base64, its bytes LZMA-packed when isLzma. */
    public boolean Load(String base64, boolean isLzma) {
        byte[] data = Base64.decode(base64, 0);
        try {
            if (isLzma) {
                data = readAll(new LZMAInputStream(new ByteArrayInputStream(data)));
            }
        } catch (IOException e) {
            // Broken LZMA data returns false before the stored bitmap is touched.
            return false;
        }
        return Load(BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    private static byte[] readAll(LZMAInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) out.write(chunk, 0, n);
        return out.toByteArray();
    }
    public native boolean Load(byte[] data, int nLength);

    public native void Pack(int nOption1, int nOption2);

}
