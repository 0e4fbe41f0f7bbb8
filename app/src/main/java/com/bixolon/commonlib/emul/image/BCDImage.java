package com.bixolon.commonlib.emul.image;

import android.graphics.Bitmap;

import com.bixolon.commonlib.emul.EmulBuffer;

/** Images for the customer display's memory. */
public class BCDImage extends EmulBuffer {
    private static volatile BCDImage instance;
    private Bitmap bitmap;

    public static BCDImage getInstance() {
        if (instance == null) {
            synchronized (BCDImage.class) {
                if (instance == null) {
                    instance = new BCDImage();
                }
            }
        }
        return instance;
    }

    public boolean Load(Bitmap bitmap) {
        this.bitmap = bitmap;
        return bitmap != null;
    }

    /**
     * ESC I 'S' n wL wH hL hH and the 1-bit raster (the layout after ESC I is ours, the tree gives none): stores the
     * loaded image, scaled to width x height, as image n; a pixel is set when darker than level scaled by threshold
     * (0~100, 50 leaves it as is); negative 1 swaps.
     */
    public void MakeESCI(int index, int width, int height, int negative, int level, int threshold) {
        width = Math.max(1, width);
        height = Math.max(1, height);
        add(0x1B, 0x49, 'S', index);
        add16(width, height);
        add(PosImage.raster(bitmap, width, height, Math.min(255, level * threshold / 50), negative == 1));
    }
}
