/*
 * Static native hooks with no state; XServer calls StartUp when SSL is configured and CleanUp when
 * it tears SSL down.
 */
package com.bixolon.commonlib.network;

public class XOpenSSL
{
    public static native int GetInitialSSL();

    public static native void StartUp();
    public static native void CleanUp();

    public XOpenSSL() { }
}
