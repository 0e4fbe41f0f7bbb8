// Stand-in: the JavaPOS 1.9 service interface of the local smart-card reader (a vendor extension, not served): the
// 1.8 interface plus the firmware members of jpos.services.SmartCardRWService19.
package jpos.services;

public interface LocalSmartCardRWService19 extends LocalSmartCardRWService18, SmartCardRWService19 {
}
