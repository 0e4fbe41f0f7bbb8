package com.bixolon.mpos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import com.bixolon.commonlib.common.BXLHelper;
import com.bixolon.commonlib.emul.BgateEmul;
import com.bixolon.commonlib.emul.DisplayEmul;
import com.bixolon.commonlib.emul.EscPosEmul;
import com.bixolon.commonlib.emul.barcode.PosBarcode;
import com.bixolon.commonlib.emul.charset.BXLCharacterset;
import com.bixolon.commonlib.emul.image.BCDImage;
import com.bixolon.commonlib.emul.image.PosImage;
import com.bixolon.commonlib.log.LogService;
import com.bixolon.commonlib.queue.BXLQueue;
import com.bixolon.mpos.event.StatusUpdateEvent;
import com.bixolon.mpos.print.EscapeSequenceBuilder;
import com.bixolon.mpos.print.FontAttribute;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class MPosControllerPrinter extends MPosControllerDevices {
    private String TAG;

    private String[] devList;
    private String[] BT_MSO_LIST;
    private boolean isNormal; //정상동작 True, 비정상동작 False
    private boolean isCoverOpen;
    private boolean isPaperEmpty; //종이 없음 True, 있음 False
    private boolean isPaperNearend;
    private boolean isOffline;
    private boolean isCutterError;
    private long batteryStatus;
    private long drawerStatus;
    private long oldDrawerState; //전상태 검사용 drawer 상태
    private long autoStatusBack;
    private boolean isPosPrinter; //POS 프린터 여부
    int MSR_DE_NONE = 0x01;
    int MSR_DE_3DEA_DUKPT = 0x02;
    int MSR_TR_1 = 0x01;
    int MSR_TR_2 = 0x02;
    int MSR_TR_3 = 0x04;
    int MSR_TR_4 = 0x08;
    int MSR_TR_1_2 = MSR_TR_1 | MSR_TR_2;
    int MSR_TR_1_3 = MSR_TR_1 | MSR_TR_3;
    int MSR_TR_1_4 = MSR_TR_1 | MSR_TR_4;
    int MSR_TR_2_3 = MSR_TR_2 | MSR_TR_3;
    int MSR_TR_2_4 = MSR_TR_2 | MSR_TR_4;
    int MSR_TR_3_4 = MSR_TR_3 | MSR_TR_4;
    int MSR_TR_1_2_3 = MSR_TR_1 | MSR_TR_2 | MSR_TR_3;
    int MSR_TR_1_2_4 = MSR_TR_1 | MSR_TR_2 | MSR_TR_4;
    int MSR_TR_1_3_4 = MSR_TR_1 | MSR_TR_3 | MSR_TR_4;
    int MSR_TR_2_3_4 = MSR_TR_2 | MSR_TR_3 | MSR_TR_4;
    int MSR_TR_1_2_3_4 = MSR_TR_1 | MSR_TR_2 | MSR_TR_3 | MSR_TR_4;
    int msrEncrypt;
    boolean transmitSentinels;
    boolean capTransmitSentinels;
    byte[] track1SentinelHeader;
    byte[] track1SentinelTail;
    byte[] track2SentinelHeader;
    byte[] track2SentinelTail;
    byte[] track3SentinelHeader;
    byte[] track3SentinelTail;
    int tracksToRead;

    public MPosControllerPrinter() {
        TAG = MPosControllerPrinter.class.getSimpleName();
        devList = new String[]{"", "", "", "", ""};
        BT_MSO_LIST = new String[]{"", "", "", "", "", "", "", "", ""};
        isNormal = true;

        isCoverOpen = false;
        isPaperEmpty = false;
        isPaperNearend = false;
        isOffline = false;
        isCutterError = false;
        batteryStatus = 0x00;
        drawerStatus = 0x0100;
        oldDrawerState = 0x0100; //전상태 검사용 drawer 상태
        autoStatusBack = 0x00;

        isPosPrinter = true;

        msrEncrypt = 0;

        transmitSentinels = false;
        capTransmitSentinels = false;

        track1SentinelHeader = null;
        track1SentinelTail = null;
        track2SentinelHeader = null;
        track2SentinelTail = null;
        track3SentinelHeader = null;
        track3SentinelTail = null;

        tracksToRead = 0;

        deviceId = 10;
        deviceType = 10;
        deviceTypeMaxId = POSPRINTER_END;

        textEncoding = 437;
        printerControl = null;
        resultCode = 0L;
        interfaceType = 0;
        commandMode = 0;
        transactionMode = 0;
        address = "";
        port = DEFAULT_PORT;
    }

    /*
    - MSR 의 암호화 모드를 확인함.
    - 직접 전송을 하므로 resultCode 를 설정하지 않음.
     */
    private boolean checkEncryptionMode() {
        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(new byte[]{})) {
            printerControl.setDirectRead(false);
            return false;
        }
        long currTime = System.currentTimeMillis();
        do {
            byte[] readdata = printerControl.getReadData(1000);
            if (readdata != null && readdata.length > 0) {
                if (0x01 == readdata[0]) {
                    msrEncrypt = MSR_DE_3DEA_DUKPT;
                    printerControl.setDirectRead(false);
                    return true;
                } else {
                    msrEncrypt = MSR_DE_NONE;
                    printerControl.setDirectRead(false);
                    return true;
                }
            }
        } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);
        printerControl.setDirectRead(false);
        return false;
    }

    /*
    - MSR 이 설정되었는지 확인하고, 회신된 Status 로 tracksToRead 를 설정함.
    - 직접 전송을 하므로 resultCode 를 설정하지 않음.
     */
    private boolean checkMSRSettingValue() {
        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(new byte[]{})) {
            printerControl.setDirectRead(false);
            return false;
        }
        BXLQueue queue = new BXLQueue();
        long currTime = System.currentTimeMillis();
        do {
            byte[] readdata = printerControl.getReadData(1000);
            if (readdata != null && readdata.length > 0) {
                queue.pushBack(readdata);
            }
            if (queue.size() > 2) {
                break;
            }
        } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);

        if (queue.size() <= 2) {
            printerControl.setDirectRead(false);
            return false;
        }
        byte[] msrArray = queue.popAll();
        switch (msrArray[2]) {
            // tracksToRead 변수는 Status 를 저장함.
            case 0x42:
                tracksToRead = MSR_TR_1;
                break;
            case 0x43:
                tracksToRead = MSR_TR_2;
                break;
            case 0x44:
                tracksToRead = MSR_TR_3;
                break;
            case 0x45:
                tracksToRead = MSR_TR_1_2;
                break;
            case 0x46:
                tracksToRead = MSR_TR_2_3;
                break;
            case 0x47:
                tracksToRead = MSR_TR_1_2_3;
                break;
        }
        printerControl.setDirectRead(false);
        return true;
    }

    /*
    - Track 을 읽을 때 Sentinel (시작구분자와 끝 구분자) 이 함께 전송되었는지 확인
    - 직접 전송을 하므로 resultCode 를 설정하지 않음.
    - 회신된 buffer 를 토대로 Track Sentinel 을 설정함.
     */
    private boolean checkSentinelOption() {
        byte[] byMSRQuery = {};
        printerControl.setDirectRead(true);
        if (msrEncrypt == MSR_DE_3DEA_DUKPT) {
            if (0L != this.printerControl.write(byMSRQuery)) {
                printerControl.setDirectRead(false);
                return false;
            }

            BXLQueue queue = new BXLQueue();
            long currTime = System.currentTimeMillis();
            do {
                byte[] readdata = printerControl.getReadData(1000);
                if (readdata != null && readdata.length > 0) {
                    queue.pushBack(readdata);
                }
                if (queue.size() > 10) {
                    break;
                }
            } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);

            if (queue.size() <= 10) {
                printerControl.setDirectRead(false);
                return false;
            }
            byte[] zeStatusArray = queue.popAll();
            boolean sentinelEnable;
            sentinelEnable = !(0x30 == zeStatusArray[3] && 0x30 == zeStatusArray[4]);
            transmitSentinels = sentinelEnable;
            if (0x30 == zeStatusArray[3] && 0x31 == zeStatusArray[4]) {
                capTransmitSentinels = false;
            } else if (0x31 == zeStatusArray[3] && 0x30 == zeStatusArray[4]) {
                capTransmitSentinels = true;
                getDynamicSentinelValue(1);
                getDynamicSentinelValue(2);
                getDynamicSentinelValue(3);
            }
            printerControl.setDirectRead(false);
            return true;
        } else {
            transmitSentinels = true;
            capTransmitSentinels = true;
            printerControl.setDirectRead(false);
            return true;
        }
    }

    /*
    - 현재 연결기가 Bluetooth MSO 를 사용 가능한 연결기인지 확인
     */
    private boolean getBluetoothMso() {
        if (!isOpen()) {
            resultCode = 1006L;
            return false;
        }
        if (isTransaction()) {
            resultCode = 1015L;
            return false;
        }
        if (isPageMode()) {
            resultCode = 1014L;
            return false;
        }

        boolean isSupported = false;
        byte[] byteArray = {};
        // bgate mode
        if (isBgateMode()) {
            BgateEmul cmdGate = BgateEmul.getInstance();
            cmdGate.BufferClear();
            cmdGate.AddWaitForResponse(deviceId, 0, byteArray, 7);
            byteArray = cmdGate.PopAll();
        }

        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(byteArray)) {
            printerControl.setDirectRead(false);
            return false;
        }
        BXLQueue queue = new BXLQueue();
        long currTime = System.currentTimeMillis();
        do {
            byte[] readdata = printerControl.getReadData(1000);
            if (readdata != null && readdata.length > 0) {
                queue.pushBack(readdata);
            }
            if (queue.size() == 11) {
                break;
            }
        } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);

        if (queue.size() != 11) {
            printerControl.setDirectRead(false);
            return false;
        }
        byte[] zeStatusArray = queue.popAll();
        byte checkByte = zeStatusArray[7];
        isSupported = (checkByte & 0x000000FF) == 0x00000030;
        LogService.LogD(2, TAG, isSupported + "");
        printerControl.setDirectRead(false);
        return isSupported;
    }

    /*
    - 트랙별 Sentinel 헤더와 테일 값을 읽어 저장함.
    - 직접 전송을 하므로 resultCode 를 설정하지 않음.
     */
    private void getDynamicSentinelValue(int trackNo) {
        byte[] byMSRQueryCap = {};
        byMSRQueryCap[6] = (byte) (trackNo + 0x30);
        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(byMSRQueryCap)) {
            printerControl.setDirectRead(false);
            return;
        }
        BXLQueue queue = new BXLQueue();
        long currTime = System.currentTimeMillis();
        do {
            byte[] readdata = printerControl.getReadData(1000);
            if (readdata != null && readdata.length > 0) {
                queue.pushBack(readdata);
            }
            if (queue.size() > 10) {
                break;
            }
        } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);

        if (queue.size() <= 10) {
            printerControl.setDirectRead(false);
            return;
        }
        byte[] zeStatusArray = queue.popAll();
        if (0x37 == zeStatusArray[0] && ((byte) 0x81) == zeStatusArray[1]) {
            if (byMSRQueryCap[6] == zeStatusArray[2]) {
                byte[] byValue = null;
                byte[] byTail = null;
                int startIdx, endIdx, lengthStartValue, lengthEndValue;
                startIdx = 0x03;
                endIdx = zeStatusArray.length - 1;
                // 0x1F 구분자를 기준으로 헤더와 테일을 나눔
                for (int i = startIdx; i < endIdx; i++) {
                    if (zeStatusArray[i] != 0x1F) {
                        continue;
                    } else {
                        lengthStartValue = (i - startIdx);
                        lengthEndValue = (zeStatusArray.length - lengthStartValue - 5);
                        byValue = BXLHelper.Copy(zeStatusArray, zeStatusArray.length, 3, lengthStartValue);
                        byTail = BXLHelper.Copy(zeStatusArray, zeStatusArray.length, lengthStartValue + 4, lengthEndValue);
                        break;
                    }
                }
                switch (trackNo) {
                    case 1:
                        track1SentinelHeader = byValue;
                        track1SentinelTail = byTail;
                        break;
                    case 2:
                        track2SentinelHeader = byValue;
                        track2SentinelTail = byTail;
                        break;
                    case 3:
                        track3SentinelHeader = byValue;
                        track3SentinelTail = byTail;
                        break;
                }
            }
        }
        printerControl.setDirectRead(false);
    }

    /*
    - FontAttribute 로부터 텍스트 출력 옵션 커맨드를 생성함.
     */
    private byte[] getTextOption(FontAttribute oFont) {
        if (oFont == null) {
            return null;
        }

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();
        cmdEscPos.BufferClear();

// 폰트설정
        cmdEscPos.AddESCM_FontSelect((byte) oFont.getFontType());

// Font Size
        cmdEscPos.AddGSExMark_Size((byte) oFont.getFontSize());

// Font EMPHASIZED
        int iTmpFlag = 0x00;
        if (oFont.isBold()) {
            iTmpFlag = 0x01;
        }
        cmdEscPos.AddESCE_Emphasized((byte) iTmpFlag);

// Font UNDERLINE THICK
        cmdEscPos.AddESCDash_UnderLinethick((byte) oFont.getUnderline());


// Font REVERSE PRINT
        iTmpFlag = 0x00;
        if (oFont.isReverse()) {
            iTmpFlag = 0x01;
        }
        cmdEscPos.AddGSB_Reverse((byte) iTmpFlag);

        if (oFont.getAlignment() != -1) {
// Font ALIGNMENT
            iTmpFlag = oFont.getAlignment();
            cmdEscPos.AddESCa_Alignment((byte) iTmpFlag);
        }

        return cmdEscPos.PopAll();
    }

    /**
     * 응답 데이터가 올바른 형식인지 검증합니다. (첫 바이트 0x5F, 마지막 바이트 0x00)
     *
     * @param value
     *            {@link byte[]}
     * @return {@link boolean}
     */
    private boolean isValidResponse(byte[] value) {
        boolean result = true;
        if (value != null) {
            result = value.length > 2;
        } else {
            result = false;
        }

// 첫번째와 마지막 값체크
        if (result) {
            if (value[0] != 0x5F) {
                result = false;
            } else {
                if (value[value.length - 1] != 0x00) {
                    result = false;
                }
            }
        }
        return result;
    }

    /*
     * 상태 응답 4바이트를 해석해 상태 플래그를 갱신합니다.
     */
    private long statusProcess(byte[] responseMsg) {
        isCoverOpen = (responseMsg[1] & 4) > 0;

        isCutterError = (responseMsg[2] & 8) > 0;

        isPaperEmpty = (responseMsg[3] & 96) > 0;
        isPaperNearend = (responseMsg[3] & 12) > 0;

        batteryStatus = ((responseMsg[1] & 1) > 0) ? 0x00000040 : 0x00000010;

        //DrawerKickOut
        drawerStatus = ((responseMsg[0] & 4) > 0) ? 0x00000100L : 0x00000080L;

        if ((responseMsg[1] & 8) != 8) {
            isOffline = (responseMsg[0] & 8) > 0;
        }
        return 0L;
    }

    /*
    - 상태변화 자동전송 Option 을 설정함.
     */
    public long asbEnable(boolean b) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddGSa_AutoStatusBack(b);

        printerControl.setAsbMode(b, deviceId);

        return inputData(cmdEscPos.PopAll());
    }

    /*
    - Emulation : ESC/POS
    - 배터리의 상태를 return 함.
     */
    public long checkBattStatus() {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (isTransaction()) {
            resultCode = 1015L;
            return 1015L;
        }
        if (isPageMode()) {
            resultCode = 1014L;
            return 1014L;
        }

        batteryStatus = 0L;

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddGSI_Information((byte) 0x62);

        byte[] byteArray = cmdEscPos.PopAll();

// bgate mode
        if (isBgateMode()) {
            BgateEmul cmdGate = BgateEmul.getInstance();
            cmdGate.BufferClear();
            cmdGate.AddWaitForResponse(deviceId, 0, byteArray, byteArray.length);
            byteArray = cmdGate.PopAll();
        }

        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(byteArray)) {
            printerControl.setDirectRead(false);
            return batteryStatus;
        }
        BXLQueue queue = new BXLQueue();
        long currTime = System.currentTimeMillis();
        do {
            byte[] readdata = printerControl.getReadData(1000);
            if (readdata != null && readdata.length > 0) {
                queue.pushBack(readdata);
            }
            if (queue.size() == 4) {
                break;
            }
        } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);

        if (queue.size() != 4) {
            printerControl.setDirectRead(false);
            return batteryStatus;
        }
        byte[] byResultValue = queue.popAll();
        byte bCheckByte = byResultValue[2];
        if (bCheckByte == 0x30) {
            batteryStatus = 0x00L;
        }
        if (bCheckByte == 0x31) {
            batteryStatus = 0x10L;
        }
        if (bCheckByte == 0x32) {
            batteryStatus = 0x20L;
        }
        if (bCheckByte == 0x33) {
            batteryStatus = 0x40L;
        }
        LogService.LogD(2, TAG, "BatteryStatus : " + bCheckByte);
        printerControl.setDirectRead(false);
        return batteryStatus;
    }

    /*
    - Emulation : ESC/POS
    - 프린터의 상태를 확인하여 Return 하고 상태 이벤트를 전달함.
     */
    public long checkPrinterStatus() {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (isTransaction()) {
            resultCode = 1015L;
            return 1015L;
        }
        if (isPageMode()) {
            resultCode = 1014L;
            return 1014L;
        }

        resultCode = 1000L;

        byte[] byteArray = {};

// bgate mode
        if (isBgateMode()) {
            BgateEmul cmdGate = BgateEmul.getInstance();
            cmdGate.BufferClear();
            cmdGate.AddWaitForResponse(deviceId, 0, byteArray, 12);
            byteArray = cmdGate.PopAll();
        }

        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(byteArray)) {
            printerControl.setDirectRead(false);
            return resultCode;
        }
        BXLQueue queue = new BXLQueue();
        long currTime = System.currentTimeMillis();
        do {
            byte[] readdata = printerControl.getReadData(1000);
            if (readdata != null && readdata.length > 0) {
                queue.pushBack(readdata);
            }
            if (queue.size() == 4) {
                break;
            }
        } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);

        if (queue.size() != 4) {
            printerControl.setDirectRead(false);
            return resultCode;
        }
        statusProcess(queue.popAll());
        resultCode = 0L;
        if (isCoverOpen) {
            resultCode = 1L;
        } else if (isPaperEmpty) {
            resultCode = 2L;
        } else if (isOffline || isCutterError) {
            resultCode = 8L;
        } else if (isPaperNearend) {
            resultCode = 4L;
        } else if (batteryStatus == 0x40) {
            resultCode = 64L;
        } else {
            resultCode = 0L;
        }

        eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, (int) resultCode));
