/*
 * Talks to a card-reader device through the shared controller base: it opens the service, derives
 * SEED-encrypted session values locally, and sends reader commands and returns the raw replies.
 * Every command method follows one path: it checks `isOpen()` and its arguments, builds a frame in
 * the `Nice` singleton, wraps it with `Pack` in B-gate mode, writes it through `printerControl` in
 * direct-read mode, and reads one reply. All methods report through the inherited `resultCode`:
 * 1006 when not open, 1004 for a rejected argument, 1000 while a command is pending, and 0 on
 * success. `openService` must succeed first, because every other method returns null until
 * `isOpen()` is true.
 */
package com.bixolon.mpos;

import android.content.Context;

import com.bixolon.commonlib.emul.van.Nice;
import com.bixolon.mpos.event.StatusUpdateEvent;
import com.bixolon.mpos.util.SeedEncryption;

public class MPosIcNICE extends MPosControllerDevices {
    private String TAG = MPosIcNICE.class.getSimpleName();

    /**
     * Presets the inherited fields; `deviceId` and `deviceType` start at 10, which is also the
     * lowest id the B-gate range check in `openService` accepts, so the no-id overload passes that
     * check by default.
     */
    public MPosIcNICE() {
        deviceType = 10;
        deviceId = 10;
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

    @Override
    public long openService(Context context) {
        // Uses the `deviceId` field, so after construction this opens id 10 unless a subclass or
        // caller has changed the field.
        return openService(deviceId, context);
    }

    @Override
    public long openService(int deviceId, Context context) {
        // The range check runs only in B-gate mode: there an id of 5 returns 1004 without calling
        // the base open, while outside B-gate mode any id goes to the base class unchecked.
        if (isBgateMode()) {
            if ((deviceId < 10) || (deviceId > deviceTypeMaxId)) {
                resultCode = 1004L;
                return resultCode;
            }
        }

        resultCode = super.openService(deviceId, context);

        // The 2001 status event fires only when the base open returned 0, so listeners never see
        // it for a failed or rejected open.
        if (resultCode == 0L) {
            eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));
        }

