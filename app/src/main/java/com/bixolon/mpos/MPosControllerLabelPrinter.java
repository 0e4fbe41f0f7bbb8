/*
 * Drives a label printer through a controller object. Most public methods check that the service
 * is open, validate their arguments, build one printer command in the shared SLCSEmul builder and
 * pass its bytes to the inherited inputData, whose result is returned and usually also stored in
 * resultCode. Query methods (status, model name, firmware, information, statistics) instead write
 * straight through printerControl with direct reading switched on, then poll the reply into a
 * BXLQueue until it is complete or READ_TIMEOUT elapses. Image and PDF methods go through
 * LabelImage, and a PDF page is first turned into a bitmap. openService opens the connection,
 * reads the model name back and closes again when that name is not accepted against devList.
 */
package com.bixolon.mpos;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bixolon.commonlib.common.BXLHelper;
import com.bixolon.commonlib.deviceinfo.XDeviceInfo;
import com.bixolon.commonlib.emul.BgateEmul;
import com.bixolon.commonlib.emul.SLCSEmul;
import com.bixolon.commonlib.emul.image.LabelImage;
import com.bixolon.commonlib.log.LogService;
import com.bixolon.commonlib.queue.BXLQueue;
import com.bixolon.mpos.event.StatusUpdateEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Every failed check returns early after storing its code in the inherited resultCode, so that
 * field always holds the outcome of the most recent call on this instance.
 */
public class MPosControllerLabelPrinter extends MPosControllerDevices {

    private String TAG = MPosControllerLabelPrinter.class.getSimpleName();

    /**
     * Model-name entries handed to isValidDevice in both openService overloads; the model name
     * read from the printer is checked against this list before the service is reported as opened.
     */
    private String[] devList = {"XT5-", "XT5a-", "XD5-", "XL5-", "XD3-", "XM7", "SLP-", "SPP-", "SRP-E770", "SRP-S", "XT3-"};

    /**
     * The flags below hold the last two-byte status parsed by statusProcess. They are instance
     * state, overwritten on each parsed checkPrinterStatus reply, and start out describing an idle
     * printer with no errors.
     */
    private boolean isIdle = true;
    private boolean isCoverOpen = false;
    private boolean isPaperEmpty = false;
    private boolean isCutterJammed = false;
    private boolean isTphOverheat = false;
    private boolean isGapError = false;
    private boolean isRibbonEnd = false;
    private boolean isBuildingLabel = false;
    private boolean isPrintingLabel = false;
    private boolean isPaused = false;
    private boolean isRFIDError = false;

    /**
     * Sets the defaults for device slot 1. The textEncoding of 437 is the same value
     * setTextEncoding(0) maps to. printerControl starts as null, and the address is empty with
     * port at DEFAULT_PORT until an openService overload runs.
     */
    public MPosControllerLabelPrinter() {
        deviceType = 1;
        deviceId = 1;
        deviceTypeMaxId = LABELPRINTER_END;
        textEncoding = 437;
        printerControl = null;
        resultCode = 0L;
        interfaceType = 0;
        commandMode = 0;
        transactionMode = 0;
        address = "";
        port = DEFAULT_PORT;
    }

    /**
     * Treats a reply as complete when it is longer than two bytes and its last two bytes are CR
     * (0x0D) and LF (0x0A); a null reply counts as length 0. Example: a five-byte buffer ending
     * 0x0D,0x0A passes, while a buffer holding only 0x0D,0x0A fails the length test. The query
     * loops call this after every read, so a reply split across several reads is accepted only
     * once its terminator has arrived.
     */
    private boolean isValidResponse(byte[] reponse) {
        int responseLen = (reponse != null) ? reponse.length : 0;
        boolean result = false;

        result = (responseLen > 2);
        result = result ? (reponse[responseLen - 2] == 0x0D) : result;
        result = result ? (reponse[responseLen - 1] == 0x0A) : result;
        return result;
    }

    /**
     * Decodes a two-byte status reply into the flag fields. data must hold at least two bytes, and
     * checkPrinterStatus calls this only when exactly two are queued. Each flag is one masked bit,
     * so several can be set at once. Example: {0xC0, 0x40} sets isPaperEmpty, isCoverOpen and
     * isPrintingLabel and clears isIdle. The returned 0 carries no information.
     */
    private long statusProcess(byte[] data) {
        // printer status [0]
        int bitIdle = 0x00;
        // Idle holds only when both bytes are zero: the first assignment tests byte 0, and byte 1
        // is tested only if that passed.
        isIdle = ((data[0] & 0xFF) == bitIdle);
        isIdle = isIdle ? ((data[1] & 0xFF) == bitIdle) : isIdle;

        int bitPaperOut = 0x80;
        isPaperEmpty = ((data[0] & bitPaperOut) > 0);
        int bitCoverOpen = 0x40;
        isCoverOpen = ((data[0] & bitCoverOpen) > 0);
        int bitCutterError = 0x20;
        isCutterJammed = ((data[0] & bitCutterError) > 0);
        int bitOverheat = 0x10;
        isTphOverheat = ((data[0] & bitOverheat) > 0);
        int bitGapError = 0x08;
        isGapError = ((data[0] & bitGapError) > 0);
        int bitRibbonEnd = 0x04;
        isRibbonEnd = ((data[0] & bitRibbonEnd) > 0);

        // printer status [1]
        int bitBuildingLabel = 0x80;
        // From the second byte, bits 0x80, 0x40, 0x20 and 0x08 are read; its other bits, like bits
        // 0x02 and 0x01 of the first byte, affect nothing except isIdle.
        isBuildingLabel = ((data[1] & bitBuildingLabel) > 0);
        int bitPrinting = 0x40;
        isPrintingLabel = ((data[1] & bitPrinting) > 0);
        int bitPause = 0x20;
        isPaused = ((data[1] & bitPause) > 0);
        int bitRFIDError = 0x08;
        isRFIDError = ((data[1] & bitRFIDError) > 0);

        return 0L;
    }