// drawer open
        if (resultCode == 0L && oldDrawerState != drawerStatus) {
            eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, (int) drawerStatus));
        }
        oldDrawerState = drawerStatus;

        printerControl.setDirectRead(false);
        return resultCode;
    }

    /**
     * Flash Memory 에 저장된 이미지를 화면에서 지웁니다.
     *
     * @param imgNo    The image number (1~5)
     * @return {@link int} via resultCode
     */
    public long clearImage(int imgNo) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (imgNo < 1 || imgNo > 5) {
            resultCode = 1004L;
            return 1004L;
        }

        DisplayEmul cmdEscPos = DisplayEmul.getInstance();

// clear image
        cmdEscPos.BufferClear();
        cmdEscPos.AddESCI_ImageClear(imgNo);

        return inputData(cmdEscPos.PopAll());
    }

    /**
     * 프린터의 수신 버퍼 내에 존재하는 정보를 Flush 합니다.
     *
     * @return {@link int} 응답 상태 바이트, 실패 시 -1
     */
    public int clearPrintBuffer() {
        if (!isOpen()) {
            resultCode = 1006L;
            return -1;

        }
        if (isTransaction()) {
            resultCode = 1015L;
            return -1;

        }
        if (isPageMode()) {
            resultCode = 1014L;
            return -1;

        }
        resultCode = 1000L;

        byte[] byteArray = {};
// bgate mode
        if (isBgateMode()) {
            BgateEmul cmdGate = BgateEmul.getInstance();
            cmdGate.BufferClear();
            cmdGate.AddWaitForResponse(deviceId, 0, byteArray, 4);
            byteArray = cmdGate.PopAll();
        }

        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(byteArray)) {
            printerControl.setDirectRead(false);
            return -1;
        }

// 0x31 : 버퍼 삭제 성공
        byte[] readdata = printerControl.getReadData(READ_TIMEOUT);
        byte byResultValue = -1;
        if (readdata != null && readdata.length >= 4) {
            byResultValue = readdata[2];
            resultCode = (byResultValue == 0x31) ? 0L : 1000L;
        }
        printerControl.setDirectRead(false);

        return byResultValue;
    }

    /**
     * 디스플레이 화면의 내용을 Clear합니다.
     *
     * @return {@link int} via resultCode
     */
    public long clearScreen() {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        DisplayEmul cmdEscPos = DisplayEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddFF_ClearScreen();

        return inputData(cmdEscPos.PopAll());
    }

    /*
    연결 통로를 닫습니다.
    @param interfaceType {@link int} The interface type.
    @return {@link long} resultCode
     */
    @Override
    public long closeService(int interfaceType) {
        String modelName = getModelName();
        if (modelName == null) {
            super.closeService(interfaceType);
            resultCode = 1007L;
            return 1007L;
        }
        resultCode = super.closeService(interfaceType);
        return resultCode;
    }

    /**
     * 프린터의 용지를 절단합니다.
     *
     * @param cutType    0: full, 65: full + feed, 1: partial, 그 외(2~66): partial + feed
     * @return {@link int} via resultCode
     */
    public long cutPaper(int cutType) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (!this.isPosPrinter) {
            resultCode = 1003L;
            return 1003L;
        }
        if (cutType < 0 || cutType > 66) {
            resultCode = 1004L;
            return 1004L;
        }

        setSecurityCode(true, devName);

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
        if (cutType == 0) {
            cmdEscPos.AddGSV_Cutting(); //Full
        } else if (cutType == 65) {
            cmdEscPos.AddGSV_FeedCutting((byte) 0x00); //full + feed
        } else if (cutType == 1) {
            cmdEscPos.AddBSV_Cutting((byte) 0x00); //partial
        } else {
            cmdEscPos.AddBSV_FeedCutting((byte) 0x41, (byte) 0x00); //partial + feed
        }

        return inputData(cmdEscPos.PopAll());
    }

    /**
     * Flash Memory 에 저장된 이미지를 화면에 출력합니다.
     *
     * @param imgNo    {@link int} The image number (1~5)
     * @param x        {@link int} The position x to display the image. <br>
     * 0~240 : SPP-R2000  <br>
     * 0~160 : SPP-R3000
     *
     * @param y        {@link int} The position y to display the image. <br>
     * 0~64 : SPP-R2000 <br>
     * 0~32 : SPP-R3000
     *
     * @return {@link int} via resultCode
     */
    public long displayImage(int imgNo, int x, int y) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (imgNo < 1 || imgNo > 5) {
            resultCode = 1004L;
            return 1004L;
        }

        if (this.devName.contains("2000")) {
            if (x < 0 || x > 240) {
                resultCode = 1004L;
                return 1004L;
            }
        } else if (this.devName.contains("3000")) {
            if (x < 0 || x > 160) {
                resultCode = 1004L;
                return 1004L;
            }
        }

        if (this.devName.contains("2000")) {
            if (y < 0 || y > 64) {
                resultCode = 1004L;
                return 1004L;
            }
        } else if (this.devName.contains("3000")) {
            if (y < 0 || y > 32) {
                resultCode = 1004L;
                return 1004L;
            }
        }

        DisplayEmul cmdEscPos = DisplayEmul.getInstance();

