package com.bixolon;

/**
 * <p>
 * A interface of SDK's constants
 * </p>
 */
public interface BixolonConst {

    /**
     * <p>
     * SDK Version
     * </p>
     *
     */
    public static final String SDK_VERSION = "V3.0.0";

    /**
     * <p>
     * Enable/disable Debug mode
     * </p>
     *
     */
    public static final boolean isDebug = false;
    /**
     * <p>
     * Return value of POS and services
     * </p>
     *
     * <p>
     * <li>MPOS_SUCCESS: (long=0)success</li>
     * <li>MPOS_ALREADY_OPEN: (long=1)current device or interface is already opened</li>
     * <li>MPOS_TRANSACTION_ALREADY_IN: (long=1015)current transaction mode is already started</li>
     * <li>MPOS_PAGEMODE_ALREADY_IN: (long=1014)current page mode is already started</li>
     * <li>MPOS_FAIL :(long=1000) return code that an error that is not predefined occur</li>
     * <li>MPOS_FAIL_INVALID_INTERFACE (long=1001)interface is not allowed</li>
     * <li>MPOS_FAIL_NO_OPEN (long=1002)device or interface is not opened</li>
     * <li>MPOS_FAIL_NOT_SUPPORT (long=1003)device or interface is not supported</li>
     * <li>MPOS_FAIL_INVALID_PARAMETER (long=1004)parameter is invalid</li>
     * <li>MPOS_FAIL_NO_RESPONSE (long=1005)device is not response</li>
     * <li>MPOS_FAIL_NOT_CONNECT (long=1006)interface is not connected</li>
     * <li>MPOS_FAIL_NO_DEVICE (long=1007)device is not exists</li>
     * <li>MPOS_FAIL_NO_FILE (long=1008)file is not exists</li>
     * <li>MPOS_FAIL_BUSY (long=1009)device or interface is busy</li>
     * <li>MPOS_FAIL_OPENED (long=1010)interface is already open</li>
     * <li>MPOS_FAIL_TIMEOUT (long=1011)time out was occured</li>
     * <li>MPOS_FAIL_NOT_SUPPORT_CODEPAGE (long=1012)code page is not supported</li>
     * <li>MPOS_FAIL_NOT_SUPPORT_ICS (long=1013)international character set is not
     * supported</li>
     * <li>MPOS_FAIL_CREATE_BARCODE (long=1017)The barcode data is not valid.</li>
     * <li>MPOS_FAIL_LOAD_IMAGE (long=1018)The image is not loaded.</li>
     * <li>RES_NOT_SUPPORT_ESCSEQ (long=1017)unable to register a barcode because escape sequence,
     * which is related to barcode, is not allowed when using LabelPrinter.</li>
     * </p>
     *
     */
    public static final long RES_SUCCESS = 0;
    /**
     * This is the only non-zero result below 1000, so a caller that treats every non-zero result
     * as failure also rejects a device that is already open. RES_ codes share their numbers with
     * MPOS_ codes (RES_FAIL and MPOS_FAIL are both 1000), so results from either family compare
     * equal.
     */
    public static final long RES_ALREADY_OPEN = 1;
    /**
     * The transaction (1015) and page mode (1014) codes lie inside the 1000 failure range, unlike
     * RES_ALREADY_OPEN. They equal MPOS_TRANSACTION_ALREADY_IN and MPOS_PAGEMODE_ALREADY_IN.
     */
    public final static long RES_TRANSACTION_ALREADY_IN = 1015L;
    public final static long RES_PAGEMODE_ALREADY_IN = 1014L;
    /**
     * Failures in this family run from 1000 to 1018. RES_NO_FILE (1008) and the code page and ICS
     * codes (1012, 1013) are declared out of numeric order.
     */
    public static final long RES_FAIL = 1000;
    public static final long RES_INVALID_INTERFACE = 1001;
    public static final long RES_NO_OPEN_DEVICE = 1002;
    public static final long RES_NOT_SUPPORT = 1003;
    public static final long RES_INVALID_PARAM = 1004;
    public static final long RES_NO_RESPONSE = 1005;
    public static final long RES_CONNECT_FAIL = 1006;
    public static final long RES_NO_DEVICE = 1007;
    public static final long RES_NOT_SUPPORT_CODEPAGE = 1012;
    public static final long RES_NOT_SUPPORT_ICS = 1013;


    public static final long RES_NO_FILE = 1008;
    /**
     * 1018 is also MPOS_FAIL_LOAD_IMAGE, and 1017 on the next line is also
     * MPOS_FAIL_CREATE_BARCODE. The number alone cannot separate these, so read it against the
     * call that returned it.
     */
    public static final long RES_MSR_NOT_READY = 1018;
    public final static long RES_NOT_SUPPORT_ESCSEQ = 1017L;

    /**
     * Results from 5000 form a range of their own, apart from the 1000 failure codes.
     */
    public final static long RES_NO_DEVICE_FOUND = 5000L;
    public final static long RES_NO_PERMISSION = 5001L;
    public final static long RES_DECODE_FAIL = 5003L;


// *****************************************************************************************//
	/*
	 * Definitions for Printing -> 只存放列印部份的參數定義
	 */
	// *****************************************************************************************//

    public final static long POS_STATUS_FAIL = -1L;
    /**
     * POS_STATUS_FAIL (-1) must be checked before a status is treated as bits. As a long, -1 has
     * every bit set, so it would match every POS_STATUS_* mask. The BGT values from 1200 to 1203
     * are whole codes, compared by equality and not masked.
     */
    public final static long POS_STATUS_BGT_BUSY = 1200L;
    public final static long POS_STATUS_BGT_PROGRESS = 1201L;
    public final static long POS_STATUS_BGT_COMPLETED = 1202L;
    public final static long POS_STATUS_BGT_REQUIRE_RESET = 1203L;

    /**
     * POS code page values are device table numbers, not the usual code page numbers. CP437 is 0
     * and CP850 is 2 here, whereas MPOS_CODEPAGE_CP437 is 437 and LABEL_CODEPAGE_CP850 is 1. A
     * value from one family selects a different table in another, and this list is not in numeric
     * order.
     */
    public static final int POS_CODEPAGE_CP437 = 0;
    public static final int POS_CODEPAGE_CP850 = 2;
    public static final int POS_CODEPAGE_CP852 = 18;
    public static final int POS_CODEPAGE_CP858 = 19;
    public static final int POS_CODEPAGE_CP860 = 3;
    public static final int POS_CODEPAGE_CP862 = 21;
    public static final int POS_CODEPAGE_CP863 = 4;
    public static final int POS_CODEPAGE_CP864 = 22;
    public static final int POS_CODEPAGE_CP865 = 5;
    public static final int POS_CODEPAGE_CP866 = 17;
    public static final int POS_CODEPAGE_CP737 = 29;
    public static final int POS_CODEPAGE_CP855 = 36;
    public static final int POS_CODEPAGE_CP857 = 37;
    public static final int POS_CODEPAGE_WPC1250 = 47;
    public static final int POS_CODEPAGE_WPC1251 = 28;
    public static final int POS_CODEPAGE_WPC1252 = 16;
    public static final int POS_CODEPAGE_WPC1253 = 24;
    public static final int POS_CODEPAGE_WPC1254 = 25;
    public static final int POS_CODEPAGE_WPC1257 = 26;
    public static final int POS_CODEPAGE_WPC1255 = 33;
    public static final int POS_CODEPAGE_WPC1256 = 40;
    public static final int POS_CODEPAGE_WPC1258 = 41;
    public static final int POS_CODEPAGE_FARSI = 27;
    public static final int POS_CODEPAGE_LATIN9 = 48;
    public static final int POS_CODEPAGE_TCVN = 49;
    public static final int POS_CODEPAGE_TCVN_CAPTIAL = 50;
    public static final int POS_CODEPAGE_VISCII = 51;
    public static final int POS_CODEPAGE_HEBREW_OLD = 32;
    public static final int POS_CODEPAGE_KATAKANA = 1;
    public static final int POS_CODEPAGE_CP775 = 30;
    public static final int POS_CODEPAGE_THAI11 = 34;
    public static final int POS_CODEPAGE_THAI14 = 31;
    public static final int POS_CODEPAGE_THAI16 = 39;
    public static final int POS_CODEPAGE_THAI18 = 35;
    public static final int POS_CODEPAGE_THAI42 = 23;
    public static final int POS_CODEPAGE_PC912 = 52;
    public static final int POS_CODEPAGE_CP928 = 38;
    public static final int POS_CODEPAGE_KHMER = 42;
    /**
     * From here the scheme changes. The CJK pages use their common code page numbers 936, 932, 949
     * and 950, equal to the MPOS_CODEPAGE_ constants of the same names.
     */
    public static final int POS_CODEPAGE_GB2312 = 936;
    public static final int POS_CODEPAGE_SHIFTJIS = 932;
    public static final int POS_CODEPAGE_KSC5601 = 949;
    public static final int POS_CODEPAGE_BIG5 = 950;
    /**
     * GB18030 is 54936, as in MPOS_CODEPAGE_GB18030. The Unicode forms below continue the run at
     * 54937, 54938 and 54939, while the MPOS family uses 997 for unicode.
     */
    public static final int POS_CODEPAGE_GB18030 = 54936;
    public static final int POS_CODEPAGE_UTF8 = 54937;
    public static final int POS_CODEPAGE_UTF16 = 54938;
    public static final int POS_CODEPAGE_UTF32 = 54939;

