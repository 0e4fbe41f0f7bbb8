/*
 * Gives the program one shared handle onto native label-image routines, which load a picture from
 * a bitmap, file path or base64 text, turn it into label-printer output and keep that output in a
 * buffer that can be read, measured, emptied or popped. Every image method is native, so this
 * class keeps no image state of its own.
 */
package com.bixolon.commonlib.emul.image;

import android.graphics.Bitmap;

public class LabelImage {
    /**
     * The field is volatile so that a thread which sees a non-null value in the unlocked check
     * also sees the fully built object.
     */
    private static volatile LabelImage labelImage;

    public static LabelImage getInstance() {
        if(labelImage == null) {
            synchronized (LabelImage.class) {
                if(labelImage == null) {
                    labelImage = new LabelImage();
                }
            }
        }
        return labelImage;
    }
    public native void MakePCXDelete(String path);
    public native void MakePCXPrint(int x, int y, String path);
    public native void MakePCXSave(String path, String format);

    public native void MakeBitmap(int nWidth, int nBit, int nOption1, int nOption2);
    public native void MakeLD(int nWidth, int nBit, int nOption1, int nOption2, int nOption3, int nOption4, int nOption5);
    public native void MakeLC(int nWidth, int nBit, int nOption1, int nOption2, int nOption3, int nOption4, int nOption5);
    public native void MakeLCL(int nWidth, int nBit, int nOption1, int nOption2, int nOption3, int nOption4, int nOption5);
    public native byte[] PopAll();
    public native void BufferClear();
    public native int BufferSize();
    public native byte[] Buffer();
    public native Bitmap GetBitmap();
    public native boolean Load(Bitmap bitmap);
    public native boolean Load(String path);
    public native boolean Load(String base64, boolean scale);
    public native void Pack(int nOption1, int nOption2);
}