// display image
        cmdEscPos.BufferClear();
        cmdEscPos.AddESCI_ImageDisplay(imgNo, x, y);

        return inputData(cmdEscPos.PopAll());
    }

    /**
     * 문자열을 화면에 출력합니다.
     *
     * @param str      {@link String} The text string.
     * @param pageCode {@link int} The code page.
     * @param intl     {@link int} international character set
     * @param y        {@link int} The line to display the text (1~4)
     *
     * @return {@link int} via resultCode
     */
    public long displayString(String str, int pageCode, int intl, int y) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (y < 1 || y > 4) {
            resultCode = 1004L;
            return 1004L;
        }

        DisplayEmul cmdEscPos = DisplayEmul.getInstance();

// display string
        cmdEscPos.BufferClear();
// cursor setting
// position X always 1
        cmdEscPos.AddUSDollar_MoveCursorPos((byte) 0x01, (byte) y);

        cmdEscPos.AddESCR_InternationalCharSet((byte) intl);

        byte[] byteValue = BXLCharacterset.GetEncodingText(str, str.length(), pageCode, (byte) 63);
        if (byteValue != null && byteValue.length > 0) {
            cmdEscPos.PushBack(byteValue, byteValue.length);
        }

        return inputData(cmdEscPos.PopAll());
    }

    /*
    SCR 프린터와 데이터를 주고받습니다.
    @param txData {@link byte[]} 전송할 데이터
    @param rxData {@link byte[]} 수신 데이터를 저장할 버퍼
    @return {@link int} 0 성공, 1000 실패
     */
    public int exchangeSCRData(byte[] txData, byte[] rxData) {
        byte[] sendTxData;

        sendTxData = new byte[]{0x1F, 0x53, 0x15, (byte) txData.length};
        ByteArrayOutputStream byteArrayOutputStream;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(sendTxData);
            byteArrayOutputStream.write(txData);
            sendTxData = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            return 1000;
        }
        int returnStatus = 0;
        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(sendTxData)) {
            printerControl.setDirectRead(false);
            return 1000; //miscellaneous error
        }
        long currTime = System.currentTimeMillis();
        returnStatus = 1000; //miscellaneous error
        do {
            byte[] readdata = printerControl.getReadData(1000);
            if (readdata != null && readdata.length > 0) {
                int dataLength = readdata.length > 2 ? readdata[2] - 1 : 0;
                for (int i = 0; i < dataLength && i + 4 < readdata.length && i < rxData.length; i++) {
                    rxData[i] = readdata[i + 4];
                }
                returnStatus = 0x00; //정상적으로 자료를 회신 받았음.
                break;
            }
        } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);
        printerControl.setDirectRead(false);

        return returnStatus;
    }

    /**
     * 프린터의 현재 설정된 Code Page 값을 전송합니다.
     *
     * @return {@link String} via resultCode
     */
    public String getCodePage() {
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        if (isTransaction()) {
            resultCode = 1015L;
            return null;
        }
        if (isPageMode()) {
            resultCode = 1014L;
            return null;
        }
        String retValue = null;

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddGSI_Information((byte) 0x45);

        byte[] byteArray = cmdEscPos.PopAll();

// bgate mode
        if (isBgateMode()) {
            BgateEmul cmdGate = BgateEmul.getInstance();
            cmdGate.BufferClear();
            cmdGate.AddWaitForResponse(deviceId, 0, byteArray, byteArray.length);
            byteArray = cmdGate.PopAll();
        }

        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(byteArray)) {
            printerControl.setDirectRead(false);
            return null;
        }

        byte[] readdata = printerControl.getReadData(READ_TIMEOUT);

        if (isValidResponse(readdata)) {
            byte[] byteValue = BXLHelper.Copy(readdata, readdata.length, 1, readdata.length - 2);
            retValue = new String(byteValue);
            LogService.LogD(2, TAG, "CodePage : " + retValue);
        }

        printerControl.setDirectRead(false);

        return retValue;
    }

    /**
     * 프린터의 Firmware 버전을 확인합니다.
     *
     * @return {@link String} via resultCode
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
        if (isPageMode()) {
            resultCode = 1014L;
            return null;
        }

        String retValue = null;

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddGSI_Information((byte) 0x41);

        byte[] byteArray = cmdEscPos.PopAll();

// bgate mode
        if (isBgateMode()) {
            BgateEmul cmdGate = BgateEmul.getInstance();
            cmdGate.BufferClear();
            cmdGate.AddWaitForResponse(deviceId, 0, byteArray, byteArray.length);
            byteArray = cmdGate.PopAll();
        }

        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(byteArray)) {
            printerControl.setDirectRead(false);
            return null;
        }

        byte[] readdata = printerControl.getReadData(READ_TIMEOUT);
        if (isValidResponse(readdata)) {
            byte[] byteValue = BXLHelper.Copy(readdata, readdata.length, 1, readdata.length - 2);
            retValue = new String(byteValue);
            LogService.LogD(2, TAG, "Firmware version : " + retValue);
        }
        printerControl.setDirectRead(false);
        return retValue;
    }

    /**
     * 프린터 제조사명을 전송합니다.
     *
     * @return {@link String} via resultCode
     */
    public String getManufacturer() {
        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }
        if (isTransaction()) {
            resultCode = 1015L;
            return null;
        }
        if (isPageMode()) {
            resultCode = 1014L;
            return null;
        }
        String retValue = null;

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddGSI_Information((byte) 0x42);

        byte[] byteArray = cmdEscPos.PopAll();

// bgate mode
        if (isBgateMode()) {
            BgateEmul cmdGate = BgateEmul.getInstance();
            cmdGate.BufferClear();
            cmdGate.AddWaitForResponse(deviceId, 0, byteArray, byteArray.length);
            byteArray = cmdGate.PopAll();
        }

        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(byteArray)) {
            printerControl.setDirectRead(false);
            return null;
        }

        byte[] readdata = printerControl.getReadData(READ_TIMEOUT);
        if (isValidResponse(readdata)) {
            byte[] byteValue = BXLHelper.Copy(readdata, readdata.length, 1, readdata.length - 2);
            retValue = new String(byteValue);
            LogService.LogD(2, TAG, "Manufacturer : " + retValue);
        }
        printerControl.setDirectRead(false);

        return retValue;
    }

    /**
     * 모델명을 전송합니다.
     *
     * @return {@link String} via resultCode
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
        if (isPageMode()) {
            resultCode = 1014L;
            return null;
        }

        String retValue = null;

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddGSI_Information((byte) 0x43);

        byte[] byteArray = cmdEscPos.PopAll();

// bgate mode
        if (isBgateMode()) {
            BgateEmul cmdGate = BgateEmul.getInstance();
            cmdGate.BufferClear();
            cmdGate.AddWaitForResponse(deviceId, 0, byteArray, byteArray.length);
            byteArray = cmdGate.PopAll();
        }

        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(byteArray)) {
            printerControl.setDirectRead(false);
            return null;
        }

        byte[] readdata = printerControl.getReadData(READ_TIMEOUT);

        if (isValidResponse(readdata)) {
            byte[] byteValue = BXLHelper.Copy(readdata, readdata.length, 1, readdata.length - 2);
            retValue = new String(byteValue);
            LogService.LogD(2, TAG, "Device name : " + retValue);
        }
        printerControl.setDirectRead(false);

        return retValue;
    }

    /**
     * 프린터의 Print Buffer 의 Free Size 값을 전송합니다.
     *
     * @return {@link int} 버퍼 크기, 실패 시 -1
     */
    public int getPrintBufferSize() {
        if (!isOpen()) {
            resultCode = 1006L;
            return -1;
        }
        if (isTransaction()) {
            resultCode = 1015L;
            return -1;
        }
        if (isPageMode()) {
            resultCode = 1014L;
            return -1;
        }
        resultCode = 1000L;

        int intResultValue = -1;

        byte[] byteArray = {};

// bgate mode
        if (isBgateMode()) {
            BgateEmul cmdGate = BgateEmul.getInstance();
            cmdGate.BufferClear();
            cmdGate.AddWaitForResponse(deviceId, 0, byteArray, 4);
            byteArray = cmdGate.PopAll();
        }

        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(byteArray)) {
            printerControl.setDirectRead(false);
            return intResultValue;
        }

