/*
 * Keeps process-wide logging settings in static fields and routes messages by priority to the
 * Android system log and, optionally, to a text file. When the class loads, its static block reads
 * BxlLog.ini from the root of external storage and applies it through one of the InitDebugLog
 * overloads; callers can call an overload again later to replace the settings. LogW and LogE
 * always print, while the other levels and the hex dumps are filtered.
 */
package com.bixolon.commonlib.log;

import android.os.Environment;
import android.util.Log;

import com.bixolon.commonlib.common.BXLHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class LogService {
    private static boolean debug = false;
    private static boolean logFile = false;
    private static boolean binaryLog = false;
    private static int level = 0;
    private static String logPath = null;
    private static String logPrefix = "bxl";

    public static void InitDebugLog(boolean bDebug, boolean bLogFile, int nLevel) {
        debug = bDebug;
        logFile = bLogFile;
        level = nLevel;
    }
    public static void InitDebugLog(boolean bDebug, boolean bLogFile, int nLevel, String path) {
        InitDebugLog(bDebug, bLogFile, nLevel);
        logPath = path;
    }
    public static void InitDebugLog(boolean bDebug, boolean bLogFile, int nLevel, int dtx, int drx, String prefix, String path) {
        InitDebugLog(bDebug, bLogFile, nLevel, path);
        logPrefix = prefix;
        // Binary dumping turns on when either dump count is above zero.
        binaryLog = dtx > 0 || drx > 0;
    }
    public static void InitDebugLog(boolean bDebug, boolean bLogFile, int nLevel, int dtx, int drx, int fileSize, int deleteDay, String logPath, String prefix) {
        InitDebugLog(bDebug, bLogFile, nLevel, dtx, drx, prefix, logPath);
    }

    public static void LogD(int nLevel, String strTag, String strMessage) { log(Log.DEBUG, nLevel, strTag, strMessage); }
    public static void LogE(int nLevel, String strTag, String strMessage) { log(Log.ERROR, nLevel, strTag, strMessage); }
    public static void LogI(int nLevel, String strTag, String strMessage) { log(Log.INFO, nLevel, strTag, strMessage); }
    public static void LogV(int nLevel, String strTag, String strMessage) { log(Log.VERBOSE, nLevel, strTag, strMessage); }
    public static void LogW(int nLevel, String strTag, String strMessage) { log(Log.WARN, nLevel, strTag, strMessage); }

    public static void DumpTx(String strTag, byte[] pData, int length) { dump(strTag, pData, length); }
    public static void DumpRx(String strTag, byte[] pData, int length) { dump(strTag, pData, length); }
    public static void SetBinaryLogEnable(boolean enable) { binaryLog = enable; }

    /** Errors and warnings always go to the system log; the rest when debug logging is on at the message's level. */
    private static void log(int priority, int nLevel, String tag, String message) {
        // Verbose, debug and info fall below WARN, so they pass only when debug is on and the
        // message level is no higher than the configured one: at level 2, LogD(3, ...) is dropped
        // and LogD(2, ...) is printed.
        if (priority < Log.WARN && !(debug && nLevel <= level)) {
            return;
        }
        Log.println(priority, tag, message);
        if (logFile && logPath != null) {
            // Appends to logPrefix + ".log" inside logPath, opening and closing the file for each
            // message; an IOException is swallowed, so a bad path does not reach the caller.
            try (FileWriter writer = new FileWriter(new File(logPath, logPrefix + ".log"), true)) {
                writer.write(tag + ": " + message + "\n");
            } catch (IOException ignored) {
            }
        }
    }

    private static void dump(String tag, byte[] data, int length) {
        if (binaryLog && data != null) {
            // A message level of 0 passes whenever debug is on and the configured level is 0 or
            // more, so dumps also need debug logging enabled.
            log(Log.DEBUG, 0, tag, BXLHelper.Hex2HexStr(data, length, true, true));
        }
    }

    static {
        // This block runs after the field initializers above, so the values it applies stick; a
        // missing or unreadable file skips every setting and leaves the defaults.
        try{
            String iniPath = Environment.getExternalStorageDirectory() + "/BxlLog.ini";
            Properties ini = new Properties();
            try (FileInputStream in = new FileInputStream(iniPath)) { ini.load(in); }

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

            // Only the exact texts TRUE and true enable an option.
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
            // An absent or empty LOG_PATH falls back to /sdcard/bixolon.
            if(value == null || value.isEmpty()==true)
                value = "/sdcard/bixolon";

            logPath = value;

            value = ini.getProperty("LOG_FILE_NAME");
            if(value == null || value.isEmpty()==true)
                value = "";

            logPrefix = value;

            // Without a LOG_FILE_NAME the three-argument overload runs, which leaves logPath null,
            // so lines go to the system log only and DUMP_TX, DUMP_RX and LOG_PATH have no effect.
            if(logPrefix.isEmpty()==true)
                InitDebugLog(bDebug, bLogFile, nLevel);
            else
                InitDebugLog(bDebug, bLogFile, nLevel, dtx, drx, fileSize, deleteDay, logPath, logPrefix);

            // Binary dumping ends up off whatever DUMP_TX and DUMP_RX say, until
            // SetBinaryLogEnable(true) or a later InitDebugLog call turns it on.
            SetBinaryLogEnable(false);
        } catch(IOException e){
            // Reported through LogE, which prints regardless of the debug settings.
            LogE(1, "LogService", "INI load fail : " + e);
        }
    }
}
