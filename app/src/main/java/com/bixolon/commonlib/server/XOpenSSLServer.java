/*
 * Ties a set of native SSL calls to a slot index so callers never handle it. Each instance claims
 * the first free entry of a static 128-entry table when constructed and passes that index to every
 * native call. Disconnect ends the native connection and then frees the slot, while Remove only
 * frees it. StartUp and CleanUp are static and apply to the whole native layer, not one slot.
 */
package com.bixolon.commonlib.server;

import java.io.FileDescriptor;

public class XOpenSSLServer {
    /**
     * Shared by all instances; true marks a slot in use.
     */
    private static boolean[] isSSL = new boolean[128];
    private int idx = -1;

    public native static void StartUp(int method, String cert, String key);
    public native static void CleanUp();

    public native boolean Accepted(int idx, FileDescriptor fdSock);
    public native byte[] GetEncryption(int idx, byte[] data, int size);
    public native byte[] GetDecryption(int idx, byte[] data, int size);

    public native byte[] Receive(int idx);
    public native int    Send(int idx, byte[] data, int size);

    public native byte[] ReceiveAsync(int idx);
    public native int    SendAsync(int idx, byte[] data, int size);

    public native String GetStateString(int idx);
    public native void Disconnect(int idx);

    /**
     * Takes the lowest free slot. If all 128 are taken, idx stays -1 and is still passed to the
     * native calls.
     */
    public XOpenSSLServer()
    {
        for (int i = 0; i < 128; i++)
        {
            if (!isSSL[i])
            {
                idx = i;
                isSSL[i] = true;
                break;
            }
        }
    }

    public void Disconnect()
    {
        // Runs before Remove so the native side still receives this connection's index.
        Disconnect(idx);
        Remove();
    }

    public void Remove()
    {
        // A second call does nothing, since idx is already -1.
        if (idx != -1)
        {
            isSSL[idx] = false;
            idx = -1;
        }
    }

    public boolean Accepted(FileDescriptor fdSock)
    {
        return Accepted(idx, fdSock);
    }

    public byte[] GetEncryption(byte[] data, int size)
    {
        return GetEncryption(idx, data, size);
    }

    public byte[] GetDecryption(byte[] data, int size)
    {
        return GetDecryption(idx, data, size);
    }

    public byte[] Receive()
    {
        return Receive(idx);
    }

    public int Send(byte[] data, int size)
    {
        return Send(idx, data, size);
    }

    public byte[] ReceiveAsync()
    {
        return ReceiveAsync(idx);
    }

    public int SendAsync(byte[] data, int size)
    {
        return SendAsync(idx, data, size);
    }

    public String GetStateString()
    {
        return GetStateString(idx);
    }
}