    /**
     * ICS numbers 0 to 15 are identical across POS_ICS_*, LABEL_ICS_* and MPOS_ICS_*, so any of
     * the three gives the same value.
     */
    public static final int POS_ICS_USA = 0;
    public static final int POS_ICS_FRANCE = 1;
    public static final int POS_ICS_GERMANY = 2;
    public static final int POS_ICS_UK = 3;
    public static final int POS_ICS_DENMARK_I = 4;
    public static final int POS_ICS_SWEDEN = 5;
    public static final int POS_ICS_ITALY = 6;
    public static final int POS_ICS_SPAIN_I = 7;
    public static final int POS_ICS_NORWAY = 8;
    public static final int POS_ICS_DENMARK_II = 9;
    public static final int POS_ICS_JAPAN = 10;
    public static final int POS_ICS_SPAIN_II = 11;
    public static final int POS_ICS_LATIN_AMERICA = 12;
    public static final int POS_ICS_KOREA = 13;
    public static final int POS_ICS_SLOVENIA_CROATIA = 14;
    public static final int POS_ICS_CHINA = 15;
    public static final int POS_BARCODE_UPCA = 101;
    public static final int POS_BARCODE_UPCE = 102;
    public static final int POS_BARCODE_JAN8 = 103;
    public static final int POS_BARCODE_JAN13 = 104;
    /**
     * JAN and EAN share numbers, 103 for the 8-digit form and 104 for the 13-digit form, so the
     * names are aliases. A value read back cannot tell which name was used, and a switch may list
     * only one name of each pair.
     */
    public static final int POS_BARCODE_EAN8 = 103;
    public static final int POS_BARCODE_EAN13 = 104;
    public static final int POS_BARCODE_CODE39 = 108;
    public static final int POS_BARCODE_ITF = 106;
    public static final int POS_BARCODE_CODABAR = 107;
    public static final int POS_BARCODE_CODE93 = 109;
    public static final int POS_BARCODE_CODE128 = 110;
    public static final int POS_BARCODE_GS128 = 111;
    public static final int POS_BARCODE_GS1DATABAR_OMNIDIRECTIONAL = 112;
    public static final int POS_BARCODE_GS1DATABAR_TURNCATED = 113;
    public static final int POS_BARCODE_GS1DATABAR_LIMITED = 114;
    /**
     * KNOWN (100) sits just below the 1D types 101 to 114, and the 2D types start at 201.
     */
    public static final int POS_BARCODE_KNOWN = 100;
    /**
     * The 2D codes run from 201 to 205, with PDF417_SIMPLIFIED (202) declared after the QR models.
     * 203 appears only as MPOS_BARCODE_DATAMATRIX.
     */
    public static final int POS_BARCODE_PDF417 = 201;
    public static final int POS_BARCODE_QRCODE_MODEL1 = 204;
    public static final int POS_BARCODE_QRCODE_MODEL2 = 205;
    public static final int POS_BARCODE_PDF417_SIMPLIFIED = 202;
    /**
     * DataBar values are not in name order: OMNI is 50, TRUNCATED 51, STACKED 52 and STACKED_OMNI
     * 53. They also equal other selectors such as POS_QRCODE_ECC_Q and POS_MAXICODE_MODE_2, both
     * 50.
     */
    public static final int POS_GS1_DATABAR_STACKED = 52;    // Stacked
    public static final int POS_GS1_DATABAR_STACKED_OMNI = 53;    // Stacked Omnidirectional
    public static final int POS_GS1_DATABAR_OMNI = 50;    // Omnidirectional
    public static final int POS_GS1_DATABAR_TRUNCATED = 51;       // GS1 Databar Truncated
    public static final int POS_GS1_DATABAR_UPC_A = 56;           // UPC-A
    public static final int POS_GS1_DATABAR_UPC_E = 57;           // UPC-E
    public static final int POS_GS1_DATABAR_EAN13 = 58;           // EAN/JAN-13
    public static final int POS_GS1_DATABAR_EAN8 = 59;            // EAN/JAN-8
    public static final int POS_GS1_DATABAR_EAN128_CC_A_B = 60;   // E AN-128:CC-A/CC-B
    public static final int POS_GS1_DATABAR_EAN128_CC_C = 61;     // EAN-128:CC-C
    /**
     * Composite types run from 70 to 75 for the DataBar forms, plus 77 for GS1-128.
     */
    public static final int POS_COMPOSITE_GS1_DATABAR_OMNI = 70;             // GS1 DataBar Omnidirectional
    public static final int POS_COMPOSITE_GS1_DATABAR_TRUNCATED = 71;        // GS1 DataBar Truncated
    public static final int POS_COMPOSITE_GS1_DATABAR_STACKED = 72;          // GS1 DataBar Stacked
    public static final int POS_COMPOSITE_GS1_DATABAR_STACKED_OMNI = 73;     // GS1 DataBar Stacked Omnidirectional
    public static final int POS_COMPOSITE_GS1_DATABAR_LIMITED = 74;          // GS1 DataBar Limited
    public static final int POS_COMPOSITE_GS1_DATABAR_EXPANDED = 75;         // GS1 DataBar Expanded
    public static final int POS_COMPOSITE_GS1_128 = 77;             // GS1-128
    /**
     * Values repeat inside this group: 65 is both COMPOSITE_EAN8 and CC_AUTOMATIC, and 66 is both
     * COMPOSITE1_EAN13 and CC_C. A value only means something for the argument it is given as, and
     * Java rejects both names of a pair as case labels in one switch.
     */
    public static final int POS_COMPOSITE1_EAN13 = 66;            // EAN-13 2D(CC-A)
    public static final int POS_COMPOSITE_EAN8 = 65;               // EAN-8 2D(CC-A)
    public static final int POS_COMPOSITE_UPC_A = 67;              // UPC-A 2D(CC-A)
    public static final int POS_COMPOSITE_UPC_E = 69;              // UPC-E 2D(CC-A)
    public static final int POS_COMPOSITE_CC_C = 66;               // CC-C
    public static final int POS_COMPOSITE_CC_AUTOMATIC = 65;       // Automatic
    /**
     * These levels are ASCII digit codes. 48 is '0', so L to H are '0' to '3', the same numbers as
     * MPOS_QRCODE_ECC_LEVEL_L to H (0x30 to 0x33). LABEL_QRCODE_ECCLEVEL_* holds the letters
     * themselves, so the two are not interchangeable.
     */
    public static final int POS_QRCODE_ECC_L = 48;
    public static final int POS_QRCODE_ECC_M = 49;
    public static final int POS_QRCODE_ECC_Q = 50;
    public static final int POS_QRCODE_ECC_H = 51;
    public static final int POS_AZTEC_ECC_L = 48;
    public static final int POS_AZTEC_ECC_M = 49;
    public static final int POS_AZTEC_ECC_Q = 50;
    public static final int POS_AZTEC_ECC_H = 51;
    /**
     * Aztec modes are plain 0 to 2, unlike the ASCII-digit ECC values above them.
     */
    public static final int POS_AZTEC_MODE_DATA = 0;
    public static final int POS_AZTEC_MODE_GS1 = 1;
    public static final int POS_AZTEC_MODE_UNICODE = 2;
    /**
     * MaxiCode mode n is stored as the ASCII code of its digit, so mode 2 is 50, which is '2'. The
     * same mode is 1 in LABEL_MAXICODE_MODE_2 and 206 in MPOS_BARCODE_MAXICODE_MODE2, so convert
     * instead of passing one family's value to another.
     */
    public static final int POS_MAXICODE_MODE_2 = 50;
    public static final int POS_MAXICODE_MODE_3 = 51;
    public static final int POS_MAXICODE_MODE_4 = 52;
    /**
     * The exchange mode is a plain 0/1 flag, while the slot selectors below are ASCII digits:
     * SMARTCARD is '0' (48), SAM1 is '1' and SAM2 is '2'.
     */
    public static final int POS_SCR_MODE_APDU = 0;
    public static final int POS_SCR_MODE_TPDU = 1;
    public static final int POS_SCR_SMARTCARD = 48;
    public static final int POS_SCR_SAM1 = 49;
    public static final int POS_SCR_SAM2 = 50;
    /**
     * The value is a selector, not the pin number: PIN2 is 0 and PIN5 is 1, as in
     * MPOS_CASHDRAWER_PIN2 and PIN5.
     */
    public static final int POS_CASHDRAWER_PIN2 = 0;
    public static final int POS_CASHDRAWER_PIN5 = 1;
    /**
     * These are quarter turns from 0 to 3, matching MPOS_PRINTER_PD_*. 1 and 3 are the two
     * 90-degree turns, left and right, and 2 is half a turn.
     */
    public static final int POS_DIRECTION_0 = 0;
    public static final int POS_DIRECTION_LEFT90 = 1;
    public static final int POS_DIRECTION_180 = 2;
    public static final int POS_DIRECTION_RIGHT90 = 3;
    /**
     * NORMAL is 0, meaning no bit is set. Equality only makes sense against this 0; every other
     * condition has to be found with a bitwise AND.
     */
    public static final long POS_STATUS_NORMAL = 0x00000000;
    /**
     * The values 0 for out and 1 for in match MPOS_PRINTER_PAGEMODE_OUT and IN.
     */
    public static final int POS_PAGEMODE_OUT = 0;
    public static final int POS_PAGEMODE_IN = 1;
    /**
     * 65 and 66 are the ASCII codes of 'A' and 'B'. The feed variants use these, while the no-feed
     * variants use 0 and 1. MPOS_PRINTER_FEEDCUT (0x41) equals POS_FEED_PARTIAL_CUT.
     */
    public static final int POS_FEED_PARTIAL_CUT = 65;
    public static final int POS_FEED_FULL_CUT = 66;
    public static final int POS_NO_FEED_PARTIAL_CUT = 0;
    public static final int POS_NO_FEED_FULL_CUT = 1;
    /**
     * Level n is stored as n, from 0 to 8, the same as LABEL_PDF417_ECC_* and
     * MPOS_LABEL_ERROR_CORRECTION_LEVEL*.
     */
    public static final int POS_PDF417_ECC_LEVEL_0 = 0;
    public static final int POS_PDF417_ECC_LEVEL_1 = 1;
    public static final int POS_PDF417_ECC_LEVEL_2 = 2;
    public static final int POS_PDF417_ECC_LEVEL_3 = 3;
    public static final int POS_PDF417_ECC_LEVEL_4 = 4;
    public static final int POS_PDF417_ECC_LEVEL_5 = 5;
    public static final int POS_PDF417_ECC_LEVEL_6 = 6;
    public static final int POS_PDF417_ECC_LEVEL_7 = 7;
    public static final int POS_PDF417_ECC_LEVEL_8 = 8;
    /**
     * The battery levels use bits 0x10, 0x20 and 0x40 of the same word as the printer bits in the
     * low nibble, so one value can report both. Masking with HIGH | MID | LOW = 0x70 isolates the
     * battery part.
     */
    public static final long POS_STATUS_BATT_HIGH = 0x00000010;
    public static final long POS_STATUS_BATT_MID = 0x00000020;
    public static final long POS_STATUS_BATT_LOW = 0x00000040;
    /**
     * Drawer bits here are 0x200 for LOW and 0x100 for HIGH, while MPOS_STATUS_DRAWER_LOW is 0x80
     * and MPOS_STATUS_DRAWER_HIGH is 0x100. Only HIGH agrees, so test each status value with the
     * constants of its own family.
     */
    public static final long POS_STATUS_DRAWER_LOW = 0x00000200;
    public static final long POS_STATUS_DRAWER_HIGH = 0x00000100;
    /**
     * BATT_FULL is 0, the same as POS_STATUS_NORMAL, so it has no bit of its own: status &
     * POS_STATUS_BATT_FULL is always 0. A full battery can only be read as none of 0x10, 0x20 or
     * 0x40 being set.
     */
    public static final long POS_STATUS_BATT_FULL = 0x00000000;
    /**
     * The printer bits 0x01 to 0x08 match MPOS_STATUS_PRINTER_COVEROPEN through
     * MPOS_STATUS_PRINTER_ERROR bit for bit. Several can be set at once: 0x0B means cover open,
     * paper empty and error together.
     */
    public static final long POS_STATUS_PRINTER_COVEROPEN = 0x00000001;
    public static final long POS_STATUS_PRINTER_PAPEREMPTY = 0x00000002;
    public static final long POS_STATUS_PRINTER_PAPER_NEAREND = 0x00000004;
    public static final long POS_STATUS_PRINTER_ERROR = 0x00000008;
    /**
     * The indices 0, 2 and 4 are the same slots as LABEL_STATS_MOTOR1, TPH1 and CUT1.
     */
    public static final int POS_STATS_MOTOR1 = 0;
    public static final int POS_STATS_TPH1 = 2;
    public static final int POS_STATS_CUT1 = 4;