// 응답의 2~7 번째 바이트가 십진수 ASCII 숫자
        byte[] readdata = printerControl.getReadData(READ_TIMEOUT);
        if (readdata != null && readdata.length >= 9) {
            intResultValue = (int) ((readdata[2] - 0x30) * 100000 + (readdata[3] - 0x30) * 10000 +
                    (readdata[4] - 0x30) * 1000 + (readdata[5] - 0x30) * 100 +
                    (readdata[6] - 0x30) * 10 + (readdata[7] - 0x30));
            resultCode = 0L;

        }
        printerControl.setDirectRead(false);

        return intResultValue;
    }

    /*
    IC 카드의 상태 정보를 수신합니다.
    @param readData {@link byte[]} 수신 데이터를 저장할 버퍼
    @return {@link int} 0 성공, 1000 실패
     */
    public int getSCRCardStatus(byte[] readData) {
        byte[] sendData;
        sendData = new byte[]{};
        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(sendData)) {
            printerControl.setDirectRead(false);
            return 1000; //miscellaneous error
        }
        BXLQueue queue = new BXLQueue();
        long currTime = System.currentTimeMillis();
        int returnStatus = 1000;
        do {
            byte[] byData = printerControl.getReadData(1000);
            if (byData != null && byData.length > 0) {
                queue.pushBack(byData);
            }
            if (queue.size() > 2) {
                byte[] msrStatus = queue.popAll();
                for (int i = 0; i < msrStatus[2] - 1 && i + 4 < msrStatus.length && i < readData.length; i++) {
                    readData[i] = msrStatus[i + 4];
                }

                returnStatus = 0x00; //정상적으로 자료를 회신 받았음.
                break;
            }
        } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);
        printerControl.setDirectRead(false);
        return returnStatus;
    }

    /**
     * 프린터의 인쇄통계 정보를 전송합니다.
     *
     * @param status    조회 항목 (0, 2, 4)
     *
     * @return {@link String} 조회 결과
     */
    public String getStatisticsData(int status) {
        if (!isOpen()) {
            return "";
        }
        if (status != 0 && status != 2 && status != 4) {
            return "";
        }

        byte[] byMSR2Status =
                {};
        byte[] byMSR3Status =
                {};
        byte[] byMSR4Status =
                {};
        byte[] byMSRQuery = null;

        switch (status) {
            case 0:
                byMSRQuery = byMSR2Status;
                break;
            case 2:
                byMSRQuery = byMSR3Status;
                break;
            case 4:
                byMSRQuery = byMSR4Status;
                break;
        }

        String returnString = "";
        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(byMSRQuery)) {
            printerControl.setDirectRead(false);
            return "";
        }
        BXLQueue queue = new BXLQueue();
        long currTime = System.currentTimeMillis();
        do {
            byte[] readdata = printerControl.getReadData(1000);
            if (readdata != null && readdata.length > 0) {
                queue.pushBack(readdata);
                byte[] byResultValue = queue.popAll();
                returnString = new String(byResultValue);
                break;
            }
        } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);
        printerControl.setDirectRead(false);

        return returnString;
    }

    /**
     * 프린터를 feed 시킵니다.
     *
     * @param line    the number of feed lines (1~255)
     * @return {@link int} via resultCode
     */
    public long lineFeed(int line) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;

        }
        if (line <= 0 || line > 255) {
            resultCode = 1004L;
            return 1004L;

        }
        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddESCd_LineFeed(line);

        return inputData(cmdEscPos.PopAll());
    }

    /*
    MSR 사용 준비를 위해 암호화 모드, Sentinel 옵션, MSR 설정값을 확인합니다.
    @return {@link int} 성공: 0, 설정 실패: 1003, 예외: 1000
     */
    public int msrReady() {
        try {
            if (!checkEncryptionMode()) {
                return 1003; //설정실패
            }
            if (!checkSentinelOption()) {
                return 1003; //설정실패
            }

            if (!checkMSRSettingValue()) {
                return 1003; //설정실패
            }
        } catch (Exception e) {
            return 1000; //miscellaneous error
        }

        return 0; //설정성공
    }

    /**
     * 프린터에 연결된 Drawer를 개방합니다. (Kick Out)
     *
     * @param pin      drawer pin number, valid value: 0, 1
     * @param onTime   drawer On time (0~255)
     * @param offTime  drawer Off time (0~255)
     * @return {@link int} via resultCode
     */
    public long openDrawer(int pin, int onTime, int offTime) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (pin != 0 && pin != 1) {
            resultCode = 1004L;
            return 1004L;
        }
        if (onTime < 0 || onTime > 255) {
            resultCode = 1004L;
            return 1004L;
        }
        if (offTime < 0 || offTime > 255) {
            resultCode = 1004L;
            return 1004L;
        }

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddESCp_GeneratePulse(pin, onTime, offTime);

        return inputData(cmdEscPos.PopAll());
    }

    /**
     * 현재 deviceId 로 프린터와 연결 통로를 엽니다.
     *
     * @param context    Application's context
     * @return {@link int} via resultCode
     */
    @Override
    public long openService(Context context) {
        return openService(deviceId, context);
    }

    /*
    SCR 프린터에 장착된 IC 카드의 전원을 차단합니다.
    @return {@link int} 0 성공, 1000 실패
     */
    public int powerDownSCR() {
        byte[] sendData;
        sendData = new byte[]{};
        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(sendData)) {
            printerControl.setDirectRead(false);
            return 1000; //miscellaneous error
        }
        int returnStatus = 0x00;
        long currTime = System.currentTimeMillis();
        returnStatus = 1000; //miscellaneous error
        do {
            byte[] readdata = printerControl.getReadData(1000);
            if (readdata != null && readdata.length > 0) {
                returnStatus = 0x00; //정상적으로 자료를 회신 받았음.
                break;
            }
        } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);
        printerControl.setDirectRead(false);
        return returnStatus;
    }

    /*
    SCR 프린터에 장착된 IC 카드에 전원을 공급합니다.
    @param readData {@link byte[]} 응답 데이터를 저장할 버퍼
    @return {@link int} 0 성공, 1000 실패
     */
    public int powerUpSCR(byte[] readData) {
        byte[] sendData;
        sendData = new byte[]{};
        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(sendData)) {
            printerControl.setDirectRead(false);
            return 1000; //miscellaneous error
        }
        BXLQueue queue = new BXLQueue();
        long currTime = System.currentTimeMillis();
        int returnStatus = 1000; //miscellaneous error
        do {
            byte[] byData = printerControl.getReadData(1000);
            if (byData != null && byData.length > 0) {
                queue.pushBack(byData);
            }
            if (queue.size() > 3) {
                byte[] msrStatus = queue.popAll();
                for (int i = 0; i < msrStatus[2] && i + 3 < msrStatus.length && i < readData.length; i++) {
                    readData[i] = msrStatus[i + 3];
                }
                returnStatus = 0x00; //정상적으로 자료를 회신 받았음.
                break;
            }
        } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);
        printerControl.setDirectRead(false);

        return returnStatus;
    }

    /**
     * 1D Barcode 를 출력합니다.
     *
     * @param value    1D 바코드에 출력할 데이터
     * @param barType  1D 바코드 타입
     * BCS_UPCA               101       UPC-A
     * BCS_UPCE               102       UPC-E
     * BCS_EAN13              103       Jan13(EAN)
     * BCS_EAN8               104       Jan8(EAN)
     * BCS_CODE39             106       CODE39
     * BCS_ITF                107       ITF
     * BCS_CODABAR            108       Codabar(NW-7)
     * BCS_CODE93             109       CODE93
     * BCS_CODE128            110       Code128
     * BCS_GS1128             111       GS1-128
     * BCS_GS1DATABARR        112       GS1 Databar Omni-directional
     *
     * @param width the width to print barcode
     * @param height the height to print barcode
     * @param align the position to print barcode (0~2)
     * @param hri   the position to print hri text (0~3)
     *
     * @return {@link int} via resultCode
     */
    public long print1dBarcode(String value, int barType, int width, int height, int align, int hri) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (value == null || value.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }

        if (align < 0 || align > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        if (hri < 0 || hri > 3) {
            resultCode = 1004L;
            return 1004L;
        }

        int CMDBCS = 0;
        switch (barType) {
            case 101:
                CMDBCS = 'A';
                break;
            case 102:
                CMDBCS = 'B';
                break;
            case 103:
                CMDBCS = 'D';
                break;
            case 104:
                CMDBCS = 'C';
                break;
            case 106:
                CMDBCS = 'F';
                break;
            case 107:
                CMDBCS = 'G';
                break;
            case 108:
                CMDBCS = 'E';
                break;
            case 109:
                CMDBCS = 'H';
                break;
            case 110:
                CMDBCS = 'I';
                break;
            case 111:
                CMDBCS = 'J';
                break;
            case 112:
                CMDBCS = 'K';
                break;
            default:
                resultCode = 1004L;
                return 1004L;
        }

        PosBarcode cmdBarcode = PosBarcode.getInstance();

// print barcode
        cmdBarcode.BufferClear();

// barcode alignment
        cmdBarcode.AddBarAlignment((byte) align);

        if (!cmdBarcode.Add1DBarcode(CMDBCS, value, width, height, hri, 0)) {
            resultCode = 1000L;
            return resultCode;
        }

        return inputData(cmdBarcode.PopAll());
    }

    /**
     * Aztec Barcode to print
     *
     * @param value    the data to print barcode
     * @param align   align the position to print barcode (0~2)
     * @param module the module size (1~8)
     * @param EC the error correction
     * @param symbolSize the symbol size
     *
     * @return {@link int} via resultCode
     */
    public long printAztec(String value, int align, int module, int EC, int symbolSize) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (value == null || value.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }

        if (symbolSize < 0 || symbolSize > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        if (EC < 0x30 || EC > 0x33) {
            resultCode = 1004L;
            return 1004L;
        }

        if (module < 1 || module > 8) {
            resultCode = 1004L;
            return 1004L;
        }

        if (align < 0 || align > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        PosBarcode cmdBarcode = PosBarcode.getInstance();

// print barcode
        cmdBarcode.BufferClear();

// barcode alignment
        cmdBarcode.AddBarAlignment((byte) align);

        cmdBarcode.AddAztecMobile(value, symbolSize, module, EC);

        return inputData(cmdBarcode.PopAll());
    }

    /**
     * Base64 로 인코딩된 이미지를 변환하여 출력한다.
     *
     * @param value      imageBase64
     * @param width      image width
     * @param alignment  align the position to print image (0~2)
     * @param level      image level
     * @param saturation 0 : normal, 1 : negative
     * @param compress   0 : normal mode, 1 : compress mode, 2 : LZMA mode
     * @param isLzma     Load 옵션
     *
     * @return {@link int} via resultCode
     */
    public long printBase64Image(String value, int width, int alignment, int level, int saturation, int compress, boolean isLzma) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (value == null || value.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }
        if (alignment < 0 || alignment > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        PosImage cmdImage = PosImage.getInstance();

// print bitmap file
        cmdImage.BufferClear();

        if (cmdImage.Load(value, isLzma)) {
            if (compress == 0) {
                cmdImage.MakeGSv0(width, alignment, 50, 0, level, saturation, -1);
            } else if (compress == 1) {
                cmdImage.MakeRLE(width, alignment, 50, 0, level, saturation, -1);
            } else if (compress == 2) {
                cmdImage.MakeLzma(width, alignment, 50, 0, level, saturation, -1);
            }
            if (cmdImage.BufferSize() > 0) {
                return inputData(cmdImage.PopAll());
            }
        }
        resultCode = 1000L;
        return 1000L;
    }

    /**
     * 이미지 파일을 출력합니다.
     *
     * @param value      {@link String}   image file path
     * @param width      {@link int}  image width
     * @param alignment  {@link int}  The direction of the image (0~2)
     * @param threshold  {@link int}  valid value : (0~100)
     * @param invert     {@link boolean}   negative option
     * @param compress   {@link boolean}   compress option
     *
     * @return {@link int} via resultCode
     */
    public long printBitmap(String value, int width, int alignment, int threshold, boolean invert, boolean compress) {
        int nInvert = invert ? 1 : 0;
        int nCompress = compress ? 1 : 0;

        return printBitmap(value, width, alignment, threshold, nInvert, nCompress);
    }

    /**
     * 페이지 모드에서 사각형을 출력합니다.
     *
     * @param xStart    지정된 좌표에서의 시작 주소 값 X
     * @param yStart    지정된 좌표에서의 시작 주소 값 Y
     * @param xEnd      지정된 좌표로부터의 종료 좌표값 X
     * @param yEnd      지정된 좌표로부터의 종료 좌표값 Y
     * @param lineThick 라인 굵기(0~16)
     *
     * @return {@link int} via resultCode
     */
    public long printBox(int xStart, int yStart, int xEnd, int yEnd, int lineThick) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (!isPageMode()) {
            resultCode = 1000L;
            return 1000L;
        }

        if (lineThick < 0 || lineThick > 16) {
            resultCode = 1004L;
            return 1004L;
        }

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddFSD_Box(xStart, yStart, xEnd, yEnd, lineThick);

        return inputData(cmdEscPos.PopAll());
    }

    /**
     * Composite Barcode 를 생성합니다.
     *
     * @param value    {@link String} 바코드에 표시할 내용
     * @param valueCC  {@link String} 바코드에 표시할 CC 내용
     * @param barType {@link int} 바코드 타입
     * @param ec  {@link int} CC 타입
     * @param alignment {@link int} align the position to print barcode (0~2)
     * @param width the width of module (1~8)
     *
     * @return {@link int} via resultCode
     */
    public long printCompositeSymbology(String value, String valueCC, int barType, int ec, int alignment, int width) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (value == null || value.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }

        if (valueCC == null || valueCC.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }

        if (ec < 0x41 || ec > 0x42) {
            resultCode = 1004L;
            return 1004L;
        }

        if (barType < 0x41 || barType > 0x4D) {
            resultCode = 1004L;
            return 1004L;
        }

        if (alignment < 0 || alignment > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        if (width < 1 || width > 8) {
            resultCode = 1004L;
            return 1004L;
        }

        PosBarcode cmdBarcode = PosBarcode.getInstance();

// print barcode
        cmdBarcode.BufferClear();

// barcode alignment
        cmdBarcode.AddBarAlignment((byte) alignment);

        cmdBarcode.AddCompositeBarcode(barType, value, ec, valueCC, width);

        return inputData(cmdBarcode.PopAll());
    }

    /**
     * Data Matrix Barcode 를 생성합니다.
     *
     * @param value    {@link String} 2D 바코드에 표시할 내용
     * @param align {@link int} align the position to print barcode (0~2)
     * @param width the width of module (2~3)
     * @return {@link int} via resultCode
     */
    public long printDataMatrix(String value, int align, int width) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (value == null || value.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }

        if (align < 0 || align > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        if (width < 2 || width > 3) {
            resultCode = 1004L;
            return 1004L;
        }

        PosBarcode cmdbarcode = PosBarcode.getInstance();

// print barcode
        cmdbarcode.BufferClear();

// barcode alignment
        cmdbarcode.AddBarAlignment((byte) align);

        boolean isSuccess = false;
        if (this.isPosPrinter) {
            isSuccess = cmdbarcode.AddDataMatrixPOS(value, width);
        } else {
            isSuccess = cmdbarcode.AddDataMatrixMobile(value, width);
        }
        if (!isSuccess) {
            resultCode = 1000L;
            return resultCode;
        }

        return inputData(cmdbarcode.PopAll());
    }

    /**
     * GS1 Databar Barcode 를 생성합니다.
     *
     * @param data    {@link String} 바코드에 표시할 내용
     * @param symbology 'H' : GS1 Databar Stacked, 'I' : GS1 Databar Stacked Omni-directional
     * @param align {@link int} align the position to print barcode (0~2)
     * @param width the width of module (1~8)
     *
     * @return {@link int} via resultCode
     */
    public long printGS1Databar(String data, int symbology, int align, int width) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (data == null || data.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }

        if (symbology != 'H' && symbology != 'I') {
            resultCode = 1004L;
            return 1004L;
        }

        if (align < 0 || align > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        if (width < 1 || width > 8) {
            resultCode = 1004L;
            return 1004L;
        }

        PosBarcode cmdBarcode = PosBarcode.getInstance();

// print barcode
        cmdBarcode.BufferClear();

// barcode alignment
        cmdBarcode.AddBarAlignment((byte) align);

// Databar Stacked Omni
        if (symbology == 'I') {
            if (this.isPosPrinter) {
                cmdBarcode.AddGS1DatabarStackedOmniPOS(data, width);
            } else {
                cmdBarcode.AddGS1StackedOmniMobile(data, width, width, 2);
            }
        } else {
// Databar Stacked
            if (this.isPosPrinter) {
                cmdBarcode.AddGS1DatabarStackedPOS(data, width);
            } else {
                cmdBarcode.AddGS1StackedMobile(data, width, width, 2);
            }
        }

        return inputData(cmdBarcode.PopAll());
    }

    /**
     * GS1 Databar 계열 Composite Barcode 를 생성합니다.
     *
     * @param value      {@link String} first code data
     * @param ccValue     {@link String} composite code data
     * @param symbology 50~53, 56~61
     * @param align {@link int} align the position to print barcode (0~2)
     * @param height the height of module (1~8)
     * @param width   the width of module (1~8)
     * @param qiet   (1~2)
     * @param textPosition (1~2)
     *
     * @return {@link int} via resultCode
     */
    public long printGS1DatabarMobile(String value, String ccValue, int symbology, int align, int height, int width, int qiet, int textPosition) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (value == null || value.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }

        if (ccValue == null || ccValue.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }

        if (symbology < 50 || symbology > 61) {
            resultCode = 1004L;
            return 1004L;
        }

        if (height < 1 || height > 8) {
            resultCode = 1004L;
            return 1004L;
        }

        if (width < 1 || width > 8) {
            resultCode = 1004L;
            return 1004L;
        }

        if (qiet < 1 || qiet > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        if (align < 0 || align > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        if (textPosition < 1 || textPosition > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        PosBarcode cmdBarcode = PosBarcode.getInstance();

// print barcode
        cmdBarcode.BufferClear();

// barcode alignment
        cmdBarcode.AddBarAlignment((byte) align);

        String mergedData = value + "|" + ccValue;
        switch (symbology) {
            case 50:
                cmdBarcode.AddGS1OmniMobile(mergedData, width, height, textPosition);
                break;
            case 51:
                cmdBarcode.AddGS1TruncatedMobile(mergedData, width, height, textPosition);
                break;
            case 52:
                cmdBarcode.AddGS1StackedMobile(mergedData, width, height, textPosition);
                break;
            case 53:
                cmdBarcode.AddGS1StackedOmniMobile(mergedData, width, height, textPosition);
                break;
            case 56:
                cmdBarcode.AddGS1UPCAMobile(mergedData, width, height, textPosition);
                break;
            case 57:
                cmdBarcode.AddGS1UPCEMobile(mergedData, width, height, textPosition);
                break;
            case 58:
                cmdBarcode.AddGS1EAN13Mobile(mergedData, width, height, textPosition);
                break;
            case 59:
                cmdBarcode.AddGS1EAN8Mobile(mergedData, width, height, textPosition);
                break;
            case 60:
                cmdBarcode.AddGS1EAN128CCABMobile(mergedData, width);
                break;
            case 61:
                cmdBarcode.AddGS1EAN128CCCMobile(mergedData, width);
                break;
            default:
                resultCode = 1004L;
                return 1004L;
        }

        return inputData(cmdBarcode.PopAll());
    }

    /**
     * 비트맵 이미지를 출력합니다.
     *
     * @param bitmap     {@link Bitmap}  image bitmap
     * @param width      {@link int}     image width
     * @param alignment  {@link int}     The direction of the image (0~2)
     * @param level      {@link int}     0~255, 범위 밖이면 128
     * @param saturation {@link int}     0 : normal mode, 1 : negative
     * @param compress   {@link int}     0 : normal mode, 1 : compress mode, 2 : LZMA mode
     *
     * @return {@link int} via resultCode
     */
    public long printImage(Bitmap bitmap, int width, int alignment, int level, int saturation, int compress) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (bitmap == null) {
            resultCode = 1004L;
            return 1004L;
        }
        if (alignment < 0 || alignment > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        int validLevel = level;
        if (validLevel < 0 || validLevel > 255) {
            validLevel = 128;
        }

        PosImage cmdImage = PosImage.getInstance();

// print bitmap file
        cmdImage.BufferClear();

        if (cmdImage.Load(bitmap)) {
            if (compress == 0) {
                cmdImage.MakeGSv0(width, alignment, 50, 0, validLevel, saturation, -1);
            } else if (compress == 1) {
                cmdImage.MakeRLE(width, alignment, 50, 0, validLevel, saturation, -1);
            } else if (compress == 2) {
                cmdImage.MakeLzma(width, alignment, 50, 0, validLevel, saturation, -1);
            }
            if (cmdImage.BufferSize() > 0) {
                return inputData(cmdImage.PopAll());
            }
        }

        resultCode = 1000L;

        return resultCode;
    }

    /**
     * image file
     *
     * @param imageFile  {@link String}  image file path
     * @param width      {@link int}     image width
     * @param alignment  {@link int}     The direction of the image (0~2)
     * @param level      {@link int}     0~255, 범위 밖이면 128
     * @param saturation {@link int}     0 : normal mode, 1 : negative
     * @param compress   {@link int}     0 : normal mode, 1 : compress mode, 2 : LZMA mode
     *
     * @return {@link int} via resultCode
     */
    public long printImageFile(String imageFile, int width, int alignment, int level, int saturation, int compress) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (imageFile == null || imageFile.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }
        if (alignment < 0 || alignment > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        int validLevel = level;
        if (validLevel < 0 || validLevel > 255) {
            validLevel = 128;
        }

        PosImage cmdImage = PosImage.getInstance();

// print bitmap file
        cmdImage.BufferClear();

        if (cmdImage.Load(imageFile)) {
            if (compress == 0) {
                cmdImage.MakeGSv0(width, alignment, 50, 0, validLevel, saturation, -1);
            } else if (compress == 1) {
                cmdImage.MakeRLE(width, alignment, 50, 0, validLevel, saturation, -1);
            } else if (compress == 2) {
                cmdImage.MakeLzma(width, alignment, 50, 0, validLevel, saturation, -1);
            }
            if (cmdImage.BufferSize() > 0) {
                return inputData(cmdImage.PopAll());
            }
        }

        resultCode = 1000L;

        return resultCode;
    }

    /**
     * 페이지 모드에서 직선을 출력합니다.
     *
     * @param xStart    지정된 좌표에서의 시작 주소 값 X
     * @param yStart    지정된 좌표에서의 시작 주소 값 Y
     * @param xEnd      지정된 좌표로부터의 종료 좌표값 X
     * @param yEnd      지정된 좌표로부터의 종료 좌표값 Y
     * @param lineThick 라인 굵기(0~16)
     *
     * @return {@link int} via resultCode
     */
    public long printLine(int xStart, int yStart, int xEnd, int yEnd, int lineThick) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (!isPageMode()) {
            resultCode = 1000L;
            return 1000L;
        }

        if (lineThick < 0 || lineThick > 16) {
            resultCode = 1004L;
            return 1004L;
        }

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddFSD_Line(xStart, yStart, xEnd, yEnd, lineThick);

        return inputData(cmdEscPos.PopAll());
    }

    /**
     * Maxi Barcode 를 출력합니다.
     *
     * @param value   {@link String}  2D 바코드에 표시할 내용
     * @param mode {@link int} MaxiCode mode
     * @param align   {@link int} align the position to print barcode (0~2)
     *
     * @return {@link int} via resultCode
     */
    public long printMaxicode(String value, int mode, int align) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (value == null || value.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }

        if (mode < 0x32 || mode > 0x34) {
            resultCode = 1004L;
            return 1004L;
        }

        if (align < 0 || align > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        PosBarcode cmdBarcode = PosBarcode.getInstance();

// print barcode
        cmdBarcode.BufferClear();

// barcode alignment
        cmdBarcode.AddBarAlignment((byte) align);

// MAXI
        cmdBarcode.AddMaxiCode(value, mode);

        return inputData(cmdBarcode.PopAll());
    }

    /**
     * PDF417 2D Barcode 를 생성합니다.
     *
     * @param value    {@link String} 2D 바코드에 표시할 내용
     * @param barType {@link int} 201 : PDF417, 202 : Simplified PDF417
     * @param alignType {@link int} align the position to print barcode (0~2)
     * @param column {@link int} (0~30)
     * @param row {@link int}     row
     * @param ec {@link int} Security level (1~4)
     * @param width {@link int}   module width (2~8)
     * @param ratio   {@link int} (48~56)
     *
     * @return {@link int} via resultCode
     */
    public long printPDF417(String value, int barType, int alignType, int column, int row, int ec, int width, int ratio) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (value == null || value.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }

        if (barType != 0xC9 && barType != 0xCA) {
            resultCode = 1004L;
            return 1004L;
        }

        if (alignType < 0 || alignType > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        if (column < 0 || column > 30) {
            resultCode = 1004L;
            return 1004L;
        }

        if (ec < 1 || ec > 4) {
            resultCode = 1004L;
            return 1004L;
        }

        if (width < 2 || width > 8) {
            resultCode = 1004L;
            return 1004L;
        }

        if (ratio < 0x30 || ratio > 0x38) {
            resultCode = 1004L;
            return 1004L;
        }

        PosBarcode cmdBarcode = PosBarcode.getInstance();

// print barcode
        cmdBarcode.BufferClear();

// barcode alignment
        cmdBarcode.AddBarAlignment((byte) alignType);

        if (barType == 0xC9) {
            cmdBarcode.AddPDF417(value, column, row, ec, width, ratio);
        } else {
            cmdBarcode.AddSimplifiedPDF417(value, column, row, ec, width, ratio);
        }

        return inputData(cmdBarcode.PopAll());
    }

    /**
     * PDF file
     *
     * @param imageUri   {@link Uri}     PDF file uri
     * @param width      {@link int}     image width
     * @param alignment  {@link int}     The direction of the image (0~2)
     * @param startPage  {@link int}     start page(0~)
     * @param endPage    {@link int}     end page
     * @param level      {@link int}     0~255, 범위 밖이면 128
     * @param saturation {@link int}     0 : normal mode, 1 : negative
     * @param compress   {@link int}     0 : normal mode, 1 : compress mode, 2 : LZMA mode
     *
     * @return {@link int} via resultCode
     */
    public long printPDFFile(Uri imageUri, int width, int alignment, int startPage, int endPage, int level, int saturation, int compress) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (imageUri == null) {
            resultCode = 1004L;
            return 1004L;
        }
        if (alignment < 0 || alignment > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        if (startPage < 0 || endPage < startPage) {
            resultCode = 1004L;
            return 1004L;
        }
        int validLevel = level;
        if (validLevel < 0 || validLevel > 255) {
            validLevel = 128;
        }

        int numOfPage = getCountPdfPages(imageUri);
        if(numOfPage==-1){
            LogService.LogE(2, TAG,"Invalid PDF pages.");
            resultCode = 1000L;
            return 1000L;
        }
        if(endPage>=numOfPage){
            resultCode = 1004L;
            return 1004L;
        }
        for (int i = startPage; i <= endPage; i++) {
            Bitmap bitmapImage = getPdfPage(imageUri,i, true);
            if(bitmapImage==null){
                resultCode = 1111L;
                return 1111L;
            }
            resultCode = printImage(bitmapImage,width,alignment,validLevel,saturation,compress);
            if(resultCode!=0L){
                break; // 에러가 발생하면 바로 프린트 종료
            }
        }
        return resultCode;
    }

    /**
     * qr code를 출력합니다.
     *
     * @param value    {@link String}   qr 바코드에 표시할 내용
     * @param barType  {@link int}       qr 바코드 타입
     * 204       QRCode Model1
     * 205       QRCode Model2
     *
     * @param align    {@link int}       the position to print barcode (0~2)
     * @param width    {@link int}       module size (1~8)
     * @param ec      {@link int}        error correction (0x30~0x33)
     *
     * @return {@link int} via resultCode
     */
    public long printQrCode(String value, int barType, int align, int width, int ec) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (value == null || value.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }

        if (barType != 204 && barType != 205) {
            resultCode = 1004L;
            return 1004L;
        }

        if (width < 1 || width > 8) {
            resultCode = 1004L;
            return 1004L;
        }

        if (align < 0 || align > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        if (ec < 0x30 || ec > 0x33) {
            resultCode = 1004L;
            return 1004L;
        }

        int CMDQRTYPE = (barType == 204) ? 49 : 50;

        PosBarcode cmdBarcode = PosBarcode.getInstance();

// print barcode
        cmdBarcode.BufferClear();

// barcode alignment
        cmdBarcode.AddBarAlignment((byte) align);

        if (!cmdBarcode.AddQRCode(value, CMDQRTYPE, width, ec)) {
            resultCode = 1000L;
            return resultCode;
        }

        return inputData(cmdBarcode.PopAll());
    }

    /**
     * Font 속성을 설정하여 글자를 출력합니다.
     *
     * @param str    문자열
     * @param oFont {@link FontAttribute} 폰트속성
     *
     * @return {@link int} via resultCode
     */
    public long printText(String str, FontAttribute oFont) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (str == null || str.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }

        byte[] byteArray = null;

        if (oFont != null) {
            byte[] optionArray = getTextOption(oFont);
            EscPosEmul cmdEscPos = EscPosEmul.getInstance();

            cmdEscPos.BufferClear();
            cmdEscPos.PushBack(optionArray, optionArray.length);

            cmdEscPos.AddESCt_Codepage(oFont.getEncoding());
            byte[] byText = BXLCharacterset.GetEncodingText(str, str.length(), oFont.getEncoding(), (byte) 63);

// data print
            if (byText != null && byText.length > 0) {
                cmdEscPos.PushBack(byText, byText.length);
                byteArray = cmdEscPos.PopAll();
            }
        } else {
            EscapeSequenceBuilder seq = new EscapeSequenceBuilder();
            byteArray = seq.build(str, this.textEncoding);
        }

        if (byteArray != null && byteArray.length > 0) {
            return inputData(byteArray);
        }

        resultCode = 1000L;
        return 1000L;
    }

    @Override
    public long setCharacterset(int characterset) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        characterset = matchedCharacterset(characterset);
        super.setCharacterset(characterset);

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddESCt_Codepage(codepage);

        return inputData(cmdEscPos.PopAll());
    }

    @Override
    public long setInternationalCharacterset(int internationalCharacterset) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        super.setInternationalCharacterset(internationalCharacterset);
        EscPosEmul cmdEscPos = EscPosEmul.getInstance();
        cmdEscPos.BufferClear();
        cmdEscPos.AddESCR_IntlCharSet((byte) this.internationalCharacterset);
        return inputData(cmdEscPos.PopAll());
    }

    /**
     * 출력 한계값을 설정합니다.
     *
     * @param xLimit      {@link int}
     * @param yLimit      {@link int}
     * @param xLineLimit  {@link int}
     * @param yLineLimit  {@link int}
     */
    public void setLimit(int xLimit, int yLimit, int xLineLimit, int yLineLimit) {
        printerControl.setLimit(xLimit,yLimit);
        printerControl.setLimitLine(xLineLimit,yLineLimit);
    }

    /**
     * 프린터의 Page 설정 Mode입니다.
     *
     * @param mode        {@link int}  setting page mode
     * 0 Sets Standard mode
     * 1 Sets Page mode
     *
     * @return {@link int} via resultCode
     */
    public long setPageMode(int mode) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (isTransaction()) {
            resultCode = 1000L;
            return 1000L;
        }

        if (isPageMode() && mode == 1) {
            resultCode = 1014L;
            return 1014L;
        }

        if (mode != 1 && mode != 0) {
            resultCode = 1004L;
            return 1004L;
        }

        LogService.LogD(2, TAG, "Page mode : " + this.pageMode + " -> " + mode);

        if (this.pageMode != mode) {
            this.pageMode = mode;
            if (this.pageMode == 0) {
                setSecurityCode(true, devName);

                EscPosEmul cmdEscPos = EscPosEmul.getInstance();

                cmdEscPos.BufferClear();
                cmdEscPos.AddESCL_PageMode();
// 모아둔 페이지 모드 버퍼를 추가
                cmdEscPos.PushBack(pageModeQ.getBuffer(), pageModeQ.size());
                cmdEscPos.AddFF_StandardMode();

// clear queue buffer
                pageModeQ.clearQueue();

                return inputData(cmdEscPos.PopAll());
            }
        }

        resultCode = 0L;

        return 0L;
    }

    /**
     * 프린터의 Page모드 시작 방향을 설정합니다.
     *
     * @param direction    {@link int}  setting page mode direction
     * 0 Left to Right
     * 1 Bottom to Top
     * 2 Right to Left
     * 3 Top to Bottom
     *
     * @return {@link int} via resultCode
     */
    public long setPagemodeDirection(int direction) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (!isPageMode()) {
            resultCode = 1000L;
            return 1000L;
        }
        if (direction < 0 || direction > 3) {
            resultCode = 1004L;
            return 1004L;
        }

        switch (direction) {
            case 1:
                direction = 0x01;
                break;
            case 2:
                direction = 0x02;
                break;
            case 3:
                direction = 0x03;
                break;
            default:
                direction = 0x00;
        }

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddESCT_PMDirection((byte) direction);

        return inputData(cmdEscPos.PopAll());
    }

    /**
     * 프린터의 Page모드 시작 좌표를 설정합니다.
     *
     * @param x    {@link int} 가로 위치
     * @param y    {@link int} 세로 위치
     *
     * @return {@link int} via resultCode
     */
    public long setPagemodePosition(int x, int y) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (!isPageMode()) {
            resultCode = 1000L;
            return 1000L;
        }

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
// Y base multiple 2
        cmdEscPos.AddESCDollar_AbsolutePosition(x);
        cmdEscPos.AddGS_PMAbsolutePosition(y * 2);

        return inputData(cmdEscPos.PopAll());
    }

    /**
     * 프린터의 Page모드 출력 영역을 설정합니다. Print 영역의 시작 좌표와 넓이를 지정합니다.
     *
     * @param startX    {@link int}
     * @param startY    {@link int}
     * @param width    {@link int}
     * @param height   {@link int}
     *
     * @return {@link int} via resultCode
     */
    public long setPagemodePrintArea(int startX, int startY, int width, int height) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (!isPageMode()) {
            resultCode = 1000L;
            return 1000L;
        }

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();

        cmdEscPos.AddESCW_PMArea(
                (byte) (startX & 0xFF),
                (byte) ((startX >>> 8) & 0xFF),
                (byte) (startY & 0xFF),
                (byte) ((startY >>> 8) & 0xFF),
                (byte) (width & 0xFF),
                (byte) ((width >>> 8) & 0xFF),
                (byte) (height & 0xFF),
                (byte) ((height >>> 8) & 0xFF));

        return inputData(cmdEscPos.PopAll());
    }

    /*
    SCR 프린터의 카드종류를 선정
    @param cardtype 0x30 ~ 0x32
    @return {@link int} 0 성공, 1000 실패, 1004 인자오류
     */
    public int setSCRCardType(int cardtype) {

//전송명령
        byte[] sendData;
        if (cardtype == 0x30) {
            sendData = new byte[]{};
        } else if (cardtype == 0x31) {
            sendData = new byte[]{};
        } else if (cardtype == 0x32) {
            sendData = new byte[]{};
        } else {
            return 1004; //인자오류
        }

        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(sendData)) {
            printerControl.setDirectRead(false);
            return 1000; //miscellaneous error
        }
        int returnStatus = 0x00;
        long currTime = System.currentTimeMillis();
        returnStatus = 1000; //miscellaneous error
        do {
            byte[] readdata = printerControl.getReadData(1000);
            if (readdata != null && readdata.length > 0) {
                returnStatus = 0x00; //정상적으로 자료를 회신 받았음.
                break;
            }
        } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);
        printerControl.setDirectRead(false);

        return returnStatus;
    }

    /*
    SCR 프린터와 장착된 IC 카드의 Operation Mode 의 설정
    @param mode 0 또는 1
    @return {@link int} 0 성공, 1000 실패, 1004 인자오류
     */
    public int setSCROperationMode(int mode) {
// 전송명령
        byte[] sendData;
        if (mode == 0x00) {
            sendData = new byte[]{};
        } else if (mode == 0x01) {
            sendData = new byte[]{};
        } else {
            return 1004; //인자오류
        }

        printerControl.setDirectRead(true);
        if (0L != this.printerControl.write(sendData)) {
            printerControl.setDirectRead(false);
            return 1000; //miscellaneous error
        }
        int returnStatus = 0x00;
        long currTime = System.currentTimeMillis();
        returnStatus = 1000; //miscellaneous error
        do {
            byte[] readdata = printerControl.getReadData(1000);
            if (readdata != null && readdata.length > 0) {
                returnStatus = 0x00; //정상적으로 자료를 회신 받았음.
                break;
            }
        } while (System.currentTimeMillis() - currTime < READ_TIMEOUT);
        printerControl.setDirectRead(false);

        return returnStatus;
    }

    /**
     * 디스플레이 커서를 표시/숨김합니다.
     *
     * @param showState    {@link int} cursor state
     *
     * @return {@link int} via resultCode
     */
    public long showCursor(int showState) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        DisplayEmul cmdEscPos = DisplayEmul.getInstance();

        cmdEscPos.BufferClear();
        cmdEscPos.AddUSC_CursorState((byte) showState);

        return inputData(cmdEscPos.PopAll());
    }

    /**
     * Base64 이미지를 Flash Memory 에 저장합니다.
     *
     * @param imgbase64 {@link String}     image base64 format
     * @param width     {@link int}     image width (-1 : 원본 크기)
     * @param idx {@link int}     Flash Memory Index : 1~5
     *
     * @return {@link int} via resultCode
     */
    public long storeBase64Image(String imgbase64, int width, int idx) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (imgbase64 == null || imgbase64.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }
        if (idx < 1 || idx > 5) {
            resultCode = 1004L;
            return 1004L;
        }

        byte[] decodedBytes = Base64.decode(imgbase64, 0);
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(decodedBytes));

        BCDImage cmdImage = BCDImage.getInstance();

        cmdImage.BufferClear();

        if (cmdImage.Load(bitmap)) {
            if (width == -1) {
                cmdImage.MakeESCI(idx, bitmap.getWidth(), bitmap.getHeight(), 0, 127, 50);
            } else {
                String modelname = getModelName();

                if (modelname.contains("")) {
                    if (width < 0 || width > 160) {
                        resultCode = 1004L;
                        return 1004L;
                    }
                } else if (modelname.contains("2000") && !modelname.contains("")) {
                    if (width < 0 || width > 240) {
                        resultCode = 1004L;
                        return 1004L;
                    }
                } else if (modelname.contains("3000")) {
                    if (width < 0 || width > 240) {
                        resultCode = 1004L;
                        return 1004L;
                    }
                }

                cmdImage.MakeESCI(idx, width, bitmap.getHeight() * width / bitmap.getWidth(), 0, 127, 50);
            }

            if (cmdImage.BufferSize() > 0) {
                return inputData(cmdImage.PopAll());
            }
        }

        resultCode = 1000L;

        return resultCode;
    }

    /**
     * 비트맵 이미지를 Flash Memory 에 저장합니다.
     *
     * @param bitmap     {@link Bitmap} image
     * @param width   {@link int}     image width (-1 : 원본 크기)
     * @param idx   {@link int}     Flash Memory Index : 1~5
     *
     * @return {@link int} via resultCode
     */
    public long storeImage(Bitmap bitmap, int width, int idx) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (bitmap == null) {
            resultCode = 1004L;
            return 1004L;
        }
        if (idx < 1 || idx > 5) {
            resultCode = 1004L;
            return 1004L;
        }

        BCDImage cmdImage = BCDImage.getInstance();

        cmdImage.BufferClear();

        if (cmdImage.Load(bitmap)) {
            if (width == -1) {
                cmdImage.MakeESCI(idx, bitmap.getWidth(), bitmap.getHeight(), 0, 127, 50);
            } else {
                String modelname = getModelName();

                if (modelname.contains("")) {
                    if (width < 0 || width > 160) {
                        resultCode = 1004L;
                        return 1004L;
                    }
                } else if (modelname.contains("2000") && !modelname.contains("")) {
                    if (width < 0 || width > 240) {
                        resultCode = 1004L;
                        return 1004L;
                    }
                } else if (modelname.contains("3000")) {
                    if (width < 0 || width > 240) {
                        resultCode = 1004L;
                        return 1004L;
                    }
                }

                cmdImage.MakeESCI(idx, width, width > 0 ? bitmap.getHeight() * width / bitmap.getWidth() : 0, 0, 127, 50);
            }
            if (cmdImage.BufferSize() > 0) {
                return inputData(cmdImage.PopAll());
            }
        }

        resultCode = 1000L;

        return resultCode;
    }

    /**
     * 이미지 파일을 Flash Memory 에 저장합니다.
     *
     * @param imagePath {@link String}     image file path
     * @param width     {@link int}     image width (-1 : 원본 크기)
     * @param idx {@link int}     Flash Memory Index : 1~5
     *
     * @return {@link int} via resultCode
     */
    public long storeImageFile(String imagePath, int width, int idx) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }

        if (imagePath == null || imagePath.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }
        if (idx < 1 || idx > 5) {
            resultCode = 1004L;
            return 1004L;
        }

        Bitmap bm = null;
        try {
            File myFile = new File(imagePath);
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream fis = new FileInputStream(myFile);
            try {
                bm = BitmapFactory.decodeStream(fis, null, bitmapOptions);
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        BCDImage cmdImage = BCDImage.getInstance();

        cmdImage.BufferClear();

        if (cmdImage.Load(bm)) {
            if (width == -1) {
                cmdImage.MakeESCI(idx, bm.getWidth(), bm.getHeight(), 0, 127, 50);
            } else {
                String modelname = getModelName();

                if (modelname.contains("")) {
                    if (width < 0 || width > 160) {
                        resultCode = 1004L;
                        return 1004L;
                    }
                } else if (modelname.contains("2000") && !modelname.contains("")) {
                    if (width < 0 || width > 240) {
                        resultCode = 1004L;
                        return 1004L;
                    }
                } else if (modelname.contains("3000")) {
                    if (width < 0 || width > 240) {
                        resultCode = 1004L;
                        return 1004L;
                    }
                }

                cmdImage.MakeESCI(idx, width, bm.getHeight() * width / bm.getWidth(), 0, 127, 50);
            }
            if (cmdImage.BufferSize() > 0) {
                return inputData(cmdImage.PopAll());
            }
        }

        resultCode = 1000L;
        return resultCode;
    }

    /**
     * 프린터와 연결 통로를 열고 지원 장치인지 확인합니다.
     *
     * @param deviceid  {@link int}     device id (음수이면 10)
     * @param context   {@link Context} Application's context
     *
     * @return {@link long} resultCode
     */
    @Override
    public long openService(int deviceid, Context context) {
        if (isBgateMode() && deviceid > deviceTypeMaxId) {
            resultCode = 1004L;
            return 1004L;
        }

        if (deviceid < 0) {
            deviceid = 10;
        }
        deviceId = deviceid;
        long byStatus = super.openService(deviceId, context);
        resultCode = byStatus;
        if (byStatus != 0L) {
            return byStatus;
        }
        asbEnable(false);

        String manufacturer = getManufacturer();
        if (manufacturer == null || manufacturer.isEmpty() || !manufacturer.equals(BXL_MANUFACTURER)) {
            LogService.LogE(1, TAG, "Not supported device!!");
            super.closeService(0);
            resultCode = 1007L;
            return resultCode;
        }

        devName = getModelName();

        if (!isValidDevice(devName, devList)) {
            LogService.LogE(1, TAG, "Not supported device : " + devName);
            super.closeService(0);
            resultCode = 1007L;
            return resultCode;
        }

        isPosPrinter = !devName.contains("SPP");

// 출력 한계 영역 초기화
        if (interfaceType == 4) {
            int xLimit = 500;
            int yLimit = 50;
            int xLineLimit = 0;
            int yLineLimit = 0;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!isPosPrinter) {
                    boolean checkMso = false;
                    for (String s : BT_MSO_LIST) {
                        if (devName.equals(s)) {
                            checkMso = true;
                            break;
                        }
                    }

                    if (checkMso && (devName.equals("") || devName.equals("") || devName.equals(""))) {
                        checkMso = getBluetoothMso();
                    }

                    if (checkMso) {
                        xLimit = 495;
                        yLimit = 200;
                        xLineLimit = 100;
                        yLineLimit = 30;
                    }
                }
            }
            setLimit(xLimit, yLimit, xLineLimit, yLineLimit);
        }

        setSecurityCode(true, devName);

        eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));

        return resultCode;
    }

    /**
     * 비트맵 이미지를 출력합니다.
     *
     * @param originBitmap {@link Bitmap}  image bitmap
     * @param width        {@link int}     image width
     * @param alignment    {@link int}     The direction of the image (0~2)
     * @param threshold    {@link int}     valid value : (0~100)
     * @param saturation   {@link boolean} negative option
     * @param compress     {@link boolean} compress option
     *
     * @return {@link int} via resultCode
     */
    public long printBitmap(Bitmap originBitmap, int width, int alignment, int threshold, boolean saturation, boolean compress) {
        int nSaturation = saturation ? 1 : 0;
        int nCompress = compress ? 1 : 0;

        return printBitmap(originBitmap, width, alignment, threshold, nSaturation, nCompress);
    }

    /**
     * 비트맵 이미지를 출력합니다.
     *
     * @param bitmap     {@link Bitmap}  image bitmap
     * @param width      {@link int}     image width
     * @param alignment  {@link int}     The direction of the image (0~2)
     * @param threshold  {@link int}     valid value : (0~100)
     * @param saturation {@link int}     0 : normal mode, 1 : negative
     * @param compress   {@link int}     0 : normal mode, 1 : compress mode, 2 : LZMA mode
     *
     * @return {@link int} via resultCode
     */
    public long printBitmap(Bitmap bitmap, int width, int alignment, int threshold, int saturation, int compress) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (bitmap == null) {
            resultCode = 1004L;
            return 1004L;
        }
        if (alignment < 0 || alignment > 2) {
            resultCode = 1004L;
            return 1004L;
        }
        if (threshold < 0 || threshold > 100) {
            resultCode = 1004L;
            return 1004L;
        }

        PosImage cmdImage = PosImage.getInstance();

