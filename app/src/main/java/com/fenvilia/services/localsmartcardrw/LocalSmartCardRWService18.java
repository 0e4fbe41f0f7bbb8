/*
 * Provides the version 1.8 JavaPOS smart card reader/writer calls on top of the base claim logic.
 * Apart from getCardInfo, clearInput, setInterfaceMode and the card data and interface mode
 * getters, each public method throws JPOS_E_ILLEGAL. getCardInfo writes through
 * connectivityManager and feeds the chunks that readerRunnable puts on the response queue, byte by
 * byte, through a frame state machine. When a complete frame carries an accepted result code,
 * setKiccCardInfo splits its payload into track 2, card number and due date in the properties, and
 * a further write with a two-byte reply closes the read. On a timeout or a rejected code,
 * cancelKiccCardInfo writes again and parses the reply with the same frame rules.
 */
package com.fenvilia.services.localsmartcardrw;

import com.bixolon.commonlib.common.BXLHelper;
import com.bixolon.commonlib.log.LogService;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import jpos.JposConst;
import jpos.JposException;

public class LocalSmartCardRWService18 extends LocalSmartCardRWBaseService implements jpos.services.LocalSmartCardRWService18 {

    private static final String TAG = "LocalSmartCardRWService18";

    /**
     * Parser states shared by getKiccCardInfo and cancelKiccCardInfo, in frame order: five skipped
     * bytes, the start byte, two length bytes, four single header bytes, the payload, the end
     * byte, then the closing exchange. STEP_END and STEP_ERR end parsing, and STEP_RST is only
     * passed through.
     */
    enum KICC_STEP {
        STEP_BXL,
        STEP_STX,
        STEP_LEN,
        STEP_CNT,
        STEP_CMD,
        STEP_GOC,
        STEP_FNC,
        STEP_DAT,
        STEP_ETX,
        STEP_RST,
        STEP_END,
        STEP_ERR
    }

    /**
     * Reads the card data in interface mode 1 (KICC).
     * The timeout is given in seconds; values of zero or less fall back to 10.
     */
    @Override
    public void getCardInfo(int timeout) throws JposException {
        // Read from the properties on each call, so an earlier setInterfaceMode takes effect on
        // the next read.
        int interferMode = ((LocalSmartCardRWProperties) getProperties()).getInterfaceMode();

        if (timeout <= 0) {
            timeout = 10;
        }

        switch (interferMode) {
            case 1:
                // Every false result, whether from a timeout, an error frame, a rejected result
                // code or a failed closing reply, becomes the same exception, so callers cannot
                // tell the causes apart.
                if (getKiccCardInfo(timeout)) {
                    return;
                }

                throw new JposException(JposConst.JPOS_E_ILLEGAL, "The response of SCR/W is invalid");
            default:
                throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
        }
    }

    @Override
    public void beginInsertion(int timeout) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public void beginRemoval(int timeout) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public void clearInput() throws JposException {
        // Drops chunks still queued from earlier traffic so the next read starts on fresh replies;
        // card data already stored in the properties is kept.
        getResponseQueue().clear();
    }

    @Override
    public void clearOutput() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public void endInsertion() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public void endRemoval() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public boolean getCapCardErrorDetection() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public int getCapInterfaceMode() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public int getCapIsoEmvMode() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public int getCapPowerReporting() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public int getCapSCPresentSensor() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public int getCapSCSlots() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public boolean getCapStatisticsReporting() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public int getCapTransmissionProtocol() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public boolean getCapUpdateStatistics() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public byte[] getCardDueDate() throws JposException {
        // Returns the array held in the properties, which is null until a read has parsed one.
        return ((LocalSmartCardRWProperties) getProperties()).getCardDueDate();
    }

    @Override
    public byte[] getCardNumber() throws JposException {
        return ((LocalSmartCardRWProperties) getProperties()).getCardNumber();
    }

    @Override
    public int getDataCount() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public boolean getDataEventEnabled() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public int getInterfaceMode() throws JposException {
        // Returns whatever setInterfaceMode stored, including values other than 1 that getCardInfo
        // rejects.
        return ((LocalSmartCardRWProperties) getProperties()).getInterfaceMode();
    }

