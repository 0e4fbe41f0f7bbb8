package com.bixolon.commonlib.log;

import android.os.Environment;

import com.bixolon.commonlib.common.BXLHelper;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class LogService {
    public static native void InitDebugLog(boolean bDebug, boolean bLogFile, int nLevel);
    public static native void InitDebugLog(boolean bDebug, boolean bLogFile, int nLevel, String path);
    public static native void InitDebugLog(boolean bDebug, boolean bLogFile, int nLevel, int dtx, int drx, String prefix, String path);
    public static native void InitDebugLog(boolean bDebug, boolean bLogFile, int nLevel, int dtx, int drx, int fileSize, int deleteDay, String logPath, String prefix);

    public static native void LogD(int nLevel, String strTag, String strMessage);
    public static native void LogE(int nLevel, String strTag, String strMessage);
    public static native void LogI(int nLevel, String strTag, String strMessage);
    public static native void LogV(int nLevel, String strTag, String strMessage);
    public static native void LogW(int nLevel, String strTag, String strMessage);

    public static native void DumpTx(String strTag, byte[] pData, int length);
    public static native void DumpRx(String strTag, byte[] pData, int length);
    public static native void SetBinaryLogEnable(boolean enable);

    static {
        try{
            String iniPath = Environment.getExternalStorageDirectory() + "/BxlLog.ini";
            Properties ini = new Properties();
            ini.load(new FileInputStream(iniPath));

            boolean bDebug = false;
            boolean bLogFile = false;
            int nLevel = 0;
            int dtx = 0;
            int drx = 0;
            int fileSize = 0;
            int deleteDay = 0;
            String logPrefix = "";
            String logPath = "";

            String value = ini.getProperty("DEBUG_LOG_ENABLE");

            if(value != null && (value.equals("TRUE") || value.equals("true")) == true)
                bDebug = true;

            value = ini.getProperty("FILE_LOG_ENABLE");
            if(value != null && (value.equals("TRUE") || value.equals("true")) == true)
                bLogFile = true;

            value = ini.getProperty("LOG_LEVEL");
            if(value != null)
                nLevel = BXLHelper.ToInt(value);

            value = ini.getProperty("DUMP_TX");
            if(value != null)
                dtx = BXLHelper.ToInt(value);

            value = ini.getProperty("DUMP_RX");
            if(value != null)
                drx = BXLHelper.ToInt(value);

            value = ini.getProperty("LOG_FILE_SIZE");
            if(value != null)
                fileSize = BXLHelper.ToInt(value);

            value = ini.getProperty("DELETE_DAY");
            if(value != null)
                deleteDay = BXLHelper.ToInt(value);

            value = ini.getProperty("LOG_PATH");
            if(value == null || value.isEmpty()==true)
                value = "/sdcard/bixolon";

            logPath = value;

            value = ini.getProperty("LOG_FILE_NAME");
            if(value == null || value.isEmpty()==true)
                value = "";

            logPrefix = value;

            if(logPrefix.isEmpty()==true)
                InitDebugLog(bDebug, bLogFile, nLevel);
            else
                InitDebugLog(bDebug, bLogFile, nLevel, dtx, drx, fileSize, deleteDay, logPath, logPrefix);

            SetBinaryLogEnable(false);
        } catch(IOException e){
            LogE(1, "LogService", "INI load fail : " + e);
        }
    }
}