    // *****************************************************************************************//
	/*
	 * Definitions for Label Printing -> 只存放標籤列印部份的參數定義
	 */
    // *****************************************************************************************//
    public static final int LABEL_BARCODE_CODE39 = 0;
    /**
     * Label barcode types run 0 to 16 in declaration order and are unrelated to POS_BARCODE_* from
     * 101 up: CODE39 is 0 here and 108 there.
     */
    public static final int LABEL_BARCODE_CODE128 = 1;
    public static final int LABEL_BARCODE_I2OF5 = 2;
    public static final int LABEL_BARCODE_CODARBAR = 3;
    public static final int LABEL_BARCODE_CODE93 = 4;
    public static final int LABEL_BARCODE_UPC_A = 5;
    public static final int LABEL_BARCODE_UPC_E = 6;
    public static final int LABEL_BARCODE_EAN13 = 7;
    public static final int LABEL_BARCODE_EAN8 = 8;
    public static final int LABEL_BARCODE_CODE11 = 9;
    public static final int LABEL_BARCODE_PLANET = 10;
    public static final int LABEL_BARCODE_INDUSTRIAL_2OF5 = 11;
    public static final int LABEL_BARCODE_STANDARD_2OF5 = 12;
    public static final int LABEL_BARCODE_LOGMARS = 13;
    public static final int LABEL_BARCODE_UPC_EAN_EXT = 14;
    public static final int LABEL_BARCODE_POSTNET = 15;
    public static final int LABEL_BARCODE_UCC_EAN128 = 16;
        /*
     * Return value of printer
	 */
    public static final int LABEL_STATUS_IDLE = 0x0000;
    /**
     * Label status values are single bits and may arrive combined, for example 0x0003 for paper
     * empty with cover open, so test each with AND. MPOS_LABEL_STATUS_* instead counts from 1 to
     * 0x0A. Those are whole codes compared by equality, and they cannot be mixed with these masks.
     */
    public static final int LABEL_STATUS_PAPEREMPTY = 0x0001;//normal=0x0000
    public static final int LABEL_STATUS_COVEROPEN = 0x0002;
    public static final int LABEL_STATUS_CUTTER_JAMMED = 0x0004;
    public static final int LABEL_STATUS_TPH_OVERHEAT = 0x0008;
    public static final int LABEL_STATUS_GAP_ERROR = 0x0010;
    public static final int LABEL_STATUS_RIBBON_END = 0x0020;
    public static final int LABEL_STATUS_ON_BUILDING_LABEL = 0x0040;
    public static final int LABEL_STATUS_ON_PRINTING_LABEL = 0x0080;
    public static final int LABEL_STATUS_LABEL_PAUSED = 0x0100;
    public static final int LABEL_STATUS_BOARD_OVERHEAT = 0x0200;
    public static final int LABEL_STATUS_MOTOR_OVERHEAT = 0x0400;
    public static final int LABEL_STATUS_WAIT_LABEL_TAKEN = 0x0800;
    /**
     * This one carries a POS_ prefix but belongs to the label status bits above, and 0x1000 is the
     * highest bit among them.
     */
    public static final int POS_LABEL_STATUS_RFID_WRITING_ERROR = 0x1000;//RFID TAG error

