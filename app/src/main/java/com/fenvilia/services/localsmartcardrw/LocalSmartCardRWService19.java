/*
 * Adds the version 1.9 firmware calls to the 1.8 service and inherits card reading unchanged; each
 * of the four added methods throws JPOS_E_ILLEGAL, so firmware comparison and update are never
 * available.
 */
package com.fenvilia.services.localsmartcardrw;

import jpos.JposConst;
import jpos.JposException;

public class LocalSmartCardRWService19 extends LocalSmartCardRWService18 implements jpos.services.LocalSmartCardRWService19 {

    @Override
    public void compareFirmwareVersion(String firmwareFileName, int[] result) throws JposException {
        // The result array is never written, because the call always throws first.
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public boolean getCapCompareFirmwareVersion() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public boolean getCapUpdateFirmware() throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }

    @Override
    public void updateFirmware(String firmwareFileName) throws JposException {
        throw new JposException(JposConst.JPOS_E_ILLEGAL, "The specified method is not supported by the UnifiedPOS Service.");
    }
}
