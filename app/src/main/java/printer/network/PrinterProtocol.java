package printer.network;

import java.util.HashMap;
import java.util.Map;

/**
 * Reading the replies of Star printers. A StarLine status starts with a header byte 0xx0 xxx1 that gives the frame's
 * length; its bytes 3 and 6 carry the online, cover, drawer and paper bits and bytes 8 and 9, when present, the
 * checked-block (ETB) state. An ESC/POS status is one byte 0xx1 0x10 (the reply to DLE EOT n). Memory-switch and
 * counter replies are ESC # , 1 d LF NUL with d a hex digit; print-end replies are ESC GS ETX ... with the state at
 * offset 6.
 */
final class PrinterProtocol {
    enum ModelInfoKey { MODEL_NAME, FW_VERSION }

    private PrinterProtocol() {
    }

    /** The bytes between header and delimiter in received, or null while that reply is not complete. */
    static byte[] parseResponse(byte[] received, byte[] header, byte[] delimiter) {
        int start = indexOf(received, header, 0);
        if (start < 0) {
            return null;
        }
        start += header.length;
        int end = indexOf(received, delimiter, start);
        if (end < 0) {
            return null;
        }
        byte[] body = new byte[end - start];
        System.arraycopy(received, start, body, 0, body.length);
        return body;
    }

    /** "model V version" as sent in reply to the model query: the text before the last 'V' and the text after it. */
    static Map<String, String> parseModelInfo(byte[] response) {
        String text = new String(response, java.nio.charset.StandardCharsets.US_ASCII).trim();
        int v = text.lastIndexOf('V');
        Map<String, String> info = new HashMap<>();
        info.put(ModelInfoKey.MODEL_NAME.toString(), v < 0 ? text : text.substring(0, v).trim());
        info.put(ModelInfoKey.FW_VERSION.toString(), v < 0 ? "" : text.substring(v + 1).trim());
        return info;
    }

    /** The print-end wait the memory switch sets, (d + 3) seconds in ms; 0 when the digit cannot be read. */
    static int parseDipSwitch(byte[] dip, int timeout) {
        int d = Character.digit(dip[0], 16);
        return d < 0 ? 0 : Math.max(timeout, (d + 3) * 1000);
    }

    /** The print counter's wait, read as the memory switch is; 0 when the digit cannot be read. */
    static int parseCounter(byte[] counter, int timeout) {
        return parseDipSwitch(counter, timeout);
    }

    /** The counter digit of the first ESC # , 1 d LF NUL reply in data, or -1 when there is none. */
    static int checkCounter(byte[] data) {
        for (int i = 0; i + 6 < data.length; i++) {
            if (data[i] == 0x1B && data[i + 1] == 0x23 && data[i + 2] == 0x2C && data[i + 3] == 0x31
                    && data[i + 5] == 0x0A && data[i + 6] == 0x00) {
                return Character.digit(data[i + 4], 16);
            }
        }
        return -1;
    }

    /** The state byte of the first ESC GS ETX reply in data, or -1 when there is none. */
    static int parseStatusByte(byte[] data) {
        for (int i = 0; i + 6 < data.length; i++) {
            if (data[i] == 0x1B && data[i + 1] == 0x1D && data[i + 2] == 0x03) {
                return data[i + 6];
            }
        }
        return -1;
    }

    /** The length of the StarLine status frame this byte heads, or 0 when it heads none. */
    static int getFrameLength(byte header) {
        if ((header & 0x91) != 0x01) {
            return 0;
        }
        return ((header & 0x20) >> 2) + ((header & 0x0E) >> 1);
    }

    static void decodeFrame(PrinterStatus status) {
        decodeStarLine(status, status.data, status.length);
    }

    static void decodeStatus(PrinterStatus status) {
        decodeStarLine(status, status.data, status.dataLength);
    }

    static void parseStarLineStatus(PrinterStatus status) {
        decodeStarLine(status, status.rawData, status.rawLength);
    }

    static void decodeStatus(PrinterStatus status, String kind) {
        decodeEscPos(status, status.data[0], kind);
    }

    static void parseEscPosStatus(PrinterStatus status, String kind) {
        decodeEscPos(status, status.rawData[0], kind);
    }

    private static void decodeStarLine(PrinterStatus status, byte[] frame, int length) {
        if (length < 7) {
            return;
        }
        status.drawerStatus = (frame[2] & 0x04) != 0;
        status.offline = (frame[2] & 0x08) != 0;
        status.coverOpen = (frame[2] & 0x20) != 0;
        status.paperEmpty = (frame[5] & 0x08) != 0;
        status.checkedBlockSupported = length >= 9;
        if (status.checkedBlockSupported) {
            status.checkedBlockAvailable = (frame[7] & 0x02) != 0;
            status.printState = (frame[8] & 0x0E) >> 1;
            status.jobState = status.printState;
        }
    }

    /** One DLE EOT reply: "Online/CashDrawer" (n = 1), "CoverOpen" (n = 2) or "PaperEmpty" (n = 4). */
    private static void decodeEscPos(PrinterStatus status, byte reply, String kind) {
        switch (kind) {
            case "Online/CashDrawer":
                status.drawerStatus = (reply & 0x04) != 0;
                status.offline = (reply & 0x08) != 0;
                break;
            case "CoverOpen":
                status.coverOpen = (reply & 0x04) != 0;
                status.offline = (reply & 0x6C) != 0;
                break;
            case "PaperEmpty":
                status.paperEmpty = (reply & 0x60) != 0;
                status.offline = status.paperEmpty;
                break;
            default:
                break;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i + part.length <= data.length; i++) {
            boolean match = true;
            for (int j = 0; j < part.length && match; j++) {
                match = data[i + j] == part[j];
            }
            if (match) {
                return i;
            }
        }
        return -1;
    }
}