    /**
     * Even indices are the ...1 entries and odd ones the ...2 entries, so kind k with suffix s (1
     * or 2) is 2k + s - 1. For example, TPH2 = 2 * 1 + 2 - 1 = 3.
     */
    public static final int LABEL_STATS_MOTOR1 = 0;
    public static final int LABEL_STATS_MOTOR2 = 1;
    public static final int LABEL_STATS_TPH1 = 2;
    public static final int LABEL_STATS_TPH2 = 3;
    public static final int LABEL_STATS_CUT1 = 4;
    public static final int LABEL_STATS_CUT2 = 5;
    /**
     * Each step is a quarter turn, so degrees = value * 90 and 3 means 270.
     * MPOS_LABEL_ROTATION_DEGREES_* uses the same numbers.
     */
    public static final int LABEL_ROTATION_0 = 0;
    public static final int LABEL_ROTATION_90 = 1;
    public static final int LABEL_ROTATION_180 = 2;
    public static final int LABEL_ROTATION_270 = 3;
    /**
     * Media type, printing method and orientation are single ASCII letters, and case matters. 'B'
     * is black mark here but also ORIENTATION_BOTTOM and VECTOR_FONT_BIG5, while 'T' for top and
     * 't' for thermal transfer differ only in case.
     */
    public static final char LABEL_MEDIA_TYPE_GAP = 'G';
    public static final char LABEL_MEDIA_TYPE_CONTINUOUS = 'C';
    public static final char LABEL_MEDIA_TYPE_BLACK_MARK = 'B';
    public static final char LABEL_DIRECT_THERMAL = 'd';
    public static final char LABEL_THERMAL_TRANSFER = 't';
    public static final char LABEL_ORIENTATION_TOP = 'T';
    public static final char LABEL_ORIENTATION_BOTTOM = 'B';
    /**
     * Label alignment puts RIGHT at 1 and CENTER at 2, which is the reverse of
     * MPOS_ALIGNMENT_CENTER = 1 and MPOS_ALIGNMENT_RIGHT = 2. Only LEFT = 0 agrees, so a value
     * passed across the two families swaps right and center. MPOS_LABEL_ALIGNMENT_* uses the same
     * numbers as these.
     */
    public static final int LABEL_ALIGNMENT_LEFT = 0;
    public static final int LABEL_ALIGNMENT_RIGHT = 1;
    public static final int LABEL_ALIGNMENT_CENTER = 2;
    /**
     * Vector font letters are the same characters as MPOS_LABEL_VECTOR_FONT_*. OCR_A and OCR_B are
     * lower case, while the other vector fonts are upper case.
     */
    public static final char LABEL_VECTOR_FONT_ASCII = 'U';
    public static final char LABEL_VECTOR_FONT_OCR_A = 'a';
    public static final char LABEL_VECTOR_FONT_OCR_B = 'b';
    public static final char LABEL_VECTOR_FONT_SHIFT_JIS = 'J';
    public static final char LABEL_VECTOR_FONT_BIG5 = 'B';
    public static final char LABEL_VECTOR_FONT_GB2312 = 'G';
    public static final char LABEL_VECTOR_FONT_KS5601 = 'K';
    /**
     * Device font characters are not ordered by size. '0' to '6' rise from 6 to 30 points, then
     * '7', '8' and '9' drop back to 14, 18 and 24, so choose the constant rather than computing
     * from the digit.
     */
    public static final char LABEL_DEVICE_FONT_6PT = '0';
    public static final char LABEL_DEVICE_FONT_8PT = '1';
    public static final char LABEL_DEVICE_FONT_10PT = '2';
    public static final char LABEL_DEVICE_FONT_12PT = '3';
    public static final char LABEL_DEVICE_FONT_15PT = '4';
    public static final char LABEL_DEVICE_FONT_20PT = '5';
    public static final char LABEL_DEVICE_FONT_30PT = '6';
    public static final char LABEL_DEVICE_FONT_14PT = '7';
    public static final char LABEL_DEVICE_FONT_18PT = '8';
    public static final char LABEL_DEVICE_FONT_24PT = '9';
    /**
     * The Korean device fonts reuse 'a' and 'b', the same characters as LABEL_VECTOR_FONT_OCR_A
     * and OCR_B. The character only identifies a font together with whether it is given as a
     * vector or a device font.
     */
    public static final char LABEL_DEVICE_FONT_KOREAN1 = 'a';
    public static final char LABEL_DEVICE_FONT_KOREAN2 = 'b';
    public static final char LABEL_DEVICE_FONT_KOREAN3 = 'c';
    public static final char LABEL_DEVICE_FONT_KOREAN4 = 'd';
    public static final char LABEL_DEVICE_FONT_KOREAN5 = 'e';
    public static final char LABEL_DEVICE_FONT_KOREAN6 = 'f';
    /**
     * The device Shift-JIS font is 'j', and it differs from LABEL_VECTOR_FONT_SHIFT_JIS 'J' only
     * by case.
     */
    public static final char LABEL_DEVICE_FONT_SHIFT_JIS = 'j';
    public static final char LABEL_DEVICE_FONT_GB2312 = 'm';
    public static final char LABEL_DEVICE_FONT_BIG5 = 'n';
    /**
     * Tag type 0 is none, 1 is ISO type A and 2 is ISO type B. The data format values below reuse
     * the same small numbers, with HEX at 1 and EPC at 2, so each number only means something for
     * its own argument.
     */
    public static final int LABEL_RFID_NONE = 0;
    public static final int LABEL_RFID_ISO_TYPE_A = 1;
    public static final int LABEL_RFID_ISO_TYPE_B = 2;
    public static final int LABEL_RFID_HEX = 1;
    public static final int LABEL_RFID_ASCII = 0;
    public static final int LABEL_RFID_HEX_USER = 3;
    public static final int LABEL_RFID_EPC = 2;
    public static final int LABEL_RFID_EPC_0 = 3;
    public static final int LABEL_RFID_EPC_1 = 4;
    public static final int LABEL_RFID_EPC_GEN2 = 5;
    public static final int LABEL_DITHER_NONE = 0;
    public static final int LABEL_DITHER1 = 1;
    /**
     * These are the same numbers as MPOS_LABEL_CHECKDIGIT_*.
     */
    public static final int LABEL_CHECKDIGIT_NONE = 0;
    public static final int LABEL_CHECKDIGIT_1MOD10 = 1;
    public static final int LABEL_CHECKDIGIT_2MOD10 = 2;
    public static final int LABEL_CHECKDIGIT_1MOD11_AND_1MOD_10 = 3;
    /**
     * These are the same characters as MPOS_LABEL_CODABLOCK_MODE_*.
     */
    public static final char LABEL_CODABLOCK_MODE_A = 'A';
    public static final char LABEL_CODABLOCK_MODE_E = 'E';
    public static final char LABEL_CODABLOCK_MODE_F = 'F';
    /**
     * After NONE the values come in pairs: BELOWn = 2n - 1 and ABOVEn = 2n, with the undigited
     * BELOW and ABOVE counting as n = 1. So ABOVE3 = 6. MPOS_BARCODE_TEXT_ABOVE = 1 and
     * MPOS_BARCODE_TEXT_BELOW = 2 order the two the other way round, so 1 means below here and
     * above there.
     */
    public static final int LABEL_BARCODE_TEXT_NONE = 0;
    public static final int LABEL_BARCODE_TEXT_BELOW = 1;
    public static final int LABEL_BARCODE_TEXT_ABOVE = 2;
    public static final int LABEL_BARCODE_TEXT_BELOW2 = 3;
    public static final int LABEL_BARCODE_TEXT_ABOVE2 = 4;
    public static final int LABEL_BARCODE_TEXT_BELOW3 = 5;
    public static final int LABEL_BARCODE_TEXT_ABOVE3 = 6;
    public static final int LABEL_BARCODE_TEXT_BELOW4 = 7;
    public static final int LABEL_BARCODE_TEXT_ABOVE4 = 8;
    /**
     * Block options are one-letter Strings, not chars, so compare them with equals; a char such as
     * 'B' never equals them.
     */
    public static final String LABEL_DRAW_BLOCK_OPTION_BOX = "B";
    public static final String LABEL_DRAW_BLOCK_OPTION_LINE_OVERWRITING = "O";
    public static final String LABEL_DRAW_BLOCK_OPTION_LINE_EXCLUSIVE_OR = "E";
    public static final String LABEL_DRAW_BLOCK_OPTION_LINE_DELETE = "D";
    public static final String LABEL_DRAW_BLOCK_OPTION_SLOPE = "S";
    /**
     * Circle values are size indices, not dimensions. Index n from 1 to 5 gives 40 + 16 * (n - 1),
     * so 4 gives 88, and 6 jumps to 168.
     */
    public static final int LABEL_CIRCLE_40X40 = 1;
    public static final int LABEL_CIRCLE_56X56 = 2;
    public static final int LABEL_CIRCLE_72X72 = 3;
    public static final int LABEL_CIRCLE_88X88 = 4;
    public static final int LABEL_CIRCLE_104X104 = 5;
    public static final int LABEL_CIRCLE_168X168 = 6;
    public static final int LABEL_IMAGE_NONE = 0;
    public static final int LABEL_IMAGE_RLE = 1;
    public static final int LABEL_IMAGE_LZMA = 2;
    /**
     * UPC-A through EAN-8 carry the same numbers, 5 to 8, as LABEL_BARCODE_UPC_A through
     * LABEL_BARCODE_EAN8.
     */
    public static final int LABEL_RSS_UPC_A = 5;
    public static final int LABEL_RSS_UPC_E = 6;
    public static final int LABEL_RSS_EAN13 = 7;
    public static final int LABEL_RSS_EAN8 = 8;
    public static final int LABEL_RSS_UCC_EAN128_CC_A_B = 9;
    public static final int LABEL_RSS_UCC_EAN128_CC_C = 10;
    /**
     * The values 0 to 4 here do not overlap 5 to 10 above. MPOS_LABEL_RSS_BARCODE_TYPE_* gives
     * RSS14 alone 0 and numbers the rest one higher (truncated 1, limited 4, UPC-A 6, EAN-8 9), so
     * values from the two families are not interchangeable.
     */
    public static final int LABEL_RSS14_LABEL_RSS14_TRUNCATED = 0;
    public static final int LABEL_RSS14_STACKED = 1;
    public static final int LABEL_RSS14_STACKED__OMNI = 2;
    public static final int LABEL_RSS_LIMITED = 3;
    public static final int LABEL_RSS_EXPANDED = 4;
    public static final int LABEL_PDF417_TEXT_NONE = 0;
    public static final int LABEL_PDF417_TEXT_BELOW = 1;
    /**
     * Compression types 0 to 2 match MPOS_LABEL_PDF417_DATA_COMPRESSION_*.
     */
    public static final int LABEL_PDF417_DATA_COMPRESSION_TEXT = 0;
    public static final int LABEL_PDF417_DATA_COMPRESSION_NUMERIC = 1;
    public static final int LABEL_PDF417_DATA_COMPRESSION_BINARY = 2;
    public static final int LABEL_PDF417_ECC_0 = 0;
    public static final int LABEL_PDF417_ECC_1 = 1;
    public static final int LABEL_PDF417_ECC_2 = 2;
    public static final int LABEL_PDF417_ECC_3 = 3;
    public static final int LABEL_PDF417_ECC_4 = 4;
    public static final int LABEL_PDF417_ECC_5 = 5;
    public static final int LABEL_PDF417_ECC_6 = 6;
    public static final int LABEL_PDF417_ECC_7 = 7;
    public static final int LABEL_PDF417_ECC_8 = 8;
    /**
     * Center is 0 and upper left is 1, as in MPOS_LABEL_BARCODE_ORIGIN_POINT_*.
     */
    public static final int LABEL_PDF417_ORIGIN_POINT_CENTER = 0;
    public static final int LABEL_PDF417_ORIGIN_POINT_UPPER_LEFT = 1;
    /**
     * Model numbers are the model itself (1, 2), unlike POS_BARCODE_QRCODE_MODEL1 and MODEL2 (204,
     * 205), which select the symbology.
     */
    public static final int LABEL_QRCODE_MODEL_1 = 1;
    public static final int LABEL_QRCODE_MODEL_2 = 2;
    /**
     * These are declared int but set from char literals, so each holds the letter's code: 'L' is
     * 76, 'M' 77, 'Q' 81 and 'H' 72. MPOS_LABEL_QRCODE_ECCLEVEL_* holds the same values.
     */
    public static final int LABEL_QRCODE_ECCLEVEL_L = 'L';
    public static final int LABEL_QRCODE_ECCLEVEL_M = 'M';
    public static final int LABEL_QRCODE_ECCLEVEL_Q = 'Q';
    public static final int LABEL_QRCODE_ECCLEVEL_H = 'H';
    /**
     * Label code pages are indices 0 to 22, unlike both POS_CODEPAGE_* and MPOS_CODEPAGE_*: CP850
     * is 1 here, 2 in POS and 850 in MPOS. Entries are listed out of order, with CP928 = 18 coming
     * before WPC1251 = 16.
     */
    public static final int LABEL_CODEPAGE_CP437 = 0;
    public static final int LABEL_CODEPAGE_CP850 = 1;
    public static final int LABEL_CODEPAGE_CP852 = 2;
    public static final int LABEL_CODEPAGE_CP860 = 3;
    public static final int LABEL_CODEPAGE_CP863 = 4;
    public static final int LABEL_CODEPAGE_CP865 = 5;
    public static final int LABEL_CODEPAGE_WPC1252 = 6;
    /**
     * Here the pair is the single index 7, while MPOS_CODEPAGE_CP865_1252 writes the same pair as
     * 8651252 by joining the two page numbers.
     */
    public static final int LABEL_CODEPAGE_CP865_WPC1252 = 7;
    public static final int LABEL_CODEPAGE_CP857 = 8;
    public static final int LABEL_CODEPAGE_CP737 = 9;
    public static final int LABEL_CODEPAGE_WPC1250 = 10;
    public static final int LABEL_CODEPAGE_WPC1253 = 11;
    public static final int LABEL_CODEPAGE_WPC1254 = 12;
    public static final int LABEL_CODEPAGE_CP855 = 13;
    public static final int LABEL_CODEPAGE_CP862 = 14;
    public static final int LABEL_CODEPAGE_CP866 = 15;
    public static final int LABEL_CODEPAGE_CP928 = 18;
    public static final int LABEL_CODEPAGE_CP864 = 19;
    public static final int LABEL_CODEPAGE_WPC1251 = 16;
    public static final int LABEL_CODEPAGE_WPC1255 = 17;
    public static final int LABEL_CODEPAGE_CP775 = 20;
    public static final int LABEL_CODEPAGE_WPC1257 = 21;
    public static final int LABEL_CODEPAGE_CP858 = 22;
    /**
     * Label MaxiCode values are positions, not mode numbers. Mode 0 is 0, and modes 2, 3 and 4
     * become 1, 2 and 3, so mode n maps to n - 1. They equal MPOS_LABEL_MAXICODE_MODE_* but not
     * POS_MAXICODE_MODE_*.
     */
    public static final int LABEL_MAXICODE_MODE_0 = 0;
    public static final int LABEL_MAXICODE_MODE_2 = 1;
    public static final int LABEL_MAXICODE_MODE_3 = 2;
    public static final int LABEL_MAXICODE_MODE_4 = 3;
	/*
	 * International character sets
	 */
    public static final int LABEL_ICS_USA = 0;
    public static final int LABEL_ICS_FRANCE = 1;
    public static final int LABEL_ICS_GERMANY = 2;
    public static final int LABEL_ICS_UK = 3;
    public static final int LABEL_ICS_DENMARK_I = 4;
    public static final int LABEL_ICS_SWEDEN = 5;
    public static final int LABEL_ICS_ITALY = 6;
    public static final int LABEL_ICS_SPAIN_I = 7;
    public static final int LABEL_ICS_NORWAY = 8;
    public static final int LABEL_ICS_DENMARK_II = 9;
    public static final int LABEL_ICS_JAPAN = 10;
    public static final int LABEL_ICS_SPAIN_II = 11;
    public static final int LABEL_ICS_LATIN_AMERICA = 12;
    public static final int LABEL_ICS_KOREA = 13;
    public static final int LABEL_ICS_SLOVENIA_CROATIA = 14;
    public static final int LABEL_ICS_CHINA = 15;