// print bitmap
        cmdImage.BufferClear();

        if (cmdImage.Load(bitmap)) {
            if (compress == 0) {
                cmdImage.MakeGSv0(width, alignment, threshold, 0, 128, saturation, -1);
            } else if (compress == 1) {
                cmdImage.MakeRLE(width, alignment, threshold, 0, 128, saturation, -1);
            } else if (compress == 2) {
                cmdImage.MakeLzma(width, alignment, threshold, 0, 128, saturation, -1);
            }

            if (cmdImage.BufferSize() > 0) {
                return inputData(cmdImage.PopAll());
            }
        }

        resultCode = 1000L;
        return resultCode;
    }

    /**
     * 이미지 파일을 출력합니다.
     *
     * @param value      {@link String}  The image path.
     * @param width      {@link int}     image width
     * @param alignment  {@link int}     The direction of the image (0~2)
     * @param threshold  {@link int}     valid value : (0~100)
     * @param saturation {@link int}     0 : normal mode, 1 : negative
     * @param compress   {@link int}     0 : normal mode, 1 : compress mode, 2 : LZMA mode
     *
     * @return {@link int} via resultCode
     */
    public long printBitmap(String value, int width, int alignment, int threshold, int saturation, int compress) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (value == null || value.isEmpty()) {
            resultCode = 1004L;
            return 1004L;
        }
        if (alignment < 0 || alignment > 2) {
            resultCode = 1004L;
            return 1004L;
        }
        if (threshold < 0 || threshold > 100) {
            resultCode = 1004L;
            return 1004L;
        }

        PosImage cmdImage = PosImage.getInstance();

