/*
 * Declares only native methods, which take strings, byte arrays and lengths; their behavior lives
 * in native code, and the class has no fields and loads no library itself.
 */
package com.bixolon.commonlib.crypto;

public class XCipher {
    public native void SetDefaultKey();
    public native boolean MakeCipherObject(String pwd);
    public native byte[] EncryptString(String source);
    public native String DecryptString(byte[] buf, int size);
    public native byte[] EncryptData(byte[] source, int size);
    public native byte[] DecryptData(byte[] source, int size);

    public native void SetKeyHexStr(String pwdstring);
    public native void SetKey(byte[] key, int len);

}
