package com.bixolon.commonlib.emul.image;

import android.graphics.Bitmap;

public class PosImage {
    private static volatile PosImage posImage;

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
    public native void MakeGSv0(int nOption1, int nOption2, int nOption3, int nOption4, int nOption5, int nOption6, int nOption7);
    public native void MakeGSStar(int nOption1, int nOption2, int nOption3, int nOption4, int nOption5, int nOption6);

    public native void MakeGrayscale(int nWidth, int nHeight, int nOption1, int nOption2, int nOption3, int nOption4, int nOption5);
    public native void MakeNVStore(int nWidth, int nHeight, int nOption1, int nOption2, int nOption3, int nOption4, int nOption5);
    public native void MakeRLE(int nWidth, int nHeight, int nOption1, int nOption2, int nOption3, int nOption4, int nOption5);
    public native void MakeLzma(int nWidth, int nHeight, int nOption1, int nOption2, int nOption3, int nOption4, int nOption5);

    public native byte[] PopAll();
    public native void BufferClear();
    public native int BufferSize();
    public native byte[] Buffer();
    public native Bitmap GetBitmap();
    public native boolean Load(String path);
    public native boolean Load(Bitmap bitmap);
    public native boolean Load(byte[] data, int nLength);

    public native void Pack(int nOption1, int nOption2);

}