    // *****************************************************************************************//
    // Definitions for MPOS common
    //
    //
    // *****************************************************************************************//
    /** MPOS function success. */
    public static final long MPOS_SUCCESS = 0;
    /** MPOS is already opened or transaction mode is already in or page mode is already in. */
    public static final long MPOS_ALREADY_OPEN = 1;
    /** Error to transaction or page mode */
    public static final long MPOS_TRANSACTION_ALREADY_IN = 1015;
    /**
     * Page mode (1014) sits one below the transaction code (1015), and both equal their RES_
     * counterparts.
     */
    public static final long MPOS_PAGEMODE_ALREADY_IN = 1014;
    /** Error No. */
    public static final long MPOS_FAIL = 1000;
    /**
     * Values 1001 to 1013 equal the RES_ codes of the same meaning. Busy (1009), opened (1010) and
     * timeout (1011) appear only in this family.
     */
    public static final long MPOS_FAIL_INVALID_INTERFACE = 1001;
    public static final long MPOS_FAIL_NO_OPEN = 1002;
    public static final long MPOS_FAIL_NOT_SUPPORT = 1003;
    public static final long MPOS_FAIL_INVALID_PARAMETER = 1004;
    public static final long MPOS_FAIL_NO_RESPONSE = 1005;
    public static final long MPOS_FAIL_NOT_CONNECT = 1006;
    public static final long MPOS_FAIL_NO_DEVICE = 1007;
    public static final long MPOS_FAIL_NO_FILE = 1008;
    public static final long MPOS_FAIL_BUSY = 1009;
    public static final long MPOS_FAIL_OPENED = 1010;
    public static final long MPOS_FAIL_TIMEOUT = 1011;
    public static final long MPOS_FAIL_NOT_SUPPORT_CODEPAGE = 1012;
    public static final long MPOS_FAIL_NOT_SUPPORT_ICS = 1013;
    /**
     * 1016 appears only here, between the page and transaction codes (1014, 1015) and the barcode
     * and image codes (1017, 1018).
     */
    public static final long MPOS_FAIL_2D_BARCODE = 1016;
    public static final long MPOS_FAIL_CREATE_BARCODE = 1017;
    public static final long MPOS_FAIL_LOAD_IMAGE = 1018;
    /** Bitmask bit indicating the printer is in an error state */
    public static final long MPOS_STATUS_PRINTER_ERROR = 0x00000008;
    /** Bitmask bit indicating the printer paper near end */
    public static final long MPOS_STATUS_PRINTER_PAPER_NEAREND = 0x00000004;
    /** Bitmask bit indicating the printer paper empty */
    public static final long MPOS_STATUS_PRINTER_PAPEREMPTY = 0x00000002;
    /** Bitmask bit indicating the printer cover open */
    public static final long MPOS_STATUS_PRINTER_COVEROPEN = 0x00000001;
    /** Normal status */
    public static final long MPOS_STATUS_NORMAL = 0x00000000;
    /** Battery full */
    public static final long MPOS_STATUS_BATT_FULL = 0x00000000;
    /** Battery high */
    public static final long MPOS_STATUS_BATT_HIGH = 0x00000010;
    /** Battery mid */
    public static final long MPOS_STATUS_BATT_MID = 0x00000020;
    /** Battery low */
    public static final long MPOS_STATUS_BATT_LOW = 0x00000040;
    /** Drawer normal or non reversable */
    public static final long MPOS_STATUS_DRAWER_LOW = 0x00000080 << 0;
    /** Drawer open */
    public static final long MPOS_STATUS_DRAWER_HIGH = 0x00000080 << 1;
    /** Printer transacation mode in */
    public static final int MPOS_TRANSACTION_IN = 1;
    /** Printer transacation mode out */
    public static final int MPOS_TRANSACTION_OUT = 0;
    /** Disconnected from printer in transaction mode, roll back contents */
    public static final int MPOS_PRINTER_TRANSACTION_IN = 1;
    /** Already connected to printer in normal mode. */
    public static final int MPOS_PRINTER_TRANSACTION_OUT = 0;
    /** Disconnected from printer in page mode, roll back contents */
    public static final int MPOS_PRINTER_PAGEMODE_IN = 1;
    /** Already connected to printer in normal mode */
    public static final int MPOS_PRINTER_PAGEMODE_OUT = 0;
    /** Print direction 0 degrees */
    public static final int MPOS_PRINTER_PD_0 = 0;
    /** Print direction left 90 degrees */
    public static final int MPOS_PRINTER_PD_LEFT90 = 1;
    /** Print direction 180 degrees */
    public static final int MPOS_PRINTER_PD_180 = 2;
    /** Print direction right 90 degrees */
    public static final int MPOS_PRINTER_PD_RIGHT90 = 3;
    /** Command mode default */
    public static final int MPOS_COMMAND_MODE_DEFAULT = 0;
    /** Command mode bypass */
    public static final int MPOS_COMMAND_MODE_BYPASS = 1;
    /** Read mode once */
    public static final int MPOS_READMODE_ONCE = 0;
    /** Read mode always */
    public static final int MPOS_READMODE_ALWAYS = 1;
    /** Read mode none */
    public static final int MPOS_READMODE_NONE = 2;
    /** No interface */
    public static final int MPOS_INTERFACE_NONE = 0;
    /** Wi-Fi interface */
    public static final int MPOS_INTERFACE_WIFI = 1;
    /** Ethernet interface */
    public static final int MPOS_INTERFACE_ETHERNET = 2;
    /** Bluetooth interface */
    public static final int MPOS_INTERFACE_BLUETOOTH = 4;
    /** Bluetooth LE interface */
    public static final int MPOS_INTERFACE_BLUETOOTH_LE = 8;
    /** USB interface */
    public static final int MPOS_INTERFACE_USB = 16;
    // *****************************************************************************************//
    // Definitions for USB Device Customer
    //
    //
    // *****************************************************************************************//
    /** Unknown USB device */
    public static final int MPOS_DEVICE_UN_USB_DEV = 100;
    /** Devices with printers attached */
    public static final int MPOS_DEVICE_PRINTER = 10;
    /** Devices with label printer attached */
    public static final int MPOS_DEVICE_LABEL_PRINTER = 1;
    /** Devices with MSR attached */
    public static final int MPOS_DEVICE_MSR = 30;
    /** Devices with usb to serial cable */
    public static final int MPOS_DEVICE_USB_TO_SERIAL = 120;
    /** Devices with dallas touch attached */
    public static final int MPOS_DEVICE_DALLASKEY = 70;
    /** Devices with barcode scanner attached */
    public static final int MPOS_DEVICE_SCANNER = 40;
    /** Devices try to read serial number */
    public static final int MPOS_DEVICE_CONFIG = 0;
    /** Devices with RFID attached */
    public static final int MPOS_DEVICE_RFID = 60;
    /** Devices with NFC attached */
    public static final int MPOS_DEVICE_NFC = 80;
    /** Devices with PNP attached */
    public static final int MPOS_DEVICE_PNP = 255;
    /** Devices with HID attached */
    public static final int MPOS_DEVICE_HID = 20;
    /** Devices with display attached */
    public static final int MPOS_DEVICE_DISPLAY = 110;
    /** Devices with scale attached */
    public static final int MPOS_DEVICE_SCALE = 130;
    // *****************************************************************************************//
    // Definitions for Device Settings
    //
    //
    // *****************************************************************************************//
    /** Auto cash drawer pin2 */
    public static final int MPOS_CASHDRAWER_PIN2 = 0;
    /** Auto cash drawer pin5 */
    public static final int MPOS_CASHDRAWER_PIN5 = 1;
    /** Printer cut paper command */
    public static final int MPOS_PRINTER_FEEDCUT = 0x41;
    /** Printer paper cut */
    public static final int MPOS_PRINTER_CUTPAPER = 1;
    /** Printer online */
    public static final int MPOS_PRINTER_ONLINE = 0x7D1;
    /** Printer offline */
    public static final int MPOS_PRINTER_OFFLINE = 0x7D0;
    /** Font size height x1   Printer frequently used commands -Font size(width x height) */
    public static final int MPOS_FONT_SIZE_HEIGHT_0 = 0;
    /** Font size height x2  Printer frequently used commands -Font size(width x height) */
    public static final int MPOS_FONT_SIZE_HEIGHT_1 = 0x01;
    /** Font size height x3  Printer frequently used commands -Font size(width x height) */
    public static final int MPOS_FONT_SIZE_HEIGHT_2 = 0x02;
    /** Font size height x4  Printer frequently used commands -Font size(width x height) */
    public static final int MPOS_FONT_SIZE_HEIGHT_3 = 0x03;
    /** Font size height x5  Printer frequently used commands -Font size(width x height)*/
    public static final int MPOS_FONT_SIZE_HEIGHT_4 = 0x04;
    /** Font size height x6  Printer frequently used commands -Font size(width x height) */
    public static final int MPOS_FONT_SIZE_HEIGHT_5 = 0x05;
    /** Font size height x7  Printer frequently used commands -Font size(width x height) */
    public static final int MPOS_FONT_SIZE_HEIGHT_6 = 0x06;
    /** Font size height x8 Printer frequently used commands -Font size(width x height)  */
    public static final int MPOS_FONT_SIZE_HEIGHT_7 = 0x07;
    /** Font size width x1    --- Printer frequently used commands -Font size(width x height) */
    public static final int MPOS_FONT_SIZE_WIDTH_0 = 0x00;
    /** Font size width x2   --- Printer frequently used commands -Font size(width x height) */
    public static final int MPOS_FONT_SIZE_WIDTH_1 = 0x10;
    /** Font size width x3  --- Printer frequently used commands -Font size(width x height)*/
    public static final int MPOS_FONT_SIZE_WIDTH_2 = 0x20;
    /** Font size width x4   --- Printer frequently used commands -Font size(width x height) */
    public static final int MPOS_FONT_SIZE_WIDTH_3 = 0x30;
    /** Font size width x5   --- Printer frequently used commands -Font size(width x height) */
    public static final int MPOS_FONT_SIZE_WIDTH_4 = 0x40;
    /** Font size width x6   --- Printer frequently used commands -Font size(width x height)*/
    public static final int MPOS_FONT_SIZE_WIDTH_5 = 0x50;
    /** Font size width x7   --- Printer frequently used commands -Font size(width x height) */
    public static final int MPOS_FONT_SIZE_WIDTH_6 = 0x60;
    /** Font size width x8   --- Printer frequently used commands -Font size(width x height) */
    public static final int MPOS_FONT_SIZE_WIDTH_7 = 0x70;
    /** Font type A   --- Printer frequently used commands -Font type(FontA/FontB/FontC) */
    public static final int MPOS_FONT_TYPE_A = 0x00;
    /** Font type B   --- Printer frequently used commands -Font type(FontA/FontB/FontC) */
    public static final int MPOS_FONT_TYPE_B = 0x01;
    /** Font type C   --- Printer frequently used commands -Font type(FontA/FontB/FontC) */
    public static final int MPOS_FONT_TYPE_C = 0x02;
    /**
     * The font size values put width in the high nibble (0x00 to 0x70) and height in the low one
     * (0x00 to 0x07), so one of each ORs into a byte without overlap. For example, WIDTH_1 |
     * HEIGHT_2 = 0x12 gives twice the width and three times the height. Underline is a separate
     * selector: 0 is off, and 1 and 2 are the two underline settings.
     */
    public static final int MPOS_FONT_UNDERLINE_NONE = 0x00;
    public static final int MPOS_FONT_UNDERLINE_1 = 0x01;
    public static final int MPOS_FONT_UNDERLINE_2 = 0x02;
    // *****************************************************************************************//
    // Definitions for Printing -> Common
    //
    //
    // *****************************************************************************************//
    /** USA */
    public static final int MPOS_ICS_USA = 0;
    /** France */
    public static final int MPOS_ICS_FRANCE = 1;
    /** Germany */
    public static final int MPOS_ICS_GERMANY = 2;
    /** UK */
    public static final int MPOS_ICS_UK = 3;
    /** Denmark I */
    public static final int MPOS_ICS_DENMARK_I = 4;
    /** Sweden */
    public static final int MPOS_ICS_SWEDEN = 5;
    /** Italy */
    public static final int MPOS_ICS_ITALY = 6;
    /** Spain I */
    public static final int MPOS_ICS_SPAIN_I = 7;
    /** Norway */
    public static final int MPOS_ICS_NORWAY = 8;
    /** Denmark II */
    public static final int MPOS_ICS_DENMARK_II = 9;
    /** Japan */
    public static final int MPOS_ICS_JAPAN = 10;
    /** Spain II */
    public static final int MPOS_ICS_SPAIN_II = 11;
    /** Latin America */
    public static final int MPOS_ICS_LATIN_AMERICA = 12;
    /** Korea */
    public static final int MPOS_ICS_KOREA = 13;
    /** Slovenia/Croatia */
    public static final int MPOS_ICS_SLOVENIA_CROATIA = 14;
    /** China */
    public static final int MPOS_ICS_CHINA = 15;
    /** Codepage CP-437(USA: Standard Europe) --- Printer frequently used commands -App Code */
    public static final int MPOS_CODEPAGE_CP437 = 437;
    /** Codepage Special character   --- Printer frequently used commands -App Code*/
    public static final int MPOS_CODEPAGE_KATAKANA = 1;
    /** Codepage CP-850(USA: Standard Europe)   --- Printer frequently used commands -App Code*/
    public static final int MPOS_CODEPAGE_CP850 = 850;
    /** Codepage CP-852 (Latin 2, Europe)   --- Printer frequently used commands -App Code */
    public static final int MPOS_CODEPAGE_CP852 = 852;
    /** Codepage CP-858 */
    public static final int MPOS_CODEPAGE_CP858 = 858;
    /** Codepage CP-860 (Portuguese)   --- Printer frequently used commands -App Code */
    public static final int MPOS_CODEPAGE_CP860 = 860;
    /** Codepage CP-862 */
    public static final int MPOS_CODEPAGE_CP862 = 862;
    /** Codepage CP-863 (Canadian-French)   --- Printer frequently used commands -App Code */
    public static final int MPOS_CODEPAGE_CP863 = 863;
    /** Codepage CP-865 (Nordic)   --- Printer frequently used commands -App Code*/
    public static final int MPOS_CODEPAGE_CP865 = 865;
    /** Codepage CP-866 (Cyrillic #2)   --- Printer frequently used commands -App Code*/
    public static final int MPOS_CODEPAGE_CP866 = 866;
    /** Codepage CP-775   --- Printer frequently used commands -App Code */
    public static final int MPOS_CODEPAGE_CP775 = 775;
    /**
     * MPOS code pages mix two schemes. The CP and WPC pages carry the page number itself (CP737 =
     * 737, WPC1250 = 1250). LATIN9, HEBREW_OLD, FARSI, the THAI pages, KHMER, TCVN and VISCII
     * reuse the small numbers of POS_CODEPAGE_*, so THAI16 is 39 in both. Code mapping these
     * values meets both ranges.
     */
    public static final int MPOS_CODEPAGE_CP737 = 737;
    public static final int MPOS_CODEPAGE_CP857 = 857;
    public static final int MPOS_CODEPAGE_CP855 = 855;
    public static final int MPOS_CODEPAGE_CP864 = 864;
    public static final int MPOS_CODEPAGE_CP874 = 874;
    public static final int MPOS_CODEPAGE_CP928 = 928;
    public static final int MPOS_CODEPAGE_WPC1250 = 1250;
    public static final int MPOS_CODEPAGE_WPC1251 = 1251;
    public static final int MPOS_CODEPAGE_WPC1252 = 1252;
    public static final int MPOS_CODEPAGE_WPC1253 = 1253;
    public static final int MPOS_CODEPAGE_WPC1254 = 1254;
    public static final int MPOS_CODEPAGE_WPC1255 = 1255;
    public static final int MPOS_CODEPAGE_WPC1256 = 1256;
    public static final int MPOS_CODEPAGE_WPC1257 = 1257;
    public static final int MPOS_CODEPAGE_WPC1258 = 1258;
    public static final int MPOS_CODEPAGE_LATIN9 = 48;
    public static final int MPOS_CODEPAGE_HEBREW_OLD = 32;
    public static final int MPOS_CODEPAGE_FARSI = 27;
    public static final int MPOS_CODEPAGE_THAI16 = 39;
    public static final int MPOS_CODEPAGE_THAI14 = 31;
    public static final int MPOS_CODEPAGE_THAI11 = 34;
    /** Code page thai 42 */
    public static final int MPOS_CODEPAGE_THAI42 = 23;
    /** Code page thai 18 */
    public static final int MPOS_CODEPAGE_THAI18 = 35;
    /** Code page khmer */
    public static final int MPOS_CODEPAGE_KHMER = 42;
    /** Code page tcvn 3-1 lowercase */
    public static final int MPOS_CODEPAGE_TCVN = 49;
    /** Code page tcvn 3-2 uppercase */
    public static final int MPOS_CODEPAGE_TCVN_CAPTIAL = 50;
    /** Code page tcvn viscii */
    public static final int MPOS_CODEPAGE_VISCII = 51;
    /** Code page unicode */
    public static final int MPOS_CODEPAGE_UNICODE = 997;
    /** Code page simple chinese */
    public static final int MPOS_CODEPAGE_GB2312 = 936;
    /** Code page Shift-JIS */
    public static final int MPOS_CODEPAGE_SHIFTJIS = 932;
    /** Code page korea */
    public static final int MPOS_CODEPAGE_KSC5601 = 949;
    /** Code page taiwan big5 */
    public static final int MPOS_CODEPAGE_BIG5 = 950;
    /** Code page china gb18030 */
    public static final int MPOS_CODEPAGE_GB18030 = 54936;
    /** Code page CP-865 with WPC1252 */
    public static final int MPOS_CODEPAGE_CP865_1252 = 8651252;
    // *****************************************************************************************//
    // Definitions for Printing -> Barcode
    //
    //
    // *****************************************************************************************//
    /** Known barcodes */
    public static final int MPOS_BARCODE_KNOWN = 100;
    /** UPC-A barcodes */
    public static final int MPOS_BARCODE_UPCA = 101;
    /** UPC-E barcodes */
    public static final int MPOS_BARCODE_UPCE = 102;
    /** JAN-8 barcodes */
    public static final int MPOS_BARCODE_JAN8 = 103;
    /*** EAN-8 barcodes */
    public static final int MPOS_BARCODE_EAN8 = 103;
    /*** JAN-13 barcodes */
    public static final int MPOS_BARCODE_JAN13 = 104;
    /*** EAN-13 barcodes */
    public static final int MPOS_BARCODE_EAN13 = 104;
    /*** ITF barcodes */
    public static final int MPOS_BARCODE_ITF = 106;
    /*** CODEBAR barcodes */
    public static final int MPOS_BARCODE_CODABAR = 107;
    /*** CODE39 barcodes */
    public static final int MPOS_BARCODE_CODE39 = 108;
    /*** CODE93 barcodes */
    public static final int MPOS_BARCODE_CODE93 = 109;
    /*** CODE128 barcodes */
    public static final int MPOS_BARCODE_CODE128 = 110;
    /** MaxiCode */
    public static final int MPOS_BARCODE_MAXICODE = 202;
    /*** MaxiCode Mode 2 */
    public static final int MPOS_BARCODE_MAXICODE_MODE2 = 206;
    /*** MaxiCode Mode 3 */
    public static final int MPOS_BARCODE_MAXICODE_MODE3 = 207;
    /*** MaxiCode Mode 4 */
    public static final int MPOS_BARCODE_MAXICODE_MODE4 = 208;
    /*** PDF417 barcodes */
    public static final int MPOS_BARCODE_PDF417 = 201;
    /*** PDF417 simple barcodes */
    public static final int MPOS_BARCODE_PDF417_SIMPLIFIED = 202;
    /*** DataMatrix barcodes */
    public static final int MPOS_BARCODE_DATAMATRIX = 203;
    /*** QRCODE model1 barcodes */
    public static final int MPOS_BARCODE_QRCODE_MODEL1 = 204;
    /*** QRCODE model2 barcodes */
    public static final int MPOS_BARCODE_QRCODE_MODEL2 = 205;
    /*** GS1 databar expanded barcodes */
    public static final int MPOS_BARCODE_GS1_RSSEXPANDED = 132;
    /*** GS1 databar omnidirectional barcodes */
    public static final int MPOS_BARCODE_GS1_RSS14 = 131;
    /*** GS1 databar stacked barcodes */
    public static final int MPOS_BARCODE_GS1_RSS14STACKED = 134;
    /*** GS1 databar stacked omnidirectional barcodes */
    public static final int MPOS_BARCODE_GS1_RSS14STACKEDOMNIDIRECTIONAL = 133;
    /*** GS1 databar truncated barcodes */
    public static final int MPOS_BARCODE_GS1_RSS14TRUNCATED = 135;
    /*** GS1 databar limited barcodes */
    public static final int MPOS_BARCODE_GS1_RSSLIMITED = 136;
    /*** GS1 databar UPC-A barcodes */
    public static final int MPOS_BARCODE_GS1_UPCA = 137;
    /*** GS1 databar UPC-E barcodes */
    public static final int MPOS_BARCODE_GS1_UPCE = 138;
    /*** GS1 databar EAN-13 barcodes */
    public static final int MPOS_BARCODE_GS1_EAN13 = 139;
    /* GS1 databar EAN-8 barcodes */
    public static final int MPOS_BARCODE_GS1_EAN8 = 140;
    /* GS1 EAN128 CC-A/B barcodes */
    public static final int MPOS_BARCODE_GS1_EAN128CC_AB = 141;
    /* GS1 EAN128 CC-C barcodes */
    public static final int MPOS_BARCODE_GS1_EAN128CC_C = 142;
    /** Text None */
    public static final int MPOS_BARCODE_TEXT_NONE = 0;
    /** Text Above */
    public static final int MPOS_BARCODE_TEXT_ABOVE = 1;
    /** Text Below */
    public static final int MPOS_BARCODE_TEXT_BELOW = 2;
    /** Text None */
    public static final int MPOS_BARCODE_TEXTNONE = 0;
    /** Text Above */
    public static final int MPOS_BARCODE_TEXTABOVE = 1;
    /** Text Below */
    public static final int MPOS_BARCODE_TEXTBELOW = 2;
    /** Text Above FontSize3 */
    public static final int MPOS_BARCODE_TEXTABOVE_FONTSIZE3 = 5;
    /** Text Below FontSize3 */
    public static final int MPOS_BARCODE_TEXTBELOW_FONTSIZE3 = 6;
    /** Text Above FontSize4 */
    public static final int MPOS_BARCODE_TEXTABOVE_FONTSIZE4 = 7;
    /** Text Below FontSize4 */
    public static final int MPOS_BARCODE_TEXTBELOW_FONTSIZE4 = 8;
    /** Text Above FontSize2 */
    public static final int MPOS_BARCODE_TEXTABOVE_FONTSIZE2 = 3;
    /** Text Below FontSize2 */
    public static final int MPOS_BARCODE_TEXTBELOW_FONTSIZE2 = 4;
    /** Text Above and Below */
    public static final int MPOS_BARCODE_TEXT_ABOVE_BELOW = 3;
    // *****************************************************************************************//
    // Definitions for Printing -> Barcode
    //
    //
    // *****************************************************************************************//
    /** QRCODE model 1 */
    public static final int MPOS_LABEL_QRCODE_MODEL_1 = 1;
    /** QRCODE model 2 */
    public static final int MPOS_LABEL_QRCODE_MODEL_2 = 2;
    /** QRCODE error correction level L */
    public static final int MPOS_LABEL_QRCODE_ECCLEVEL_L = 'L';
    /** QRCODE error correction level M */
    public static final int MPOS_LABEL_QRCODE_ECCLEVEL_M = 'M';
    /** QRCODE error correction level Q */
    public static final int MPOS_LABEL_QRCODE_ECCLEVEL_Q = 'Q';
    /** QRCODE error correction level H */
    public static final int MPOS_LABEL_QRCODE_ECCLEVEL_H = 'H';
    /** OR matrix error correction level 0. */
    public static final int MPOS_LABEL_ERROR_CORRECTION_LEVEL0 = 0;
    /**
     * Level n is stored as n here too, matching POS_PDF417_ECC_LEVEL_* and LABEL_PDF417_ECC_*.
     */
    public static final int MPOS_LABEL_ERROR_CORRECTION_LEVEL1 = 1;
    /** OR matrix error correction level 2.*/
    public static final int MPOS_LABEL_ERROR_CORRECTION_LEVEL2 = 2;
    /** OR matrix error correction level 3.*/
    public static final int MPOS_LABEL_ERROR_CORRECT1ION_LEVEL3 = 3;
    /** OR matrix error correction level 4.*/
    public static final int MPOS_LABEL_ERROR_CORRECTION_LEVEL4 = 4;
    /** OR matrix error correction level 5.*/
    public static final int MPOS_LABEL_ERROR_CORRECTION_LEVEL5 = 5;
    /** OR matrix error correction level 6.*/
    public static final int MPOS_LABEL_ERROR_CORRECTION_LEVEL6 = 6;
    /** OR matrix error correction level 7.*/
    public static final int MPOS_LABEL_ERROR_CORRECTION_LEVEL7 = 7;
    /** QR matrix error correction level 8. */
    public static final int MPOS_LABEL_ERROR_CORRECTION_LEVEL8 = 8;
    /** MaxiCode Mode 0 */
    public static final int MPOS_LABEL_MAXICODE_MODE_0 = 0;
    /** MaxiCode Mode 2 */
    public static final int MPOS_LABEL_MAXICODE_MODE_2 = 1;
    /** MaxiCode Mode 3 */
    public static final int MPOS_LABEL_MAXICODE_MODE_3 = 2;
    /** MaxiCode Mode 4 */
    public static final int MPOS_LABEL_MAXICODE_MODE_4 = 3;
    /** Origin point center */
    public static final int MPOS_LABEL_BARCODE_ORIGIN_POINT_CENTER = 0;
    /** Origin point upper */
    public static final int MPOS_LABEL_BARCODE_ORIGIN_POINT_UPPER = 1;
    /*** Check digit none */
    public static final int MPOS_LABEL_CHECKDIGIT_NONE = 0;
    /*** Check digit 1MOD10 */
    public static final int MPOS_LABEL_CHECKDIGIT_1MOD10 = 1;
    /*** Check digit 2MOD10 */
    public static final int MPOS_LABEL_CHECKDIGIT_2MOD10 = 2;
    /*** Check digit 1MOD11 and 1MOD10 */
    public static final int MPOS_LABEL_CHECKDIGIT_1MOD11_AND_1MOD_10 = 3;
    /** Codablock mode A */
    public static final char MPOS_LABEL_CODABLOCK_MODE_A = 'A';
    /** Codablock mode E */
    public static final char MPOS_LABEL_CODABLOCK_MODE_E = 'E';
    /*** Codablock mode F */
    public static final char MPOS_LABEL_CODABLOCK_MODE_F = 'F';
    /** GS1 Databar RSS 14 */
    public static final int MPOS_LABEL_RSS_BARCODE_TYPE_RSS14 = 0;
    /** GS1 Databar truncated */
    public static final int MPOS_LABEL_RSS_BARCODE_TYPE_RSS14_TRUNCATED = 1;
    /** GS1 Databar RSS14 stack */
    public static final int MPOS_LABEL_RSS_BARCODE_TYPE_RSS14_STACKED = 2;
    /** GS1 Databar RSS14 stack omnidirectional */
    public static final int MPOS_LABEL_RSS_BARCODE_TYPE_RSS14_STACKED_OMNIDIRECTIONAL = 3;
    /** GS1 Databar limited */
    public static final int MPOS_LABEL_RSS_BARCODE_TYPE_RSS_LIMITED = 4;
    /** GS1 Databar expanded */
    public static final int MPOS_LABEL_RSS_BARCODE_TYPE_RSS_EXPANDED = 5;
    /** GS1 Databar UPC-A */
    public static final int MPOS_LABEL_RSS_BARCODE_TYPE_UPC_A = 6;
    /** GS1 Databar UPC-E */
    public static final int MPOS_LABEL_RSS_BARCODE_TYPE_UPC_E = 7;
    /** GS1 Databar EAN-13 */
    public static final int MPOS_LABEL_RSS_BARCODE_TYPE_EAN13 = 8;
    /** GS1 Databar EAN-8 */
    public static final int MPOS_LABEL_RSS_BARCODE_TYPE_EAN8 = 9;
    /** GS1 Databar EAN128 CC-A/B */
    public static final int MPOS_LABEL_RSS_BARCODE_TYPE_UCC_EAN128_CC_A_B = 10;
    /** GS1 Databar EAN128 CC-C */
    public static final int MPOS_LABEL_RSS_BARCODE_TYPE_UCC_EAN128_CC_C = 11;
    /*** Starting mode regular alphanumeric */
    public static final int MPOS_LABEL_STARTINGMODE_REGULAR_ALPHANUMERIC = 0;
    /*** Starting mode multiple read alphanumeric */
    public static final int MPOS_LABEL_STARTINGMODE_MULTIPLE_READ_ALPHANUMERIC = 1;
    /*** Starting mode regular numeric */
    public static final int MPOS_LABEL_STARTINGMODE_REGULAR_NUMERIC = 2;
    /*** Starting mode group alphanumeric */
    public static final int MPOS_LABEL_STARTINGMODE_GROUP_ALPHANUMERIC = 3;
    /*** Starting mode regular alphanumeric shift 1 */
    public static final int MPOS_LABEL_STARTINGMODE_REGULAR_ALPHANUMRIC_SHIFT1 = 4;
    /*** Starting mode regular alphanumeric shift 2 */
    public static final int MPOS_LABEL_STARTINGMODE_REGULAR_ALPHANUMRIC_SHIFT2 = 5;
    /*** Starting mode automatic */
    public static final int MPOS_LABEL_STARTINGMODE_AUTOMATIC = 7;
    /** Character rotation degrees of 0. */
    public static final int MPOS_LABEL_ROTATION_DEGREES_0 = 0;
    /** Character rotation degrees of 90. */
    public static final int MPOS_LABEL_ROTATION_DEGREES_90 = 1;
    /** Character rotation degrees 180. */
    public static final int MPOS_LABEL_ROTATION_DEGREES_180 = 2;
    /** Character rotation degrees 270. */
    public static final int MPOS_LABEL_ROTATION_DEGREES_270 = 3;
    /** QR matrix error correction level L (7 %). */
    public static final int MPOS_QRCODE_ECC_LEVEL_L = 0x30;
    /** QR matrix error correction level M (15 %).*/
    public static final int MPOS_QRCODE_ECC_LEVEL_M = 0x31;
    /** QR matrix error correction level Q (25 %).*/
    public static final int MPOS_QRCODE_ECC_LEVEL_Q = 0x32;
    /** QR matrix error correction level H (30 %). */
    public static final int MPOS_QRCODE_ECC_LEVEL_H = 0x33;
    /** Auto PDF417 data compression type 0 */
    public static final int MPOS_LABEL_PDF417_DATA_COMPRESSION_TEXT = 0;
    /** Auto PDF417 data compression type numeric */
    public static final int MPOS_LABEL_PDF417_DATA_COMPRESSION_NUMERIC = 1;
    /*** Auto PDF417 data compression type binary */
    public static final int MPOS_LABEL_PDF417_DATA_COMPRESSION_BINARY = 2;
    /** Auto PDF417 orientation type top to bottom */
    public static final char MPOS_LABEL_PRINTING_DIRECTION_TOP_TO_BOTTOM = 'T';
    /** Auto PDF417 orientation type bottom to top */
    public static final char MPOS_LABEL_PRINTING_DIRECTION_BOTTOM_TO_TOP = 'B';
    /**
     * These hold the same characters as LABEL_DIRECT_THERMAL and LABEL_THERMAL_TRANSFER. 't'
     * differs from MPOS_LABEL_PRINTING_DIRECTION_TOP_TO_BOTTOM 'T' only by case.
     */
    public static final char MPOS_LABEL_PRINTING_TYPE_DIRECT_THERMAL= 'd';
    public static final char MPOS_LABEL_PRINTING_TYPE_THERMAL_TRANSFER = 't';
    /** Media type gap */
    public static final char MPOS_LABEL_MEDIA_TYPE_GAP = 'G';
    /** Media type continuous */
    public static final char MPOS_LABEL_MEDIA_TYPE_CONTINUOUS = 'C';
    /** Media type black mark */
    public static final char MPOS_LABEL_MEDIA_TYPE_BLACK_MARK = 'B';
    // *****************************************************************************************//
    // Definitions for Printing -> Text
    //
    //
    // *****************************************************************************************//
    public static final char MPOS_LABEL_VECTOR_FONT_ASCII = 'U';
    /** Vector font OCR A */
    public static final char MPOS_LABEL_VECTOR_FONT_OCR_A = 'a';
    /** Vector font OCR B */
    public static final char MPOS_LABEL_VECTOR_FONT_OCR_B = 'b';
    /** Vector font SHIFT_JIS */
    public static final char MPOS_LABEL_VECTOR_FONT_SHIFT_JIS = 'J';
    /** Vector font BIG5 */
    public static final char MPOS_LABEL_VECTOR_FONT_BIG5 = 'B';
    /** Vector font GB2312 */
    public static final char MPOS_LABEL_VECTOR_FONT_GB2312 = 'G';
    /** Vector font KS5601 */
    public static final char MPOS_LABEL_VECTOR_FONT_KS5601 = 'K';
    /** Device font 6 points */
    public static final char MPOS_LABEL_DEVICE_FONT_6PT = '0';
    /** Device font 8 points */
    public static final char MPOS_LABEL_DEVICE_FONT_8PT = '1';
    /** Device font 10 points** */
    public static final char MPOS_LABEL_DEVICE_FONT_10PT = '2';
    /*** Device font 12 points** */
    public static final char MPOS_LABEL_DEVICE_FONT_12PT = '3';
    /*** Device font 15 points*** */
    public static final char MPOS_LABEL_DEVICE_FONT_15PT = '4';
    /*** Device font 20 points*** */
    public static final char MPOS_LABEL_DEVICE_FONT_20PT = '5';
    /*** Device font 30 points*** */
    public static final char MPOS_LABEL_DEVICE_FONT_30PT = '6';
    /*** Device font 14 points*** */
    public static final char MPOS_LABEL_DEVICE_FONT_14PT = '7';
    /*** Device font 18 points*** */
    public static final char MPOS_LABEL_DEVICE_FONT_18PT = '8';
    /*** Device font 24 points*** */
    public static final char MPOS_LABEL_DEVICE_FONT_24PT = '9';
    /** Device font korean1 */
    public static final char MPOS_LABEL_DEVICE_FONT_KOREAN1 = 'a';
    /** Device font korean2 */
    public static final char MPOS_LABEL_DEVICE_FONT_KOREAN2 = 'b';
    /** Device font korean3 */
    public static final char MPOS_LABEL_DEVICE_FONT_KOREAN3 = 'c';
    /** Device font korean4 */
    public static final char MPOS_LABEL_DEVICE_FONT_KOREAN4 = 'd';
    /** Device font korean5 */
    public static final char MPOS_LABEL_DEVICE_FONT_KOREAN5 = 'e';
    /** Device font korean6 */
    public static final char MPOS_LABEL_DEVICE_FONT_KOREAN6 = 'f';
    /** Device font shift Jis */
    public static final char MPOS_LABEL_DEVICE_FONT_SHIFT_JIS = 'j';
    /** Device font GB2312 */
    public static final char MPOS_LABEL_DEVICE_FONT_GB2312 = 'm';
    /** Device font big5 */
    public static final char MPOS_LABEL_DEVICE_FONT_BIG5 = 'n';
    /** Draw Block box */
    public static final String MPOS_LABEL_DRAW_BLOCK_OPTION_BOX = "B";
    /** Draw Block Line with overwriting */
    public static final String MPOS_LABEL_DRAW_BLOCK_OPTION_LINE_OVERWRITING = "O";
    /** Draw Block Line with exclusive OR */
    public static final String MPOS_LABEL_DRAW_BLOCK_OPTION_LINE_EXCLUSIVE_OR = "E";
    /** Draw Block Line with deleting */
    public static final String MPOS_LABEL_DRAW_BLOCK_OPTION_LINE_DELETE = "D";
    /** Draw Block Slope */
    public static final String MPOS_LABEL_DRAW_BLOCK_OPTION_SLOPE = "S";
    /** Draw Circle size 40*40 */
    public static final int MPOS_LABEL_DRAW_CIRCLE_SIZE_40X40 = 1;
    /** Draw Circle size 56*56 */
    public static final int MPOS_LABEL_DRAW_CIRCLE_SIZE_56X56 = 2;
    /** Draw Circle size 72*72 */
    public static final int MPOS_LABEL_DRAW_CIRCLE_SIZE_72X72 = 3;
    /** Draw Circle size 88*88 */
    public static final int MPOS_LABEL_DRAW_CIRCLE_SIZE_88X88 = 4;
    /** Draw Circle size 104*104 */
    public static final int MPOS_LABEL_DRAW_CIRCLE_SIZE_104X104 = 5;
    /** Draw Circle size 168*168 */
    public static final int MPOS_LABEL_DRAW_CIRCLE_SIZE_168X168 = 6;
    // *****************************************************************************************//
    // Definitions for Printing -> Alignment
    //
    //
    // *****************************************************************************************//
    /*** Alignment default */
    public static final int MPOS_ALIGNMENT_DEFAULT = -1;
    /** Alignment left */
    public static final int MPOS_ALIGNMENT_LEFT = 0;
    /*** Alignment center */
    public static final int MPOS_ALIGNMENT_CENTER = 1;
    /*** Alignment right */
    public static final int MPOS_ALIGNMENT_RIGHT = 2;
    /** Alignment left */
    public static final int MPOS_LABEL_ALIGNMENT_LEFT = 0;
    /** Alignment right */
    public static final int MPOS_LABEL_ALIGNMENT_RIGHT = 1;
    /*** Alignment center */
    public static final int MPOS_LABEL_ALIGNMENT_CENTER = 2;
    // *****************************************************************************************//
    // Definitions for Printing -> Others
    //
    //
    // *****************************************************************************************//
    /*** Pdf417 auto row */
    public static final int MPOS_PDF417_ROW_AUTO = 0;
    /*** Pdf417 auto column */
    public static final int MPOS_PDF417_COLUMN_AUTO = 0;
    // *****************************************************************************************//
    // Definitions for Printing status
    //
    //
    // *****************************************************************************************//
    /*** Status normal */
    public static final int MPOS_LABEL_STATUS_IDLE = 0x0000;
    /*** Status paper empty */
    public static final int MPOS_LABEL_STATUS_PRINTER_PAPEREMPTY = 0x0001;//normal=0x0000
    /*** Status cover open */
    public static final int MPOS_LABEL_STATUS_PRINTER_COVEROPEN = 0x0002;
    /*** Status cutter jammed */
    public static final int MPOS_LABEL_STATUS_PRINTER_CUTTER_JAMMED = 0x0003;
    /*** Status tph is overheat */
    public static final int MPOS_LABEL_STATUS_PRINTER_TPH_OVERHEAT = 0x0004;
    /*** Status gap error */
    public static final int MPOS_LABEL_STATUS_PRINTER_GAP_ERROR = 0x0005;
    /*** Status ribbon end */
    public static final int MPOS_LABEL_STATUS_PRINTER_RIBBON_END = 0x0006;
    /*** Status image building label */
    public static final int MPOS_LABEL_STATUS_PRINTER_ON_BUILDING_LABEL_TO_BE_PRINTED = 0x0007;
    /*** Status image onm printing label */
    public static final int MPOS_LABEL_STATUS_PRINTER_ON_PRINTING_LABEL = 0x0008;
    /*** Status image building label be paused */
    public static final int MPOS_LABEL_STATUS_PRINTER_ISSUED_LABEL_ISPAUSED = 0x0009;
    /*** Status image rfid error */
    public static final int MPOS_LABEL_STATUS_PRINTER_RFID_ERROR = 0x000A;

    // *****************************************************************************************//
    // Definitions for RFID common
    //
    //
    // *****************************************************************************************//
    /** ASCII code */
    public static final int MPOS_LABEL_RFID_DATA_TYPE_U = 'U';
    /** HEX code */
    public static final int MPOS_LABEL_RFID_DATA_TYPE_H = 'H';
    /** EPC type code */
    public static final int MPOS_LABEL_RFID_DATA_TYPE_E = 'E';
    /** ISO data type A */
    public static final int MPOS_LABEL_RFID_DATA_TYPE_A = 'A';

}