    /**
     * Sends the RFID calibration command through inputData. Unlike the query methods, it has no
     * transaction check and reads no reply.
     */
    public long calibrateRFID() {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddCalibrateRFID();
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Checks the printer status.
     *
     * @return the status result code.
     */
    public long checkPrinterStatus() {
        // A closed port gives 1006 and an open transaction gives 1015. Both are checked before
        // anything is written, because this method reads the reply itself.
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        if (isTransaction()) {
            return (resultCode = 1015L);
        }

        // 1000 is what gets returned when the write fails or no two-byte reply arrives before
        // READ_TIMEOUT. It is replaced only after a reply has been parsed.
        resultCode = 1000L;

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddCheckStatus(1);
        byte[] command = slcsEmul.PopAll();
        // In Bgate mode the raw command is wrapped with AddWaitForResponse for this deviceId, and
        // the wrapped bytes replace command, so the same query works on that path too.
        if (isBgateMode()) {
            BgateEmul bgateEmul = BgateEmul.getInstance();
            bgateEmul.BufferClear();
            bgateEmul.AddWaitForResponse(deviceId, 0, command, command.length);
            command = bgateEmul.PopAll();
        }

        // Direct reading is switched on just before the write and switched off after the block,
        // whether or not the write or the read succeeded, so it does not stay on after a normal
        // return.
        printerControl.setDirectRead(true);
        // A non-zero write result skips the read loop entirely and leaves resultCode at 1000.
        if (0L == printerControl.write(command)) {

            BXLQueue buffer = new BXLQueue();

            long startTime = System.currentTimeMillis();

            do {
                // Each pass waits up to 1000 in getReadData and appends whatever arrived. The
                // outer loop stops once READ_TIMEOUT milliseconds have passed since startTime, as
                // measured with currentTimeMillis.
                byte[] readBuffer = printerControl.getReadData(1000);

                if (readBuffer != null && readBuffer.length > 0) {
                    buffer.pushBack(readBuffer);
                }

                // Parsing happens only when the queue holds exactly two bytes; popAll hands those
                // bytes to statusProcess.
                if (buffer.size() == 2) {
                    statusProcess(buffer.popAll());
                    // parsing

                    resultCode = 0L;

                    // The flags are ranked, so only the first one set is reported: cover open,
                    // then paper empty, cutter jam, overheat, gap error, ribbon end, building,
                    // printing, paused and RFID error. Example: status byte 0 = 0xC0 has both the
                    // paper-out and cover bits set, and the result is 2, not 1. The codes are
                    // powers of two but are never combined.
                    if (isCoverOpen) {
                        resultCode = 2L;
                    } else if (isPaperEmpty) {
                        resultCode = 1L;
                    } else if (isCutterJammed) {
                        resultCode = 4L;
                    } else if (isTphOverheat) {
                        resultCode = 8L;
                    } else if (isGapError) {
                        resultCode = 16L;
                    } else if (isRibbonEnd) {
                        resultCode = 32L;
                    } else if (isBuildingLabel) {
                        resultCode = 64L;
                    } else if (isPrintingLabel) {
                        resultCode = 128L;
                    } else if (isPaused) {
                        resultCode = 256L;
                    } else if (isRFIDError) {
                        resultCode = 4096L;
                    } else {
                        resultCode = 0L;
                    }

                    // Listeners receive the same single code that is returned. The event fires
                    // only when a reply was parsed, never on a timeout.
                    eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, (int) resultCode));
                    break;
                }
            } while ((System.currentTimeMillis() - startTime) < READ_TIMEOUT);

        }
        printerControl.setDirectRead(false);
        return resultCode;
    }

    /**
     * Queries the printer for its model name before closing. When that query yields null (closed
     * port, open transaction, or no terminated reply in time), the service is still closed, but
     * the result becomes 1007 instead of the close result.
     */
    @Override
    public long closeService(int timeout) {

        if (getModelName() == null) {
            super.closeService(timeout);
            return resultCode = 1007L;
        }
        return resultCode = super.closeService(timeout);
    }

    /**
     * Only data and symbology (0 to 8) are checked. Add1DBarcode takes printHriCharacter before
     * symbology, which is a different order from this signature, so the arguments are placed by
     * position.
     */
    public long drawBarcode1D(String data, int x, int y, int barcodeWidth, int barcodeRatio, int barcodeHeight, int rotation, int symbology, int optionflags, int printHriCharacter) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }
        if ((symbology < 0) || (symbology > 8)) {
            return (resultCode = 1004L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.Add1DBarcode(x, y, barcodeWidth, barcodeRatio, barcodeHeight, rotation, printHriCharacter, symbology, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Returns 1004 unless barWidth is 1 to 10, NumberOfSymbol is 1 to 26 and flags has 1 to 24
     * characters. isMenu, n, isStartPos and alignment pass through unchecked.
     */
    public long drawBarcodeAztec(String data, int x, int y, int barWidth, boolean isMenu, int n, boolean isStartPos, int NumberOfSymbol, String flags, int alignment) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }
        if ((barWidth < 1) || (barWidth > 10)) {
            return (resultCode = 1004L);
        }
        if ((NumberOfSymbol < 1) || (NumberOfSymbol > 26)) {
            return (resultCode = 1004L);
        }
        if ((flags == null) || (flags.isEmpty()) || (flags.length() > 24)) {
            return (resultCode = 1004L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddAztec(x, y, barWidth, isMenu, n, isStartPos, NumberOfSymbol, flags, alignment, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * columns must be 2 to 62 and rowsType one of 'A', 'E' or 'F'. The allowed rows range depends
     * on rowsType, as the two checks below apply. Example: rowsType 'E' with rows 5 is rejected,
     * while 'A' with rows 5 passes. rowsType is narrowed to a byte for the builder.
     */
    public long drawBarcodeCodaBlock(String data, int x, int y, int moduleWidth, int barcodeHeight, int thickNess, boolean isPortable, int columns, char rowsType, int rows) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }
        if ((columns < 2) || (columns > 62)) {
            return (resultCode = 1004L);
        }

        if ((rowsType != 'A') && (rowsType != 'E') && (rowsType != 'F')) {
            return (resultCode = 1004L);
        }
        if ((rowsType == 'A') && ((rows < 1) || (rows > 18))) {
            return (resultCode = 1004L);
        }
        if (((rowsType == 'E') || (rowsType == 'F')) && ((rows < 2) || (rows > 4))) {
            return (resultCode = 1004L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddCodaBlock(x, y, moduleWidth, barcodeHeight, thickNess, isPortable, columns, (byte) rowsType, rows, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Only the open state and non-empty data are enforced; every layout value is forwarded exactly
     * as given.
     */
    public long drawBarcodeCode49(String data, int x, int y, int barWidth, int barcodeHeight, int thickNess, int w2, int tPosition, int alignment) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddCode49(x, y, barWidth, barcodeHeight, thickNess, w2, tPosition, alignment, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * As with Code49, only data is validated; n2, the padding flag and alignment reach
     * AddDataMatrix unchanged.
     */
    public long drawBarcodeDataMatrix(String data, int x, int y, int n2, boolean isPaddingMode, int alignment) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddDataMatrix(x, y, n2, isPaddingMode, alignment, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Only data is checked. AddIMB receives n2 before isBarLine, the reverse of this signature.
     */
    public long drawBarcodeIMB(String data, int x, int y, boolean isBarLine, int n2) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddIMB(x, y, n2, isBarLine, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * checkDigit must be 0 to 3. AddMSI receives fontHeight before fontWidth, the reverse of this
     * signature, so both are forwarded by position as written.
     */
    public long drawBarcodeMSI(String data, int x, int y, int barWidth, int barHeight, int w2, int checkDigit, boolean isPrintHri, int fontWidth, int fontHeight) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }
        if ((checkDigit < 0) || (checkDigit > 3)) {
            return (resultCode = 1004L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddMSI(x, y, barWidth, barHeight, w2, checkDigit, isPrintHri, fontHeight, fontWidth, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * symbolNumber accepts only 0, 2, 3 or 4; 1 and every other value give 1004.
     */
    public long drawBarcodeMaxiCode(String data, int x, int y, int symbolNumber) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }

        if ((symbolNumber != 0) && (symbolNumber != 2) && (symbolNumber != 3) && (symbolNumber != 4)) {
            return (resultCode = 1004L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddMaxiCode(x, y, symbolNumber, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * barWidth must be 2 to 8, barcodeHeight 1 to 99 and columns 0 to 33. errorLevel is not
     * checked.
     */
    public long drawBarcodeMicroPDF(String data, int x, int y, int barWidth, int barcodeHeight, int columns, int errorLevel) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }

        if ((barWidth < 2) || (barWidth > 8)) {
            return (resultCode = 1004L);
        }
        if ((barcodeHeight < 1) || (barcodeHeight > 99)) {
            return (resultCode = 1004L);
        }
        if ((columns < 0) || (columns > 33)) {
            return (resultCode = 1004L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddMicroPDF417(x, y, barWidth, barcodeHeight, columns, errorLevel, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * n3 must be 0 to 8 and n4 0 to 2, or the result is 1004. An out-of-range verticalLayers is
     * not rejected; it is handled just below.
     */
    public long drawBarcodePDF417(String data, int x, int y, int n1, int n2, int n3, int n4, boolean type, int verticalLayers, int ecl, int compaction, int compactionNumber) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }
        if ((n3 < 0) || (n3 > 8)) {
            return (resultCode = 1004L);
        }
        if ((n4 < 0) || (n4 > 2)) {
            return (resultCode = 1004L);
        }
        // A verticalLayers value outside 0 to 1 is replaced with 1 rather than failing. For
        // example, 5 becomes 1, while 0 stays 0.
        if ((verticalLayers < 0) || (verticalLayers > 1)) {
            verticalLayers = 1;
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddPDF417(x, y, n1, n2, n3, n4, type, verticalLayers, ecl, compaction, compactionNumber, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Only data is checked. AddPlessey takes fontHeight before fontWidth, the reverse of this
     * signature.
     */
    public long drawBarcodePlessey(String data, int x, int y, int moduleWidth, int moduleRatio, int height, boolean isPrintHri, int fontWidth, int fontHeight) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddPlessey(x, y, moduleWidth, moduleRatio, height, isPrintHri, fontHeight, fontWidth, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * moduleWidth must be 1 to 9 and errorLevel exactly 1 or 2. AddQRCode takes errorLevel and n2
     * before moduleWidth, so its order differs from this signature.
     */
    public long drawBarcodeQRCode(String data, int x, int y, int moduleWidth, int errorLevel, int n2, int alignment) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }
        if ((moduleWidth < 1) || (moduleWidth > 9)) {
            return (resultCode = 1004L);
        }
        if ((errorLevel != 1) && (errorLevel != 2)) {
            return (resultCode = 1004L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddQRCode(x, y, errorLevel, n2, moduleWidth, alignment, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * rssCode must be 0 to 11, BarWidth 1 to 10 and compositeComponents exactly 1 or 2. n3 and
     * yPadding are forwarded unchecked.
     */
    public long drawBarcodeRSS(String data, int x, int y, int rssCode, int BarWidth, int compositeComponents, int n3, int rssHeight, int yPadding) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }

        if ((rssCode < 0) || (rssCode > 11)) {
            return (resultCode = 1004L);
        }
        if ((BarWidth < 1) || (BarWidth > 10)) {
            return (resultCode = 1004L);
        }
        if ((compositeComponents != 1) && (compositeComponents != 2)) {
            return (resultCode = 1004L);
        }

        if (!(rssHeight >= 0 && rssHeight <= 22 || rssHeight % 2 == 0)) {
            return (resultCode = 1004L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddRSS(x, y, rssCode, BarWidth, compositeComponents, n3, rssHeight, yPadding, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * fontWidth accepts 1 to 255, but fontHeight only 1 to 10. barWidth, ratioW2, rssHeight and
     * showHRI pass through unchecked.
     */
    public long drawBarcodeTLC39(String data, int x, int y, int barWidth, int ratioW2, int rssHeight, int fontWidth, int fontHeight, int showHRI) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (data.isEmpty())) {
            return (resultCode = 1004L);
        }

        if ((fontWidth < 1) || (fontWidth > 255)) {
            return (resultCode = 1004L);
        }
        if ((fontHeight < 1) || (fontHeight > 10)) {
            return (resultCode = 1004L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddTLC39(x, y, barWidth, ratioW2, rssHeight, fontWidth, fontHeight, showHRI, data);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Loads the Base64 text through LabelImage.Load, with enScale, and then converts it with the
     * maker that directDraw selects: 0 is MakeLD, 1 is MakeLC and 2 is MakeLCL, each called with
     * percent 50. A directDraw outside 0 to 2 runs no maker. Bytes go to inputData only when the
     * image buffer is non-empty; a failed Load or an empty buffer returns 1000.
     */
    public long drawBase64Image(String base64Image, int x, int y, int dpi, int width, int rotation, int directDraw, boolean enScale) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((base64Image == null) || (base64Image.isEmpty())) {
            return (resultCode = 1004L);
        }

        LabelImage imageProcessor = LabelImage.getInstance();
        if (imageProcessor.Load(base64Image, enScale)) {

            if (directDraw == 0) {
                imageProcessor.MakeLD(x, y, dpi, rotation, 0, width, 50);
            } else if (directDraw == 1) {
                imageProcessor.MakeLC(x, y, dpi, rotation, 0, width, 50);
            } else if (directDraw == 2) {
                imageProcessor.MakeLCL(x, y, dpi, rotation, 0, width, 50);
            }
            if (0 < imageProcessor.BufferSize()) {
                return inputData(imageProcessor.PopAll());
            }
        }
        return (resultCode = 1000L);
    }

    /**
     * type selects the block byte by exact string match. "E", "D", "S" and "B" each get their own
     * byte, and any other string gets 0x4F, because each later assignment changes rfu only when
     * its own string matches. A null type throws NullPointerException from equals. Position and
     * size values are not range-checked.
     */
    public long drawBlock(int x, int y, int width, int length, String type, int extension) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        byte rfu = (type.equals("E")) ? (byte) 0x45 : (byte) 0x4F;
        rfu = (type.equals("D")) ? (byte) 0x44 : rfu;
        rfu = (type.equals("S")) ? (byte) 0x53 : rfu;
        rfu = (type.equals("B")) ? (byte) 0x42 : rfu;

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddDrawBlock(x, y, width, length, rfu, extension);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * diameter must be 1 to 6 and param 1 to 4; both small values are forwarded unchanged to
     * AddDrawCircle.
     */
    public long drawCircle(int x, int y, int diameter, int param) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        if ((diameter < 1) || (diameter > 6)) {
            return (resultCode = 1004L);
        }

        if ((param < 1) || (param > 4)) {
            return (resultCode = 1004L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddDrawCircle(x, y, diameter, param);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Convenience form: after the same open and null checks it forwards to the six-argument
     * drawImage with percent 50 and enScale false, and that method repeats the checks.
     */
    public long drawImage(Bitmap data, int x, int y, int size) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if (data == null) {
            return (resultCode = 1004L);
        }
        return drawImage(data, x, y, size, 50, false);
    }

    /**
     * File counterpart of the short drawImage: it forwards to the six-argument drawImageFile with
     * percent 50 and enScale false.
     */
    public long drawImageFile(String path, int x, int y, int size) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((path == null) || (path.isEmpty())) {
            return (resultCode = 1004L);
        }

        return drawImageFile(path, x, y, size, 50, false);
    }

    /**
     * Renders one PDF page into a bitmap and draws it with the seven-argument drawImage, without
     * printing. page is zero-based: with 3 pages, 0 to 2 are accepted and 3 gives 1004. A page
     * count of -1 from getCountPdfPages is logged and returns 1000, and so does a null bitmap from
     * getPdfPage.
     */
    public long drawPDFFile(Uri filePath, int x, int y, int dpi, int page, int width, int rotation, int directDraw) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if (filePath == null) {
            return (resultCode = 1004L);
        }
        if (page < 0) {
            return (resultCode = 1004L);
        }
        // For example, 300 or -1 both become 128, while 0 and 255 are kept as given.
        int drawWidth = (width < 0 || width > 255) ? 128 : width; // default value = 128

        // Convert to bitmap
        int pageCount = getCountPdfPages(filePath);
        if (pageCount == -1) {
            LogService.LogE(2, TAG, "Invalid PDF pages.");
            return (resultCode = 1000L);
        } else if (page >= pageCount) {
            return (resultCode = 1004L);
        }
        Bitmap pdfBitmap = getPdfPage(filePath, page, true);
        if (pdfBitmap == null) {
            return (resultCode = 1000L);
        }

        // The page is drawn the same way as drawImage.
        return drawImage(pdfBitmap, x, y, dpi, drawWidth, rotation, directDraw);
    }

    /**
     * width and height must each be 1 to 4 and rotation 0 to 3. A fontReserved of zero or below is
     * sent as its decimal text through Integer.toString, so 0 becomes "0".
     */
    public long drawTextDeviceFont(String text, int x, int y, char font, int width, int height, int fontReserved, int rotation, boolean reverse, boolean bold, boolean sizeSync, int align) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((text == null) || (text.isEmpty())) {
            return (resultCode = 1004L);
        }

        if ((width < 1) || (width > 4)) {
            return (resultCode = 1004L);
        }
        if ((height < 1) || (height > 4)) {
            return (resultCode = 1004L);
        }
        if (fontReserved > 0) {
            // user fonts are not supported
            return (resultCode = 1004L);
        }
        if ((rotation < 0) || (rotation > 3)) {
            return (resultCode = 1004L);
        }

        // The font letter can override the code page used for the text; getTextEncoding falls back
        // to the current textEncoding for other letters.
        int textEncode = getTextEncoding(font);
        byte sizeSyncByte;
        // sizeSync wins over align: when sizeSync is true, align is not examined at all, so even
        // an invalid align passes. Otherwise align 1 and align 0 each get their own byte, and any
        // other value returns 1004 before anything is built.
        if (sizeSync) {
            sizeSyncByte = (byte) 0x52;
        } else if (align == 1) {
            sizeSyncByte = (byte) 0x4C;
        } else if (align == 0) {
            sizeSyncByte = (byte) 0x46;
        } else {
            return (resultCode = 1004L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        // reverse maps to 0x52 when true and 0x4E when false. bold maps to 0x42 when true and 0x4E
        // when false. The char font is narrowed to a single byte.
        slcsEmul.AddDeviceFont(x, y, (byte) font, width, height, Integer.toString(fontReserved), rotation, (byte) ((reverse == false) ? 0x4E : 0x52), (byte) ((bold == true) ? 0x42 : 0x4E), sizeSyncByte, text, textEncode);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Unlike the device-font version, width, height and fontReserved are not range-checked, and an
     * unknown align is not an error: 2 and 1 get their own bytes, and every other value falls to
     * 0x4C.
     */
    public long drawTextVectorFont(String text, int x, int y, char font, int width, int height, int fontReserved, int rotation, boolean reverse, boolean bold, boolean italic, boolean isRotatedXY, int align) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((text == null) || (text.isEmpty())) {
            return (resultCode = 1004L);
        }

        if ((rotation < 0) || (rotation > 3)) {
            return (resultCode = 1004L);
        }

        byte sizeSyncByte;
        if (align == 2) {
            sizeSyncByte = (byte) 0x43;
        } else if (align == 1) {
            sizeSyncByte = (byte) 0x52;
        } else {
            sizeSyncByte = (byte) 0x4C;
        }
        int textEncode = getTextEncoding(font);
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        // AddVectorFont takes bold before reverse, the opposite order to AddDeviceFont. It also
        // takes an italic byte (0x49 or 0x4E) and isRotatedXY as 1 or 0.
        slcsEmul.AddVectorFont(x, y, (byte) font, width, height, Integer.toString(fontReserved), (byte) ((bold == true) ? 0x42 : 0x4E), (byte) ((reverse == false) ? 0x4E : 0x52), (byte) ((italic == true) ? 0x49 : 0x4E), rotation, (byte) sizeSyncByte, (byte) ((isRotatedXY == true) ? 1 : 0), text, textEncode);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Sends information request 2 and returns the reply text. The result is null when the port is
     * closed (1006), when a transaction is open (1015), when the write fails, or when no CR
     * LF-terminated reply arrives before READ_TIMEOUT. In the last two cases resultCode is left as
     * it was.
     */
    public String getFirmwareVersion() {
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }

        if (isTransaction()) {
            resultCode = 1015L;
            return null;
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddGetInformation(2);
        byte[] command = slcsEmul.PopAll();
        if (isBgateMode()) {
            BgateEmul bgateEmul = BgateEmul.getInstance();
            bgateEmul.BufferClear();
            bgateEmul.AddWaitForResponse(deviceId, 0, command, command.length);
            command = bgateEmul.PopAll();
        }

        String data = null;
        printerControl.setDirectRead(true);
        if (0L == printerControl.write(command)) {

            BXLQueue buffer = new BXLQueue();

            long startTime = System.currentTimeMillis();

            do {
                byte[] readBuffer = printerControl.getReadData(1000);

                if (readBuffer != null && readBuffer.length > 0) {
                    buffer.pushBack(readBuffer);
                }
                // The queue is inspected in place with getBuffer and popped only once complete, so
                // a partial reply keeps accumulating across reads.
                if (isValidResponse(buffer.getBuffer())) {
                    // The bytes become a String in the platform default charset; the CR LF
                    // terminator is not trimmed here.
                    data = new String(buffer.popAll());
                    LogService.LogD(2, TAG, "Firmware version : " + data);
                    break;
                }

            } while ((System.currentTimeMillis() - startTime) < READ_TIMEOUT);

        }
        printerControl.setDirectRead(false);

        return data;
    }

    /**
     * Each call makes a getModelName round trip to the printer and then looks the name up in a
     * fresh XDeviceInfo. When the port is closed or the query fails, the null name is passed to
     * Init as it is.
     */
    public int getMaxWidth() {
        String deviceName = getModelName();
        XDeviceInfo deviceInfo = new XDeviceInfo();
        deviceInfo.Init(deviceName);
        return deviceInfo.GetMaxWidth();
    }

    /**
     * Uses the same request-and-poll pattern as getFirmwareVersion, but with information request
     * 0. openService stores the result in devName for its device check, and closeService,
     * getMaxWidth, getPrinterDPI and getSupportedSpeeds each query it again on every call.
     */
    public String getModelName() {

        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }

        if (isTransaction()) {
            resultCode = 1015L;
            return null;
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddGetInformation(0);
        byte[] command = slcsEmul.PopAll();

        if (isBgateMode()) {
            BgateEmul bgateEmul = BgateEmul.getInstance();
            bgateEmul.BufferClear();
            bgateEmul.AddWaitForResponse(deviceId, 0, command, command.length);
            command = bgateEmul.PopAll();
        }

        String data = null;
        printerControl.setDirectRead(true);
        if (0L == printerControl.write(command)) {

            BXLQueue buffer = new BXLQueue();

            long startTime = System.currentTimeMillis();

            do {
                byte[] readBuffer = printerControl.getReadData(1000);

                if (readBuffer != null && readBuffer.length > 0) {
                    buffer.pushBack(readBuffer);
                }
                if (isValidResponse(buffer.getBuffer())) {
                    data = new String(buffer.popAll());
                    LogService.LogD(2, TAG, "Device name : " + data);
                    break;
                }

            } while ((System.currentTimeMillis() - startTime) < READ_TIMEOUT);

        }
        printerControl.setDirectRead(false);

        return data;
    }

    /**
     * Resolves the DPI the same way getMaxWidth resolves the width, with one printer query per
     * call.
     */
    public int getPrinterDPI() {
        String deviceName = getModelName();
        XDeviceInfo deviceInfo = new XDeviceInfo();

        deviceInfo.Init(deviceName);

        return deviceInfo.GetDPI();
    }

    /**
     * Sends information request 4 with the caller's type narrowed to a char as its sub-selector,
     * so type 65 is passed as that char code. Reply handling, null returns and timeouts match
     * getModelName.
     */
    public String getPrinterInformation(int type) {

        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }

        if (isTransaction()) {
            resultCode = 1015L;
            return null;
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddGetInformation(4, (char) type);
        byte[] command = slcsEmul.PopAll();
        if (isBgateMode()) {
            BgateEmul bgateEmul = BgateEmul.getInstance();
            bgateEmul.BufferClear();
            bgateEmul.AddWaitForResponse(deviceId, 0, command, command.length);
            command = bgateEmul.PopAll();
        }

        String data = null;
        printerControl.setDirectRead(true);
        if (0L == printerControl.write(command)) {

            BXLQueue buffer = new BXLQueue();

            long startTime = System.currentTimeMillis();

            do {
                byte[] readBuffer = printerControl.getReadData(1000);

                if (readBuffer != null && readBuffer.length > 0) {
                    buffer.pushBack(readBuffer);
                }

                if (isValidResponse(buffer.getBuffer())) {
                    data = new String(buffer.popAll());
                    LogService.LogD(2, TAG, "Firmware version : " + data);
                    break;
                }

            } while ((System.currentTimeMillis() - startTime) < READ_TIMEOUT);

        }
        printerControl.setDirectRead(false);

        return data;
    }

    /**
     * Returns "" rather than null on every failure. Only the closed-port case sets resultCode
     * (1006); a type outside 0 to 5 returns "" and leaves resultCode unchanged. Unlike the other
     * queries, there is no transaction check and no Bgate wrapping: the text command is written as
     * it is.
     */
    public String getStatisticsData(int type) {
        String data = "";

        if (!isOpen()) {
            resultCode = 1006L;
            return data;
        }

        if ((type < 0) || (type > 5)) {
            return data;
        }

        // type encodes two digits: deviceType is type / 2 and separator is type % 2. Example: type
        // 3 gives deviceType "1" and separator "1", so the command is ^PI3,1,1 followed by CR LF.
        // This local deviceType hides the field of the same name, and its initial "2" and "0" are
        // always replaced, since type is already known to be 0 to 5.
        String deviceType = "2";
        String separator = "0";
        if (type == 0) {
            deviceType = "0";
            separator = "0";
        } else if (type == 1) {
            deviceType = "0";
            separator = "1";
        } else if (type == 2) {
            deviceType = "1";
            separator = "0";
        } else if (type == 3) {
            deviceType = "1";
            separator = "1";
        } else if (type == 4) {
            deviceType = "2";
            separator = "0";
        } else if (type == 5) {
            deviceType = "2";
            separator = "1";
        }

        String command = "^PI3," + deviceType + "," + separator + "\r\n";

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddDirectCommand(command, false);
        byte[] printerData = slcsEmul.PopAll();

        // Read statistics
        printerControl.setDirectRead(true);
        if (0L == printerControl.write(printerData)) {

            BXLQueue buffer = new BXLQueue();

            long startTime = System.currentTimeMillis();

            do {
                byte[] readBuffer = printerControl.getReadData(1000);

                if (readBuffer != null && readBuffer.length > 0) {
                    buffer.pushBack(readBuffer);
                }

                if (isValidResponse(buffer.getBuffer())) {
                    data = new String(buffer.popAll());
                    LogService.LogD(2, TAG, "StatisticsData : " + data);
                    break;
                }

            } while ((System.currentTimeMillis() - startTime) < READ_TIMEOUT);

        }

        printerControl.setDirectRead(false);

        return data;
    }

    /**
     * Builds the inclusive range from GetMinSpeed to GetMaxSpeed for the current model; for
     * example, min 2 and max 5 give [2, 3, 4, 5]. Returns null when either bound is 0, and an
     * empty list when min exceeds max. The raw List holds Integer values through autoboxing.
     */
    public List getSupportedSpeeds() {
        String deviceName = getModelName();
        XDeviceInfo deviceInfo = new XDeviceInfo();
        deviceInfo.Init(deviceName);

        int maxSpeed = deviceInfo.GetMaxSpeed();
        int minSpeed = deviceInfo.GetMinSpeed();

        List mSpeeds = new ArrayList();
        if (maxSpeed != 0 && minSpeed != 0) {
            for (int i = minSpeed; i <= maxSpeed; i++) {
                mSpeeds.add(i);
            }
        } else {
            return null;
        }
        return mSpeeds;
    }

    /**
     * Sends the RFID lock command with no arguments and reads no reply.
     */
    public long lockRFID() {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddLockRFID();
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Opens the slot held in the deviceId field, which the constructor sets to 1; the two-argument
     * overload does the work.
     */
    @Override
    public long openService(Context context) {
        return openService(deviceId, context);
    }

    /**
     * duplicate must be at least 1. It is passed as the second argument of AddPrints, with the
     * first argument fixed at 1; for example, 3 yields AddPrints(1, 3).
     */
    public long printBuffer(int duplicate) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if (duplicate <= 0) {
            return (resultCode = 1004L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddPrints(1, duplicate);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Applies the same page conversion and checks as drawPDFFile, then prints. The print step runs
     * only when drawImage returned 0, so a failed draw returns its own code and nothing is
     * printed; otherwise the result of printBuffer(1) is returned.
     */
    public long printPDFFile(Uri filePath, int x, int y, int dpi, int page, int width, int rotation, int directDraw) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if (filePath == null) {
            return (resultCode = 1004L);
        }
        if (page < 0) {
            return (resultCode = 1004L);
        }
        int drawWidth = (width < 0 || width > 255) ? 128 : width; // default value = 128

        // Convert to bitmap
        int pageCount = getCountPdfPages(filePath);
        if (pageCount == -1) {
            LogService.LogE(2, TAG, "Invalid PDF pages.");
            return (resultCode = 1000L);
        } else if (page >= pageCount) {
            return (resultCode = 1004L);
        }
        Bitmap pdfBitmap = getPdfPage(filePath, page, true);
        if (pdfBitmap == null) {
            return (resultCode = 1000L);
        }

        // The page is drawn with drawImage, then printed once.
        long drawResult = drawImage(pdfBitmap, x, y, dpi, drawWidth, rotation, directDraw);
        if (drawResult != 0L) {
            return drawResult;
        }
        return printBuffer(1);
    }

    /**
     * Passes the caller's bytes unchanged to inputData after rejecting a null or empty array. No
     * command is built here, so the caller alone decides the byte format.
     */
    public long printRawData(byte[] data) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((data == null) || (0 == data.length)) {
            return (resultCode = 1004L);
        }
        return inputData(data);

    }

    /**
     * Sends the builder's buffer-clear command straight through printerControl.write, wrapped for
     * Bgate when needed, and returns the write result without storing it in resultCode.
     * openService calls this before reading the model name and ignores its result.
     */
    public long printerInitialize() {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        if (isTransaction()) {
            return (resultCode = 1015L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddBufferClear();
        byte[] command = slcsEmul.PopAll();

        if (isBgateMode()) {
            BgateEmul bgateEmul = BgateEmul.getInstance();
            bgateEmul.BufferClear();
            bgateEmul.AddWaitForResponse(deviceId, 0, command, command.length);
            command = bgateEmul.PopAll();
        }
        return printerControl.write(command);
    }

    /**
     * enabled and perCutDotLine go into AddCut unchecked; only the open state is tested.
     */
    public long setAutoCutter(boolean enabled, int perCutDotLine) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddCut(enabled, perCutDotLine);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Forwards the back-feed flag and maxDotline without range checks.
     */
    public long setBackFeedOption(boolean enabled, int maxDotline) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetBackFeed(enabled, maxDotline);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Sends the buffer-mode switch as a single command; no reply is read.
     */
    public long setBufferMode(boolean enabled) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetBufferMode(enabled);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Updates the local encoding through setTextEncoding, which maps an index from 0 to 22 to a
     * code-page number. AddCharacterSet, however, receives the caller's original textEncoding and
     * textCodepage. Example: textEncoding 6 becomes 1252 locally, but 6 is what the builder
     * receives.
     */
    public long setCharacterset(int textEncoding, int textCodepage) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        setTextEncoding(textEncoding);
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddCharacterSet(textCodepage, textEncoding);
        return inputData(slcsEmul.PopAll());
    }

    public long setCuttingPosition(int position) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        // Values outside -100 to 100 are replaced with 0 rather than rejected: 150 becomes 0,
        // while -100 stays -100.
        int cuttingPosition = (position < -100 || position > 100) ? 0 : position;

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetTearOffPosition(cuttingPosition);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Only densities from 1 to 20 are accepted; anything else returns 1004 without sending.
     */
    public long setDensity(int print_density) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((print_density < 1) || (print_density > 20)) {
            return (resultCode = 1004L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetDensity(print_density);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * epcStructure is a comma-separated list whose numbers must add up to total. For example,
     * total 96 with "16,32,48" passes, while "16,32" gives 1004. Each piece is converted with
     * BXLHelper.ToInt, and the original string, not the parsed numbers, is what gets sent.
     */
    public long setEPCDataStructure(int total, String epcStructure) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        if (total <= 0) {
            return (resultCode = 1004L);
        }

        if ((epcStructure == null) || (epcStructure.isEmpty())) {
            return (resultCode = 1004L);
        }

        // check the total number of valid bits
        String[] values = epcStructure.split(",");
        int count = 0;
        for (String val : values) {
            count += BXLHelper.ToInt(val);
        }
        if (total != count) {
            return (resultCode = 1004L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetEPCDataStructure(total, epcStructure);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * OpMode is searched for letters: any 'B' gives 0x42, otherwise any 'C' gives 0x43, otherwise
     * the byte is 0x47. Example: "CB" yields 0x42, because the B test runs last. A null OpMode
     * throws NullPointerException from contains. The lengths are not range-checked.
     */
    public long setLength(int lengthCmm, int labelLength, String OpMode, int havestLength) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        byte operationMode = (OpMode.contains("C")) ? (byte) 0x43 : (byte) 0x47;
        operationMode = (OpMode.contains("B")) ? (byte) 0x42 : operationMode;

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetPaperLength(lengthCmm, labelLength, operationMode, havestLength);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * AddSetMargin receives y first and x second, the reverse of this signature.
     */
    public long setMargin(int x, int y) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetMargin(y, x);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * The offset is forwarded unchanged, with no range check.
     */
    public long setOffset(int offset) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetOffset(offset);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Only uppercase 'T' or 'B' is accepted; the check is case-sensitive, and the char is sent as
     * one byte.
     */
    public long setOrientation(char value) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        if ((value != 'T') && (value != 'B')) {
            return (resultCode = 1004L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetOrientation((byte) value);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Only lowercase 'd' or 't' is accepted; uppercase letters give 1004.
     */
    public long setPrintingType(char type) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        if ((type != 'd') && (type != 't')) {
            return (resultCode = 1004L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetPrintingType((byte) type);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * All four passwords must be non-null and non-empty; their length and characters are not
     * checked here.
     */
    public long setRFIDPassword(String accessPassword, String killPassword, String newAccessPassword, String newKillPassword) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        if ((accessPassword == null) || (accessPassword.isEmpty())) {
            return (resultCode = 1004L);
        }
        if ((killPassword == null) || (killPassword.isEmpty())) {
            return (resultCode = 1004L);
        }
        if ((newAccessPassword == null) || (newAccessPassword.isEmpty())) {
            return (resultCode = 1004L);
        }
        if ((newKillPassword == null) || (newKillPassword.isEmpty())) {
            return (resultCode = 1004L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetRFIDPassword(accessPassword, killPassword, newAccessPassword, newKillPassword);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Any non-negative position is accepted; there is no upper bound here.
     */
    public long setRFIDPosition(int rfid_position) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        if (rfid_position < 0) {
            return (resultCode = 1004L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetRFIDPosition(rfid_position);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Sends one of two fixed text commands, RWDy or RWDn, each ended by CR LF, through inputData.
     */
    public long setRewinder(boolean enabled) {
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        String command = (enabled) ? "RWDy\r\n" : "RWDn\r\n";
        slcsEmul.AddDirectCommand(command, false);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * The fixed range of 1 to 6 here is independent of the model range that getSupportedSpeeds
     * reports.
     */
    public long setSpeed(int speed) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((speed < 1) || (speed > 6)) {
            return (resultCode = 1004L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetSpeed(speed);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * widthMm is forwarded without a range check.
     */
    public long setWidth(int widthMm) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetPaperWidth(widthMm);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * epsel must be 0 to 5, wpl 1 to 10, rsbl 1 to 5 and ignorebl 0 to 30. The checks run in that
     * order, and the first failure returns 1004.
     */
    public long setupRFID(int epsel, int wpl, int rsbl, int ignorebl) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }

        if ((epsel < 0) || (epsel > 5)) {
            return (resultCode = 1004L);
        }

        if ((wpl < 1) || (wpl > 10)) {
            return (resultCode = 1004L);
        }

        if ((rsbl < 1) || (rsbl > 5)) {
            return (resultCode = 1004L);
        }

        if ((ignorebl < 0) || (ignorebl > 30)) {
            return (resultCode = 1004L);
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddSetupRFID(epsel, wpl, rsbl, ignorebl);
        return inputData(slcsEmul.PopAll());
    }

    public long writeRFID(int printPosition, int blockOffset, int blockCount, String dataFormat) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((dataFormat == null) || (dataFormat.isEmpty())) {
            return (resultCode = 1004L);
        }

        // printPosition must be one of four byte values: 0x41, 0x48, 0x45 or 0x55. For 0x45 both
        // block checks below are skipped; for the other three, blockOffset must be 4 to 10 and
        // blockCount must be even. Example: 0x41 with offset 4 and count 3 fails on the odd count,
        // while 0x45 with the same values is sent.
        if ((printPosition != 0x41) && (printPosition != 0x48) && (printPosition != 0x45) && (printPosition != 0x55)) {
            return (resultCode = 1004L);
        }
        if (printPosition != 0x45) {
            if ((blockOffset < 4) || (blockOffset > 10)) {
                return (resultCode = 1004L);
            }
        }
        if (printPosition != 0x45) {
            if ((blockCount % 2) != 0) {
                return (resultCode = 1004L);
            }
        }

        SLCSEmul slcsEmul = SLCSEmul.getInstance();
        slcsEmul.BufferClear();
        slcsEmul.AddWriteRFID(printPosition, blockOffset, blockCount, dataFormat);
        return inputData(slcsEmul.PopAll());
    }

    /**
     * Open the Printer Service.
     *
     * @param devId The device id to open.
     * @param context Application's context.
     * @return result code.
     */
    @Override
    public long openService(int devId, Context context) {

        // In Bgate mode, devId must be between 1 and deviceTypeMaxId before anything is opened;
        // outside that mode, any devId goes straight to the parent.
        if (isBgateMode()) {
            if ((devId < 1) || (devId > deviceTypeMaxId)) {
                return (resultCode = 1004L);
            }
        }

        resultCode = super.openService(devId, context);

        // A non-zero result from the parent open is returned at once, which skips the model check.
        if (resultCode != 0L) {
            return resultCode;
        }

        // check compatible device
        this.printerInitialize();
        // The model name, null included, is read back after initialization, kept in devName and
        // handed to isValidDevice with devList.
        devName = getModelName();
        if (!isValidDevice(devName, devList)) {
            LogService.LogE(1, TAG, "Not supported device : " + devName);
            // A model that is not accepted closes the connection immediately and returns 1007; the
            // result of closeService itself is discarded.
            closeService(0);
            resultCode = 1007L;
            return resultCode;
        }

        // On success isPos is cleared and listeners receive status 2001 before the parent's 0 is
        // returned.
        isPos = false;
        eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));

        return resultCode;
    }

    /**
     * Loads the bitmap and always uses MakeLC with the width fixed at 128 and the caller's
     * percent. size goes into the slot the seven-argument form uses for dpi, and enScale goes into
     * the next slot as 1 or 0. Returns 1000 when Load fails or nothing was produced.
     */
    public long drawImage(Bitmap data, int x, int y, int size, int percent, boolean enScale) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if (data == null) {
            return (resultCode = 1004L);
        }

        LabelImage imageProcessor = LabelImage.getInstance();
        if (imageProcessor.Load(data)) {
            imageProcessor.MakeLC(x, y, size, enScale ? 1 : 0, 0, 128, percent);
            if (0 < imageProcessor.BufferSize()) {
                return inputData(imageProcessor.PopAll());
            }
        }
        return (resultCode = 1000L);
    }

    /**
     * File-path counterpart of the six-argument drawImage: Load takes the path, and the same
     * MakeLC arguments follow.
     */
    public long drawImageFile(String path, int x, int y, int size, int percent, boolean enScale) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((path == null) || (path.isEmpty())) {
            return (resultCode = 1004L);
        }

        LabelImage imageProcessor = LabelImage.getInstance();
        if (imageProcessor.Load(path)) {
            imageProcessor.MakeLC(x, y, size, enScale ? 1 : 0, 0, 128, percent);
            if (0 < imageProcessor.BufferSize()) {
                return inputData(imageProcessor.PopAll());
            }
        }
        return (resultCode = 1000L);
    }

    /**
     * Shared drawing path for drawPDFFile and printPDFFile. directDraw selects MakeLD (0), MakeLC
     * (1) or MakeLCL (2), each with percent 50 and the caller's width, and any other value builds
     * nothing. Returns the result of inputData when bytes were produced, otherwise 1000.
     */
    public long drawImage(Bitmap data, int x, int y, int dpi, int width, int rotation, int directDraw) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if (data == null) {
            return (resultCode = 1004L);
        }

        LabelImage imageProcessor = LabelImage.getInstance();
        if (imageProcessor.Load(data)) {

            if (directDraw == 0) {
                imageProcessor.MakeLD(x, y, dpi, rotation, 0, width, 50);
            } else if (directDraw == 1) {
                imageProcessor.MakeLC(x, y, dpi, rotation, 0, width, 50);
            } else if (directDraw == 2) {
                imageProcessor.MakeLCL(x, y, dpi, rotation, 0, width, 50);
            }
            if (0 < imageProcessor.BufferSize()) {
                return inputData(imageProcessor.PopAll());
            }
        }
        return (resultCode = 1000L);
    }

    /**
     * Runs the same sequence as the two-argument overload, with the timeout forwarded to the
     * parent open. The range check, model check and 2001 event are duplicated here, so both
     * overloads must be changed together.
     */
    @Override
    public long openService(int devId, int timeout, Context context) {
        if (isBgateMode()) {
            if ((devId < 1) || (devId > deviceTypeMaxId)) {
                return (resultCode = 1004L);
            }
        }

        resultCode = super.openService(devId, timeout, context);

        if (resultCode != 0L) {
            return resultCode;
        }

        // check compatible device
        this.printerInitialize();
        devName = getModelName();
        if (!isValidDevice(devName, devList)) {
            LogService.LogE(1, TAG, "Not supported device : " + devName);
            closeService(0);
            resultCode = 1007L;
            return resultCode;
        }

        isPos = false;
        eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));

        return resultCode;
    }

    /**
     * Applies the same directDraw selection as the seven-argument drawImage, but loads from a file
     * path; it returns 1000 when Load fails or the buffer is empty.
     */
    public long drawImageFile(String path, int x, int y, int dpi, int width, int rotation, int directDraw) {
        if (!isOpen()) {
            return (resultCode = 1006L);
        }
        if ((path == null) || (path.isEmpty())) {
            return (resultCode = 1004L);
        }

        LabelImage imageProcessor = LabelImage.getInstance();
        if (imageProcessor.Load(path)) {

            if (directDraw == 0) {
                imageProcessor.MakeLD(x, y, dpi, rotation, 0, width, 50);
            } else if (directDraw == 1) {
                imageProcessor.MakeLC(x, y, dpi, rotation, 0, width, 50);
            } else if (directDraw == 2) {
                imageProcessor.MakeLCL(x, y, dpi, rotation, 0, width, 50);
            }
            if (0 < imageProcessor.BufferSize()) {
                return inputData(imageProcessor.PopAll());
            }
        }
        return (resultCode = 1000L);
    }

    /**
     * Chooses the code page for text drawn in a given font letter. The letters 'B', 'G', 'J', 'j',
     * 'K', 'm', 'n' and 'a' to 'f' map to fixed numbers, and every other letter falls back to the
     * textEncoding field, which is 437 unless it has been changed. Matching is case-sensitive, so
     * 'B' yields 950 while 'b' yields 949.
     */
    private int getTextEncoding(char font) {
        switch (font) {
            case 'B':
                return 950;
            case 'G':
                return 936;
            case 'J':
            case 'j':
                return 932;
            case 'K':
                return 949;
            case 'm':
                return 936;
            case 'n':
                return 950;
            case 'a':
            case 'b':
            case 'c':
            case 'd':
            case 'e':
            case 'f':
                return 949;
            default:
                break;
        }
        return textEncoding;
    }

    /**
     * Accepts either an index or a number. Values from 0 to 22 are translated through the table
     * below before the parent call, and anything else reaches super.setTextEncoding unchanged.
     * Example: 6 becomes 1252, while 1252 passed directly is kept, since it lies outside 0 to 22.
     * The parent's result is returned.
     */
    @Override
    public long setTextEncoding(int mode) {

        switch (mode) {
            case 0:
                mode = 437;
                break;
            case 1:
                mode = 850;
                break;
            case 2:
                mode = 852;
                break;
            case 3:
                mode = 860;
                break;
            case 4:
                mode = 863;
                break;
            case 5:
                mode = 865;
                break;
            case 6:
                mode = 1252;
                break;
            case 7:
                mode = 8651252;
                break;
            case 8:
                mode = 857;
                break;
            case 9:
                mode = 737;
                break;
            case 10:
                mode = 1250;
                break;
            case 11:
                mode = 1253;
                break;
            case 12:
                mode = 1254;
                break;
            case 13:
                mode = 855;
                break;
            case 14:
                mode = 862;
                break;
            case 15:
                mode = 866;
                break;
            case 16:
                mode = 1251;
                break;
            case 17:
                mode = 1255;
                break;
            case 18:
                mode = 928;
                break;
            case 19:
                mode = 864;
                break;
            case 20:
                mode = 775;
                break;
            case 21:
                mode = 1257;
                break;
            case 22:
                mode = 858;
                break;
            default:
                // other values are passed through unchanged
                break;
        }
        return super.setTextEncoding(mode);
    }
}
