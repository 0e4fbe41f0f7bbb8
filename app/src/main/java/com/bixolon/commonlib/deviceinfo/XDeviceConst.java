/*
 * Shared constants for describing an attached device: the key names for its vendor id, product id
 * and model entries, a numbered device category with a display name for each, and finer sub-type
 * codes. Sub-type codes sit in blocks of ten, and the tens digit of each block equals the number
 * of its category. For example, LABEL through LABEL_XT (10 to 14) line up with LABEL_PRINTER (1),
 * and KIOSK_BK (61) lines up with KIOSK_PRINTER (6).
 */
package com.bixolon.commonlib.deviceinfo;

public interface XDeviceConst {
    /**
     * Key names under which a device's vendor id, product id and model are stored and looked up.
     */
    public final static String DEV_VID					= "VID";
    public final static String DEV_PID					= "PID";
    public final static String DEV_MODEL				= "Model";



    /**
     * Category codes run from 0 to 7, and each is followed by the display name of the same
     * category; 0 is the code for a device that matches no category.
     */
    public final static int UNKNOWN_TYPE                = 0;
    public final static String UNKNOWN_TYPE_STRING      = "Unknown Device";

    public final static int LABEL_PRINTER               = 1;
    public final static String LABEL_PRINTER_STRING     = "Label Printer";

    public final static int POS_PRINTER         		= 2;
    public final static String POS_PRINTER_STRING       = "POS Printer";

    public final static int MOBILE_PRINTER              = 3;
    public final static String MOBILE_PRINTER_STRING    = "Mobile Receipt Printer";

    public final static int BGATE_PRINTER               = 4;
    public final static String BGATE_PRINTER_STRING     = "B-gate Printer";

    public final static int CUSTOMER_DISPLAY            = 5;
    public final static String CUSTOMER_DISPLAY_STRING  = "Customer Display";

    public final static int KIOSK_PRINTER               = 6;
    public final static String KIOSK_PRINTER_STRING     = "Kiosk Printer";

    public final static int LABEL_MOBILE_PRINTER        = 7;
    public final static String LABEL_MOBILE_PRINTER_STRING  = "Mobile Label Printer";

    /**
     * Each block's round number carries the bare family name, and the numbers after it add a
     * suffix such as _GAZA, _RX or _EXT.
     */
    public final static int LABEL						= 10;
    public final static int LABEL_GAZA					= 11;
    public final static int LABEL_GAZA_770III			= 12;
    public final static int LABEL_OLD					= 13;
    public final static int LABEL_XT					= 14;
    public final static int POS							= 20;
    public final static int POS_RX_THERMAL				= 21;
    public final static int POS_RX_DOT					= 22;
    public final static int POS_NEC_THERMAL				= 23;
    public final static int POS_NEC_DOT					= 24;
    public final static int POS_INK						= 25;
    public final static int POS_OLD_THERMAL				= 26;
    public final static int MOBILE						= 30;
    public final static int MOBILE_RX					= 31;
    public final static int MOBILE_NEC					= 32;
    public final static int BGATE						= 40;
    public final static int BGATE_IF					= 41;
    public final static int BGATE_EXT					= 42;



    public final static int DISPLAY						= 50;
    public final static int DISPLAY_NEW					= 51;
    public final static int DISPLAY_OLD					= 52;

    public final static int KIOSK						= 60;
    public final static int KIOSK_BK					= 61;

    public final static int LABEL_MOBILE				= 70;
    public final static int LABEL_MOBILE_SIMPLE			= 71;


}