        return resultCode;
    }

    @Override
    public long openService(int deviceType, int deviceId, Context context) {
        if (isBgateMode()) {
            // This overload checks `deviceType` against the range, not `deviceId`; the id is
            // passed on to the base class unchecked.
            if ((deviceType < 10) || (deviceType > deviceTypeMaxId)) {
                resultCode = 1004L;
                return resultCode;
            }
        }

        resultCode = super.openService(deviceType, deviceId, context);

        if (resultCode == 0L) {
            eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(this, 2001));
        }

        return resultCode;
    }

    /**
     * Computes locally and does no device I/O, yet still needs an open service. All three arrays
     * must be non-null with exact lengths (8, 8, 16), or 1004 is set and null returned. The result
     * is one 16-byte SEED block encrypted under `ksi`.
     */
    public byte[] createMessageSessionKey(byte[] sGT, byte[] bdk, byte[] ksi) {

        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }

        if ((sGT == null) || (sGT.length != 8)) {
            resultCode = 1004L;
            return null;
        }

        if ((bdk == null) || (bdk.length != 8)) {
            resultCode = 1004L;
            return null;
        }

        if ((ksi == null) || (ksi.length != 16)) {
            resultCode = 1004L;
            return null;
        }

        int[] pdwRoundKey = new int[32];
        byte[] pbData = new byte[16];
        byte[] pbCipher = new byte[16];

        // The 8-byte `sGT` is copied twice to fill the 16-byte block: bytes s0..s7 become s0..s7
        // s0..s7, in 4-byte moves.
        System.arraycopy(sGT, 0, pbData, 0, 4);
        System.arraycopy(sGT, 4, pbData, 4, 4);

        System.arraycopy(sGT, 0, pbData, 8, 4);
        System.arraycopy(sGT, 4, pbData, 12, 4);

        // The round-key schedule must be filled from the 16-byte key before `SeedEncrypt` reads
        // it; encrypting with the zeroed array would use the wrong key.
        SeedEncryption.SeedRoundKey(pdwRoundKey, ksi);
        SeedEncryption.SeedEncrypt(pbData, pdwRoundKey, pbCipher);

        resultCode = 0L;

        return pbCipher;
    }

    /**
     * Has the same preconditions and output size as `createMessageSessionKey`, but the plaintext
     * block mixes two inputs: b0..b3 s4..s7 b4..b7 s0..s3, where b is `bdk` and s is `sGT`.
     */
    public byte[] createAuthenticationSessionKey(byte[] sGT, byte[] bdk, byte[] ksi) {

        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }

        if ((sGT == null) || (sGT.length != 8)) {
            resultCode = 1004L;
            return null;
        }

        if ((bdk == null) || (bdk.length != 8)) {
            resultCode = 1004L;
            return null;
        }

        if ((ksi == null) || (ksi.length != 16)) {
            resultCode = 1004L;
            return null;
        }

        int[] pdwRoundKey = new int[32];
        byte[] pbData = new byte[16];
        byte[] pbCipher = new byte[16];

        // The halves of `sGT` are swapped relative to `bdk`: its high 4 bytes follow the low half
        // of `bdk`, and its low 4 bytes follow the high half.
        System.arraycopy(bdk, 0, pbData, 0, 4);
        System.arraycopy(sGT, 4, pbData, 4, 4);

        System.arraycopy(bdk, 4, pbData, 8, 4);
        System.arraycopy(sGT, 0, pbData, 12, 4);

        SeedEncryption.SeedRoundKey(pdwRoundKey, ksi);
        SeedEncryption.SeedEncrypt(pbData, pdwRoundKey, pbCipher);

        resultCode = 0L;

        return pbCipher;
    }

    /**
     * Builds the block c0..c3 h4..h7 c4..c7 h0..h3 from the 8-byte `client` and `host` values and
     * encrypts it with the 16-byte `authKey` as the SEED key. Like the other local helpers, it
     * needs an open service but sends nothing.
     */
    public byte[] createEncryptedRND(byte[] client, byte[] host, byte[] authKey) {

        if (!isOpen()) {
            resultCode = 1006L;
            return null;
        }

        if ((client == null) || (client.length != 8)) {
            resultCode = 1004L;
            return null;
        }

        if ((host == null) || (host.length != 8)) {
            resultCode = 1004L;
            return null;
        }

        if ((authKey == null) || (authKey.length != 16)) {
            resultCode = 1004L;
            return null;
        }

        int[] pdwRoundKey = new int[32];
        byte[] pbData = new byte[16];
        byte[] pbCipher = new byte[16];

        System.arraycopy(client, 0, pbData, 0, 4);
        System.arraycopy(host, 4, pbData, 4, 4);

        System.arraycopy(client, 4, pbData, 8, 4);
        System.arraycopy(host, 0, pbData, 12, 4);

        SeedEncryption.SeedRoundKey(pdwRoundKey, authKey);
        SeedEncryption.SeedEncrypt(pbData, pdwRoundKey, pbCipher);

        resultCode = 0L;

        return pbCipher;
    }

    /**
     * This overload sends a command to the device instead of computing locally. `resultCode` is
     * set to 1000 before I/O and becomes 0 only for a non-empty reply. A failed write therefore
     * returns null with 1000, and an empty reply array is returned with 1000 still set.
     */
    public byte[] createMessageSessionKey(byte[] data) {
        byte[] response = null;
        boolean isConnect = isOpen();

        if (isConnect == false) {
            resultCode = 1006L;
            return null;
        }

        if ((data == null) || (data.length != 8)) {
            resultCode = 1004L;
            return null;
        }

        resultCode = 1000L;
        Nice nice = Nice.getInstance();
        // The `Nice` builder is a shared singleton, so its buffer is cleared first; otherwise
        // bytes left from an earlier command would be sent with this one.
        nice.BufferClear();
        nice.AddMessageSessionKey(data);
        if (isBgateMode()) {
            nice.Pack(1, deviceId);
        }
        // Direct read is switched on only around this write and read, then switched off again, so
        // later traffic goes through the normal read path.
        printerControl.setDirectRead(true);

        if (0L == printerControl.write(nice.PopAll())) {
            response = printerControl.getReadData(READ_TIMEOUT);
            if (response != null && response.length > 0) {
                resultCode = 0L;
            }
        }
        printerControl.setDirectRead(false);

        return response;
    }

    public byte[] safeCardKeyDownload(byte type, byte[] ins, String masterKeyIndex, byte[] tr31Header, byte[] encryptedKBLKey, byte[] encryptedDataKey, byte[] daek, byte[] kek) {
        byte[] response = null;
        boolean isConnect = isOpen();

        if (isConnect == false) {
            resultCode = 1006L;
            return null;
        }

        // `type` must be the character '1' or '2', not the numbers 1 or 2; passing `(byte) 1`
        // fails this check with 1004.
        if ((type != '1') && (type != '2')) {
            resultCode = 1004L;
            return null;
        }

        // Each array argument only has to be non-null and non-empty; its length and content go to
        // the frame builder unchecked.
        if ((ins == null) || (ins.length == 0)) {
            resultCode = 1004L;
            return null;
        }

        if ((masterKeyIndex == null) || (masterKeyIndex.isEmpty())) {
            resultCode = 1004L;
            return null;
        }

        if ((tr31Header == null) || (tr31Header.length == 0)) {
            resultCode = 1004L;
            return null;
        }

        if ((encryptedKBLKey == null) || (encryptedKBLKey.length == 0)) {
            resultCode = 1004L;
            return null;
        }

        if ((encryptedDataKey == null) || (encryptedDataKey.length == 0)) {
            resultCode = 1004L;
            return null;
        }

        if ((daek == null) || (daek.length == 0)) {
            resultCode = 1004L;
            return null;
        }

        if ((kek == null) || (kek.length == 0)) {
            resultCode = 1004L;
            return null;
        }

        resultCode = 1000L;
        Nice nice = Nice.getInstance();
        nice.BufferClear();
        nice.AddSafeCardKeyDownload(type, ins, masterKeyIndex, tr31Header, encryptedKBLKey, encryptedDataKey, daek, kek);
        if (isBgateMode()) {
            nice.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);

        if (0L == printerControl.write(nice.PopAll())) {
            response = printerControl.getReadData(READ_TIMEOUT);
            if (response != null && response.length > 0) {
                resultCode = 0L;
            }
        }
        printerControl.setDirectRead(false);

        return response;
    }

    /**
     * Sends a key sync for one master key index, with the same character-type rule as
     * `safeCardKeyDownload`. It follows the same reply handling, where 0 means a non-empty reply
     * arrived, not that the device accepted the sync.
     */
    public byte[] safeCardKeySync(byte type, String masterKeyIndex) {
        byte[] response = null;
        boolean isConnect = isOpen();

        if (isConnect == false) {
            resultCode = 1006L;
            return response;
        }

        if ((type != '1') && (type != '2')) {
            resultCode = 1004L;
            return response;
        }

        if ((masterKeyIndex == null) || (masterKeyIndex.isEmpty())) {
            resultCode = 1004L;
            return response;
        }

        resultCode = 1000L;
        Nice nice = Nice.getInstance();
        nice.BufferClear();
        nice.AddSafeCardKeySync(type, masterKeyIndex);
        if (isBgateMode()) {
            nice.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);

        if (0L == printerControl.write(nice.PopAll())) {
            response = printerControl.getReadData(READ_TIMEOUT);
            if (response != null && response.length > 0) {
                resultCode = 0L;
            }
        }
        printerControl.setDirectRead(false);

        return response;
    }

    public byte[] reset(int size) {
        byte[] response = null;
        boolean isConnect = isOpen();

        if (isConnect == false) {
            resultCode = 1006L;
            return response;
        }

        // Accepts 0 through 9 inclusive; -1 or 10 return null with 1004 before anything is sent.
        if ((size < 0) || (size > 9)) {
            resultCode = 1004L;
            return response;
        }

        resultCode = 1000L;
        Nice nice = Nice.getInstance();
        nice.BufferClear();
        nice.AddReset(size);
        if (isBgateMode()) {
            nice.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);

        if (0L == printerControl.write(nice.PopAll())) {
            response = printerControl.getReadData(READ_TIMEOUT);
            if (response != null && response.length > 0) {
                resultCode = 0L;
            }
        }
        printerControl.setDirectRead(false);

        return response;
    }

    /**
     * The value must be exactly 8 bytes, unlike `completeMutualAuth`, which accepts any non-empty
     * array.
     */
    public byte[] initMutualAuth(byte[] isValue) {
        byte[] response = null;
        boolean isConnect = isOpen();

        if (isConnect == false) {
            resultCode = 1006L;
            return response;
        }

        if ((isValue == null) || (isValue.length != 8)) {
            resultCode = 1004L;
            return response;
        }

        resultCode = 1000L;
        Nice nice = Nice.getInstance();
        nice.BufferClear();
        nice.AddInitMutualAuth(isValue);
        if (isBgateMode()) {
            nice.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);

        if (0L == printerControl.write(nice.PopAll())) {
            response = printerControl.getReadData(READ_TIMEOUT);
            if (response != null && response.length > 0) {
                resultCode = 0L;
            }
        }
        printerControl.setDirectRead(false);

        return response;
    }

    /**
     * The second mutual-auth step; it only checks that the array is non-null and non-empty before
     * sending it.
     */
    public byte[] completeMutualAuth(byte[] imValue) {
        byte[] response = null;
        boolean isConnect = isOpen();

        if (isConnect == false) {
            resultCode = 1006L;
            return response;
        }

        if ((imValue == null) || (imValue.length == 0)) {
            resultCode = 1004L;
            return response;
        }

        resultCode = 1000L;
        Nice nice = Nice.getInstance();
        nice.BufferClear();
        nice.AddCompleteMutualAuth(imValue);
        if (isBgateMode()) {
            nice.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);

        if (0L == printerControl.write(nice.PopAll())) {
            response = printerControl.getReadData(READ_TIMEOUT);
            if (response != null && response.length > 0) {
                resultCode = 0L;
            }
        }
        printerControl.setDirectRead(false);

        return response;
    }

    public byte[] creditTransaction(int waitTime, int amount, String track, byte encryptedBitmap) {
        byte[] response = null;
        boolean isConnect = isOpen();

        if (isConnect == false) {
            resultCode = 1006L;
            return response;
        }

        // A non-positive wait time is silently replaced by 10 instead of being rejected, so 0 and
        // -5 both send 10.
        if (waitTime <= 0) {
            waitTime = 10;
        }

        // Zero is accepted; only negative amounts are rejected.
        if (amount < 0) {
            resultCode = 1004L;
            return response;
        }

        if ((track == null) || (track.isEmpty())) {
            resultCode = 1004L;
            return response;
        }

        // `encryptedBitmap` here is a single character, '0' or '1'; any other byte value,
        // including numeric 0, gives 1004.
        if ((encryptedBitmap != '0') && (encryptedBitmap != '1')) {
            resultCode = 1004L;
            return response;
        }

        resultCode = 1000L;
        Nice nice = Nice.getInstance();
        nice.BufferClear();
        nice.AddCreditTransaction(waitTime, amount, track, encryptedBitmap);
        if (isBgateMode()) {
            nice.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);

        if (0L == printerControl.write(nice.PopAll())) {
            response = printerControl.getReadData(READ_TIMEOUT);
            if (response != null && response.length > 0) {
                resultCode = 0L;
            }
        }
        printerControl.setDirectRead(false);

        return response;
    }

    /**
     * Beyond the open check it cannot fail validation, since a non-positive wait time becomes 10
     * as in `creditTransaction`.
     */
    public byte[] fallbackTransaction(int waitTime) {
        byte[] response = null;
        boolean isConnect = isOpen();

        if (isConnect == false) {
            resultCode = 1006L;
            return response;
        }

        if (waitTime <= 0) {
            waitTime = 10;
        }

        resultCode = 1000L;
        Nice nice = Nice.getInstance();
        nice.BufferClear();
        nice.AddFallbackTransaction(waitTime);
        if (isBgateMode()) {
            nice.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);

        if (0L == printerControl.write(nice.PopAll())) {
            response = printerControl.getReadData(READ_TIMEOUT);
            if (response != null && response.length > 0) {
                resultCode = 0L;
            }
        }
        printerControl.setDirectRead(false);

        return response;
    }

    /**
     * Takes no input. A null return with `resultCode` 1000 means the write failed or no reply
     * arrived, and 1006 means the service was not open.
     */
    public byte[] getDeviceInformation() {
        byte[] response = null;
        boolean isConnect = isOpen();

        if (isConnect == false) {
            resultCode = 1006L;
            return response;
        }

        resultCode = 1000L;
        Nice nice = Nice.getInstance();
        nice.BufferClear();
        nice.AddDeviceInfo();
        if (isBgateMode()) {
            nice.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);

        if (0L == printerControl.write(nice.PopAll())) {
            response = printerControl.getReadData(READ_TIMEOUT);
            if (response != null && response.length > 0) {
                resultCode = 0L;
            }
        }
        printerControl.setDirectRead(false);

        return response;
    }

    /**
     * All five arrays must be non-null and non-empty. Unlike `creditTransaction`,
     * `encryptedBitmap` is a byte array here, passed to the frame builder as given.
     */
    public byte[] secondGenerate(byte[] imValue, byte[] pu, byte[] encryptedBitmap, byte[] encryptedCardData, byte[] mik) {
        byte[] response = null;
        boolean isConnect = isOpen();

        if (isConnect == false) {
            resultCode = 1006L;
            return response;
        }

        if ((imValue == null) || (imValue.length == 0)) {
            resultCode = 1004L;
            return response;
        }

        if ((pu == null) || (pu.length == 0)) {
            resultCode = 1004L;
            return response;
        }

        if ((encryptedBitmap == null) || (encryptedBitmap.length == 0)) {
            resultCode = 1004L;
            return response;
        }

        if ((encryptedCardData == null) || (encryptedCardData.length == 0)) {
            resultCode = 1004L;
            return response;
        }

        if ((mik == null) || (mik.length == 0)) {
            resultCode = 1004L;
            return response;
        }

        resultCode = 1000L;
        Nice nice = Nice.getInstance();
        nice.BufferClear();
        nice.AddSecondGenerate(imValue, pu, encryptedBitmap, encryptedCardData, mik);
        if (isBgateMode()) {
            nice.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);

        if (0L == printerControl.write(nice.PopAll())) {
            response = printerControl.getReadData(READ_TIMEOUT);
            if (response != null && response.length > 0) {
                resultCode = 0L;
            }
        }
        printerControl.setDirectRead(false);

        return response;
    }


    /**
     * Sends the integrity command with no arguments and returns the raw reply bytes for the caller
     * to parse, with `resultCode` following the same 1006/1000/0 rules as the other commands.
     */
    public byte[] checkIntegrity() {
        byte[] response = null;
        boolean isConnect = isOpen();

        if (isConnect == false) {
            resultCode = 1006L;
            return response;
        }

        resultCode = 1000L;
        Nice nice = Nice.getInstance();
        nice.BufferClear();
        nice.AddIntegrity();
        if (isBgateMode()) {
            nice.Pack(1, deviceId);
        }
        printerControl.setDirectRead(true);

        if (0L == printerControl.write(nice.PopAll())) {
            response = printerControl.getReadData(READ_TIMEOUT);
            if (response != null && response.length > 0) {
                resultCode = 0L;
            }
        }
        printerControl.setDirectRead(false);

        return response;
    }
}