// print bitmap file
        cmdImage.BufferClear();

        if (cmdImage.Load(value)) {
            if (compress == 0) {
                cmdImage.MakeGSv0(width, alignment, threshold, 0, 128, saturation, -1);
            } else if (compress == 1) {
                cmdImage.MakeRLE(width, alignment, threshold, 0, 128, saturation, -1);
            } else if (compress == 2) {
                cmdImage.MakeLzma(width, alignment, threshold, 0, 128, saturation, -1);
            }

            if (cmdImage.BufferSize() > 0) {
                return inputData(cmdImage.PopAll());
            }
        }

        resultCode = 1000L;
        return resultCode;
    }

    /**
     * 비트맵 이미지를 출력합니다.
     *
     * @param bitmap     {@link Bitmap}  image bitmap
     * @param width      {@link int}     image width
     * @param alignment  {@link int}     The direction of the image (0~2)
     * @param threshold  {@link int}     0~100, 범위 밖이면 50
     * @param saturation {@link boolean} negative option
     * @param compress   {@link boolean} compress option
     *
     * @return {@link int} via resultCode
     */
    public long printImage(Bitmap bitmap, int width, int alignment, int threshold, boolean saturation, boolean compress) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (bitmap == null) {
            resultCode = 1004L;
            return 1004L;
        }
        if (alignment < 0 || alignment > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        int validThreshold = threshold;
        if (validThreshold < 0 || validThreshold > 100) {
            validThreshold = 50;
        }

        PosImage cmdImage = PosImage.getInstance();

// print bitmap file
        cmdImage.BufferClear();

        if (cmdImage.Load(bitmap)) {
            if (compress) {
                cmdImage.MakeRLE(width, alignment, validThreshold, 0, 128, saturation ? 1 : 0, -1);
            } else {
                cmdImage.MakeGSv0(width, alignment, validThreshold, 0, 128, saturation ? 1 : 0, -1);
            }
            if (cmdImage.BufferSize() > 0) {
                return inputData(cmdImage.PopAll());
            }
        }

        resultCode = 1000L;

        return resultCode;
    }

    /**
     * PDF file
     *
     * @param imageUri   {@link Uri}     PDF file uri
     * @param width      {@link int}     image width
     * @param alignment  {@link int}     The direction of the image (0~2)
     * @param startPage  {@link int}     start page(0~)
     * @param endPage    {@link int}     end page
     * @param threshold  {@link int}     0~100, 범위 밖이면 50
     * @param saturation {@link boolean} negative option
     * @param compress   {@link boolean} compress option
     *
     * @return {@link int} via resultCode
     */
    public long printPDFFile(Uri imageUri, int width, int alignment, int startPage, int endPage, int threshold, boolean saturation, boolean compress) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;
        }
        if (imageUri == null) {
            resultCode = 1004L;
            return 1004L;
        }
        if (alignment < 0 || alignment > 2) {
            resultCode = 1004L;
            return 1004L;
        }

        if (startPage < 0 || endPage < startPage) {
            resultCode = 1004L;
            return 1004L;
        }
        int validThreshold = threshold;
        if (validThreshold < 0 || validThreshold > 100) {
            validThreshold = 50;
        }

        int numOfPage = getCountPdfPages(imageUri);
        if(numOfPage==-1){
            LogService.LogE(2, TAG,"Invalid PDF pages.");
            resultCode = 1000L;
            return 1000L;
        }
        if(endPage>=numOfPage){
            resultCode = 1004L;
            return 1004L;
        }
        for (int i = startPage; i <= endPage; i++) {
            Bitmap bitmapImage = getPdfPage(imageUri,i, true);
            if(bitmapImage==null){
                resultCode = 1111L;
                return 1111L;
            }
            resultCode = printImage(bitmapImage,width,alignment,validThreshold,saturation,compress);
            if(resultCode!=0L){
                break; // 에러가 발생하면 바로 프린트 종료
            }
        }
        return resultCode;
    }

    /**
     * 문자열을 출력합니다.
     *
     * @param value    {@link String} The text string.
     * @param font {@link int} setting font type
     * @param widthScale  {@link int} Character Width Expansion : 1x ~ 8x
     * @param heightScale {@link int} Character Height Expansion : 1x ~ 8x
     * @param emphasized {@link int} Font EMPHASIZED(Bold) : 0 off, 1 on
     * @param underline {@link int} Font UNDERLINE
     * @param reverse    {@link int} Font REVERSE(White&Black) : 0 off, 1 on
     * @param alignment    {@link int} align the position to print text (음수이면 설정하지 않음)
     *
     * @return {@link int} via resultCode
     */
    public long printText(String value, int font, int widthScale, int heightScale, int emphasized, int underline, int reverse, int alignment) {
        if (!isOpen()) {
            resultCode = 1006L;
            return 1006L;

        }
        if (value == null || value.isEmpty()) {
            resultCode = 1004L;
            return 1004L;

        }

        byte[] byteArray = null;

//set width unit
        switch (widthScale) {
            case 1:
                widthScale = 0x10; //16
                break;
            case 2:
                widthScale = 0x20;
                break;
            case 3:
                widthScale = 0x30;
                break;
            case 4:
                widthScale = 0x40;
                break;
            case 5:
                widthScale = 0x50;
                break;
            case 6:
                widthScale = 0x60;
                break;
            case 7:
                widthScale = 0x70;
                break;
            default:
                widthScale = 0;
                break;
        }

//set height unit
        switch (heightScale) {
            case 1:
                heightScale = 0x01; //1
                break;
            case 2:
                heightScale = 0x02;
                break;
            case 3:
                heightScale = 0x03;
                break;
            case 4:
                heightScale = 0x04;
                break;
            case 5:
                heightScale = 0x05;
                break;
            case 6:
                heightScale = 0x06;
                break;
            case 7:
                heightScale = 0x07;
                break;
            default:
                heightScale = 0;
                break;
        }

        EscPosEmul cmdEscPos = EscPosEmul.getInstance();

        cmdEscPos.BufferClear();
// font selection
        cmdEscPos.AddESCM_FontSelect((byte) font);
// Font Setting SIZE
        cmdEscPos.AddGSExMark_Size((byte) (widthScale | heightScale));

// Font EMPHASIZED
        cmdEscPos.AddESCE_Emphasized((byte) emphasized);

// Font UNDERLINE THICK
        cmdEscPos.AddESCDash_UnderLinethick((byte) underline);

// Font REVERSE PRINT
        cmdEscPos.AddGSB_Reverse((byte) reverse);
        if (alignment >= 0) {
// Font ALIGNMENT
            cmdEscPos.AddESCa_Alignment((byte) alignment);
        }

        cmdEscPos.AddESCt_Codepage(this.codepage);

        byte[] byText = BXLCharacterset.GetEncodingText(value, value.length(), this.codepage, (byte) 63);

        if (byText != null && byText.length > 0) {
            cmdEscPos.PushBack(byText, byText.length);
            byteArray = cmdEscPos.PopAll();
        }

        if (byteArray != null && byteArray.length > 0) {
            return inputData(byteArray);
        }

        resultCode = 1000L;
        return 1000L;
    }

    @Override
    public long openService(int deviceType, int interfaceType, Context context) {
        if (isBgateMode() && deviceType > deviceTypeMaxId) {
            resultCode = 1004L;
            return 1004L;
        }

        if (deviceType < 0) {
            deviceType = 10;
        }
        this.deviceId = deviceType;
        long byStatus = super.openService(this.deviceId, interfaceType, context);
        resultCode = byStatus;
        if (byStatus != 0L) {
            return byStatus;
        }
        asbEnable(false);

        String manufacturer = getManufacturer();
        if (manufacturer == null || manufacturer.isEmpty() || !manufacturer.equals(BXL_MANUFACTURER)) {
            LogService.LogE(1, TAG, "Not supported device!!");
            super.closeService(0);
            resultCode = 1007L;
            return resultCode;
        }

        devName = getModelName();

        if (!isValidDevice(devName, devList)) {
            LogService.LogE(1, TAG, "Not supported device : " + devName);
            super.closeService(0);
            resultCode = 1007L;
            return resultCode;
        }

        isPosPrinter = !devName.contains("SPP");

// 출력 한계 영역 초기화
        if (this.interfaceType == 4) {
            int xLimit = 500;
            int yLimit = 50;
            int xLineLimit = 0;
            int yLineLimit = 0;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!isPosPrinter) {
                    boolean checkMso = false;
                    for (String s : BT_MSO_LIST) {
                        if (devName.equals(s)) {
                            checkMso = true;
                            break;
                        }
                    }

                    if (checkMso && (devName.equals("") || devName.equals("") || devName.equals(""))) {
                        checkMso = getBluetoothMso();
                    }

                    if (checkMso) {
                        xLimit = 495;
                        yLimit = 200;
                        xLineLimit = 100;
                        yLineLimit = 30;
                    }
                }
            }
            setLimit(xLimit, yLimit, xLineLimit, yLineLimit);
        }

        setSecurityCode(true, devName);

        eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));

        return resultCode;
    }

    // 문자셋 번호를 실제 코드페이지 값으로 변환
    private int matchedCharacterset(int characterset) {
        switch (characterset) {
            case 0:
                return 437;
            case 2:
                return 850;
            case 3:
                return 860;
            case 4:
                return 863;
            case 5:
                return 865;
            case 16:
                return 1252;
            case 17:
                return 866;
            case 18:
                return 852;
            case 19:
                return 858;
            case 21:
                return 862;
            case 22:
                return 864;
            case 24:
                return 1253;
            case 25:
                return 1254;
            case 26:
                return 1257;
            case 28:
                return 1251;
            case 29:
                return 737;
            case 30:
                return 775;
            case 33:
                return 1255;
            case 36:
                return 855;
            case 37:
                return 857;
            case 38:
                return 928;
            case 40:
                return 1256;
            case 41:
                return 1258;
            case 47:
                return 1250;
            default:
                return characterset;
        }
    }

    public long getAutoStatusBack() {
        return autoStatusBack;
    }

    public String getTrack1Data() {
        return "";
    }

    public String getTrack2Data() {
        return "";
    }

    public String getTrack3Data() {
        return "";
    }

    public void setAutoStatusBack(long autoStatusBack) {
        this.autoStatusBack = autoStatusBack;
    }

    @Override
    public long setTextEncoding(int textEncoding) {
        return super.setTextEncoding(textEncoding);
    }
}
