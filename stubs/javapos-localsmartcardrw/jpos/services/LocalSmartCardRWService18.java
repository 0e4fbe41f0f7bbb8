// Stand-in: the JavaPOS 1.8 service interface of a printer's built-in local smart-card reader, a vendor extension of
// jpos.services.SmartCardRWService18 that no served JavaPOS jar holds; its members are those the service calls.
package jpos.services;

import jpos.JposException;

public interface LocalSmartCardRWService18 extends SmartCardRWService18 {
    void getCardInfo(int timeout) throws JposException;

    byte[] getTrack2() throws JposException;

    byte[] getCardNumber() throws JposException;

    byte[] getCardDueDate() throws JposException;
}