    @Override
    public int getIsoEmvMode() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public int getOutputID() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public int getPowerNotify() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public int getPowerState() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public int getSCPresentSensor() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public int getSCSlot() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public byte[] getTrack2() throws JposException {
        return ((LocalSmartCardRWProperties) getProperties()).getTrack2();
    }

    @Override
    public boolean getTransactionInProgress() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public int getTransmissionProtocol() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public void readData(int i, int[] ints, String[] strings) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public void resetStatistics(String s) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public void retrieveStatistics(String[] strings) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public void setDataEventEnabled(boolean dataEventEnabled) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    /**
     * Stores any value without checking it; only 1 lets getCardInfo read a card.
     */
    @Override
    public void setInterfaceMode(int interfaceMode) throws JposException {
        ((LocalSmartCardRWProperties) getProperties()).setInterfaceMode(interfaceMode);
    }

    @Override
    public void setIsoEmvMode(int isoEmvMode) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    public void setPowerControl(boolean powerControl) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public void setPowerNotify(int powerNotify) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public void setSCSlot(int scSlot) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public void updateStatistics(String s) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public void writeData(int i, int i1, String s) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    /**
     * Returns true only when a frame with result code 0x00 or 0x02 has been parsed and the device
     * then answered the closing write with the expected two bytes within 3 seconds. The outer loop
     * polls the queue for up to 2 seconds at a time until the timeout, given in seconds, has run
     * out. The inner loop feeds each byte of a chunk to the state machine, so one frame may span
     * several chunks.
     */
    private boolean getKiccCardInfo(int timeout) {
        KICC_STEP eKiccStep = KICC_STEP.STEP_BXL;
        int nLenHead = 0;
        int nIdx = 0;
        int nFullLen = 0;
        // Counts bytes skipped in STEP_BXL; it is reset to 0 after the fifth, so a later return to
        // that state skips five more.
        int m_nBxlSTX = 0;
        // Counts 0x06 bytes seen while waiting for the start byte; it is reset after the third.
        int nPacketCount = 0;
        byte[] byteKiccData = null;
        // bHead tells which of the two length bytes is being read, and used is the next write
        // index into byteKiccData; neither is reset inside the loops.
        boolean bHead = true;
        int used = 0;

        ((LocalSmartCardRWProperties) getProperties()).setTrack2(null);
        ((LocalSmartCardRWProperties) getProperties()).setCardNumber(null);
        ((LocalSmartCardRWProperties) getProperties()).setCardDueDate(null);

        try {
            // The reply is not returned by this write; it arrives later as chunks on the response
            // queue.
            connectivityManager.write(new byte[]{});

            long startTimestamp = System.currentTimeMillis();
            do {
                // Gives null when nothing arrives within 2000 ms; the inner loop is then skipped
                // and only the overall timeout is checked.
                byte[] dataArray = getResponseQueue().poll(2000, TimeUnit.MILLISECONDS);
                // The index restarts for each chunk, while the parser state carries over from one
                // chunk to the next.
                nIdx = 0;

                while (dataArray != null && nIdx < dataArray.length) {
                    // Java bytes are signed, so values above 0x7F arrive negative; the length step
                    // converts them back to 0 to 255.
                    int nReceived = dataArray[nIdx];
                    if (eKiccStep == KICC_STEP.STEP_BXL) {
                        // The first five bytes are skipped whatever their values. For example,
                        // five bytes followed by 0x02 leave the parser in STEP_LEN after the sixth
                        // byte.
                        if (++m_nBxlSTX == 5) {
                            eKiccStep = KICC_STEP.STEP_STX;
                            m_nBxlSTX = 0;
                        }
                    } else if (eKiccStep == KICC_STEP.STEP_STX) {
                        // In STEP_STX any byte other than 0x02, 0x06 or 0x15 is ignored and the
                        // parser keeps waiting.
                        if (nReceived == 0x02) {
                            eKiccStep = KICC_STEP.STEP_LEN;
                        } else if (nReceived == 0x06) {
                            nPacketCount++;
                            // Each third 0x06 sends the parser back to skip another five bytes
                            // before it looks for a start byte again.
                            if (nPacketCount == 3) {
                                nPacketCount = 0;
                                eKiccStep = KICC_STEP.STEP_BXL;
                            }
                        } else if (nReceived == 0x15) {
                            eKiccStep = KICC_STEP.STEP_ERR;
                        }
                    } else if (eKiccStep == KICC_STEP.STEP_LEN) {
                        if (bHead) {
                            bHead = false;
                            // The first length byte is the high byte, mapped to 0 to 255; for
                            // example, a byte of -1 becomes 255.
                            nLenHead = (nReceived < 0) ? nReceived + 256 : nReceived;
                        } else {
                            // The length is big-endian over two bytes. For example, 0x00 then 0x2A
                            // give 42, so 36 payload bytes are expected; 0x01 then 0x00 give 256,
                            // so 250 are expected.
                            nFullLen = (nLenHead << 8) | ((nReceived < 0) ? nReceived + 256 : nReceived);
                            // A length of 6 or less would leave no payload byte for the result
                            // code check below, so it is treated as an error.
                            if (nFullLen <= 6) {
                                eKiccStep = KICC_STEP.STEP_ERR;
                            } else {
                                eKiccStep = KICC_STEP.STEP_CNT;
                                byteKiccData = new byte[nFullLen - 6];
                            }
                        }
                    } else if (eKiccStep == KICC_STEP.STEP_CNT) {
                        // STEP_CNT through STEP_FNC each consume exactly one byte and store
                        // nothing.
                        eKiccStep = KICC_STEP.STEP_CMD;
                    } else if (eKiccStep == KICC_STEP.STEP_CMD) {
                        eKiccStep = KICC_STEP.STEP_GOC;
                    } else if (eKiccStep == KICC_STEP.STEP_GOC) {
                        eKiccStep = KICC_STEP.STEP_FNC;
                    } else if (eKiccStep == KICC_STEP.STEP_FNC) {
                        eKiccStep = KICC_STEP.STEP_DAT;
                    } else if (eKiccStep == KICC_STEP.STEP_DAT) {
                        // Payload bytes are stored until nFullLen - 6 have arrived; the result
                        // code is the first stored byte, and it is checked only once the payload
                        // is complete.
                        byteKiccData[used++] = (byte)nReceived;
                        if (used == nFullLen - 6) {
                            // For result codes 0x00 and 0x02 the payload is split into the
                            // properties before the end byte arrives, and the parser then waits
                            // for that byte.
                            if (byteKiccData[0] == 0x00 || byteKiccData[0] == 0x02) {
                                setKiccCardInfo(byteKiccData);
                                eKiccStep = KICC_STEP.STEP_ETX;
                            } else {
                                // Any other code returns false at once. For codes other than 0xF3
                                // a fallback is logged and the cancel exchange runs first; 0xF3
                                // returns without it.
                                if (byteKiccData[0] != (byte)0xF3) {
                                    LogService.LogE(2, TAG, "Card FallBack!!");
                                    cancelKiccCardInfo();
                                }
                                return false;
                            }
                        }
                    } else if (eKiccStep == KICC_STEP.STEP_ETX) {
                        // In STEP_ETX every byte except 0x03 is ignored.
                        if (nReceived == 0x03) {
                            eKiccStep = KICC_STEP.STEP_RST;
                            if (eKiccStep == KICC_STEP.STEP_RST) {
                                LogService.LogD(2, TAG, "Success card reading!!");
                                // After the end byte the service writes again and waits up to 3
                                // seconds for one chunk of exactly the two bytes 0x4F, 0x4B. No
                                // reply, or any other chunk (a longer one included), leads to one
                                // more write and a false result, while the card fields already set
                                // stay in place.
                                connectivityManager.write(new byte[]{});
                                byte[] resetData = getResponseQueue().poll(3000, TimeUnit.MILLISECONDS);
                                if (resetData != null && resetData.length == 2 && resetData[0] == (byte)0x4F && resetData[1] == (byte)0x4B) {
                                    // After a matching reply one more write is made before the
                                    // parser reaches STEP_END.
                                    connectivityManager.write(new byte[]{});
                                    eKiccStep = KICC_STEP.STEP_END;
                                } else {
                                    connectivityManager.write(new byte[]{});
                                    return false;
                                }
                            }
                        }
                    }

                    if (eKiccStep == KICC_STEP.STEP_ERR) {
                        LogService.LogE(2, TAG, "---> [KICC] Invalid card data!!");
                        return false;
                    }
                    ++nIdx;
                }
                // STEP_END is checked only after the whole chunk has been walked; any bytes after
                // it in the same chunk match no branch and have no effect.
                if (eKiccStep == KICC_STEP.STEP_END) {
                    return true;
                }
            } while (System.currentTimeMillis() - startTimestamp <= (long)(timeout * 1000));
            LogService.LogE(2, TAG, "Card reading timeout!!");
            // A timed-out read runs the cancel exchange, with its own 3-second window, before
            // returning false.
            cancelKiccCardInfo();
            return false;
        } catch (InterruptedException | NullPointerException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Splits a complete payload: byte 0 is the result code, bytes 1 to 4 go to m_byteSeperator,
     * then come card number bytes up to an '=' (at most 20), then four due date bytes. For
     * example, 16 number bytes and the '=' put the due date at indexes 22 to 25, so the payload
     * needs at least 26 bytes. With no '=' within 20 bytes, all 20 are taken and the due date
     * starts right after them. It returns false only for null or empty input.
     */
    private boolean setKiccCardInfo(byte[] data) {
        if (data == null || data.length == 0) return false;

        try {
            byte m_byteRspCode;
            int nIdx = 0;
            byte[] m_byteSeperator = new byte[4];
            // The capacity of 20 matches the loop bound, so put cannot overflow, and position()
            // then gives the number of bytes written.
            ByteBuffer m_cardNo = ByteBuffer.allocate(20);
            ByteBuffer m_cardDue = ByteBuffer.allocate(4);

            m_byteRspCode = data[nIdx++];

            // 관리번호(4BYTE)
            for (int i = 0; i < 4; i++)
                m_byteSeperator[i] = data[nIdx++];

            // 카드번호
            for (int i = 0; i < 20; i++) {
                // The '=' is consumed but not stored, so the due date starts on the byte after it.
                if (data[nIdx] == '=') {
                    nIdx++;
                    break;
                }

                m_cardNo.put(data[nIdx++]);
            }

            // 유효기간
            for (int i = 0; i < 4; i++)
                m_cardDue.put(data[nIdx++]);

            ((LocalSmartCardRWProperties) getProperties()).setTrack2(data);
            ((LocalSmartCardRWProperties) getProperties()).setCardNumber(BXLHelper.Copy(m_cardNo.array(), m_cardNo.position()));
            ((LocalSmartCardRWProperties) getProperties()).setCardDueDate(BXLHelper.Copy(m_cardDue.array(), m_cardDue.position()));

            LogService.LogI(2, TAG, "ResponseCode : " + String.format("", m_byteRspCode));
            LogService.LogI(2, TAG, "CardSeperator : " + BXLHelper.Hex2HexStr(m_byteSeperator, 4, true, true));
            // Card data is sensitive, so only its length is logged
            LogService.LogI(2, TAG, "CardNumber : " + getCardNumber().length + " bytes");
            LogService.LogI(2, TAG, "CardDueDate : " + getCardDueDate().length + " bytes");
        } catch (NullPointerException | IndexOutOfBoundsException | JposException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Cancel exchange, run after a timeout or a rejected read. It clears the card fields, writes
     * to the device, and parses the reply with the same frame rules as getKiccCardInfo, polling
     * for 1 s at a time within a fixed 3-second window. It returns true only when a frame with
     * result code 0x00 is followed by 0x03, and it has no closing write or reply step.
     */
    private boolean cancelKiccCardInfo() {
        KICC_STEP eKiccStep = KICC_STEP.STEP_BXL;
        int nLenHead = 0;
        int nIdx = 0;
        int nFullLen = 0;
        int m_nBxlSTX = 0;
        int nPacketCount = 0;
        byte[] byteKiccData = null;
        boolean bHead = true;
        int used = 0;

        ((LocalSmartCardRWProperties) getProperties()).setTrack2(null);
        ((LocalSmartCardRWProperties) getProperties()).setCardNumber(null);
        ((LocalSmartCardRWProperties) getProperties()).setCardDueDate(null);

        try {
            connectivityManager.write(new byte[]{});

            long startTimestamp = System.currentTimeMillis();
            do {
                byte[] dataArray = getResponseQueue().poll(1000, TimeUnit.MILLISECONDS);
                nIdx = 0;
                while (dataArray != null && nIdx < dataArray.length) {
                    int nReceived = dataArray[nIdx];
                    if (eKiccStep == KICC_STEP.STEP_BXL) {
                        if (++m_nBxlSTX == 5) {
                            eKiccStep = KICC_STEP.STEP_STX;
                            m_nBxlSTX = 0;
                        }
                    } else if (eKiccStep == KICC_STEP.STEP_STX) {
                        if (nReceived == 0x02) {
                            eKiccStep = KICC_STEP.STEP_LEN;
                        } else if (nReceived == 0x06) {
                            nPacketCount++;
                            if (nPacketCount == 3) {
                                nPacketCount = 0;
                                eKiccStep = KICC_STEP.STEP_BXL;
                            }
                        } else if (nReceived == 0x15) {
                            eKiccStep = KICC_STEP.STEP_ERR;
                        }
                    } else if (eKiccStep == KICC_STEP.STEP_LEN) {
                        if (bHead) {
                            bHead = false;
                            nLenHead = (nReceived < 0) ? nReceived + 256 : nReceived;
                        } else {
                            nFullLen = (nLenHead << 8) | ((nReceived < 0) ? nReceived + 256 : nReceived);
                            if (nFullLen <= 6) {
                                eKiccStep = KICC_STEP.STEP_ERR;
                            } else {
                                eKiccStep = KICC_STEP.STEP_CNT;
                                byteKiccData = new byte[nFullLen - 6];
                            }
                        }
                    } else if (eKiccStep == KICC_STEP.STEP_CNT) {
                        eKiccStep = KICC_STEP.STEP_CMD;
                    } else if (eKiccStep == KICC_STEP.STEP_CMD) {
                        eKiccStep = KICC_STEP.STEP_GOC;
                    } else if (eKiccStep == KICC_STEP.STEP_GOC) {
                        eKiccStep = KICC_STEP.STEP_FNC;
                    } else if (eKiccStep == KICC_STEP.STEP_FNC) {
                        eKiccStep = KICC_STEP.STEP_DAT;
                    } else if (eKiccStep == KICC_STEP.STEP_DAT) {
                        byteKiccData[used++] = (byte)nReceived;
                        if (used == nFullLen - 6) {
                            // Only 0x00 counts as success here, while the read path also accepts
                            // 0x02.
                            if (byteKiccData[0] == 0x00) {
                                eKiccStep = KICC_STEP.STEP_ETX;
                            } else {
                                return false;
                            }
                        }
                    } else if (eKiccStep == KICC_STEP.STEP_ETX) {
                        // Returns as soon as the end byte is seen, without walking the rest of the
                        // chunk.
                        if (nReceived == 0x03) {
                            LogService.LogD(2, TAG, "Success card reading cancel!!");
                            return true;
                        }
                    }

                    if (eKiccStep == KICC_STEP.STEP_ERR) {
                        LogService.LogE(2, TAG, "---> [KICC] Invalid card data!!");
                        return false;
                    }

                    ++nIdx;
                }
            } while (System.currentTimeMillis() - startTimestamp <= 3000);
        } catch (InterruptedException | NullPointerException e) {
            e.printStackTrace();
        }

        return false;
    }
}
