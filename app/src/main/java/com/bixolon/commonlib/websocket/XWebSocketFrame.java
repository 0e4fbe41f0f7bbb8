/*
 * Declares a WebSocket frame codec whose work is done in native code. Frames are built with Make,
 * MakePing, MakePong or MakeClose and read back through the Get methods. Incoming bytes go through
 * ParseFrame.
 */
package com.bixolon.commonlib.websocket;

import com.bixolon.commonlib.queue.BXLQueue;

public class XWebSocketFrame
{
	public native void InitVariable();
	public native boolean IsMoreRead();	
	
	public native int ParseFrame(byte[] buffer, int length);
	/**
	 * Delegates to the native array overload, passing the queue's buffer with size() as the length
	 * to parse.
	 */
	public int ParseFrame(BXLQueue buff)
	{
		return ParseFrame(buff.getBuffer(), buff.size());
	}
	
	public native void Make(int fin, int opcode, int mask, int mask_key, int payload_length, byte[] payload);
	public native void GenerateMaskKey();
	public native void MakePing(int mask, int payload_length, byte[] payload);
	public native void MakePong(int mask, int payload_length, byte[] payload);
	public native void MakeClose(int mask, int status_code, byte[] reason);			
		
	public native void MakePing(int mask);
	
	public native byte GetFin();
	public native byte GetOpcode();
	public native byte GetMask();
	public native byte[] GetMaskKey();
	public native long GetPayloadLength();
	public native byte[] GetPayload();	
	
	public native byte[] GetFrameBuffer();
	
	public native void MaskPayload();
	public native void UnmaskPayload();
	
	public native void PrintDebug();
}
