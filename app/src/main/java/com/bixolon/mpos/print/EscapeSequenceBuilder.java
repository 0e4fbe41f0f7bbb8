/*
 * Turns a string that mixes plain text with escape sequences, each starting with the ESC byte and
 * '|', into a printer byte stream. build scans the text with one combined regex. It encodes each
 * stretch of plain text with BXLCharacterset in the requested language and pushes it into the
 * EscPosEmul buffer. Each escape sequence goes to getPrinterCommand, which matches it again
 * against the single patterns and appends the matching emulator command. The fontWidth and
 * fontHeight fields carry state from one sequence to the next within a build call, so that scale
 * commands combine.
 */
package com.bixolon.mpos.print;

import com.bixolon.commonlib.common.BXLHelper;
import com.bixolon.commonlib.emul.EscPosEmul;
import com.bixolon.commonlib.emul.charset.BXLCharacterset;
import com.bixolon.commonlib.log.LogService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EscapeSequenceBuilder {

    private static final String TAG = EscapeSequenceBuilder.class.getSimpleName();

    /**
     * Regex fragments joined into the sequence patterns below; DISABLED followed by ZERO_OR_ONE
     * makes a leading '!' optional.
     */
    private static final String ZERO_OR_MORE = "*";
    private static final String ONE_OR_MORE = "+";
    private static final String ZERO_OR_ONE = "?";
    private static final String DISABLED = "!";
    /**
     * Regex for a literal '|', so every sequence opens with two characters, ESC and '|', which is
     * why the handlers read their arguments from index 2.
     */
    private static final String VERTICAL_BAR = "\\|";
    private static final String ANY_DIGIT_CHARACTER = "[0-9]";

    private static final String ESC = new String(new byte[]{
            0x1B
    })
            + VERTICAL_BAR;

    /**
     * Digits between the prefix and the letters are the argument; ZERO_OR_MORE allows none, while
     * ONE_OR_MORE in PASS_THROUGH_EMBEDDED_DATA, PRINT_IN_LINE_BARCODE, PRINT_IN_LINE_RULED_LINE
     * and FONT_TYPEFACE_SELECTION requires at least one.
     */
    private static final String PAPER_CUT = ESC + ANY_DIGIT_CHARACTER
            + ZERO_OR_MORE + "P";
    private static final String FEED_PAPER_CUT = ESC + ANY_DIGIT_CHARACTER
            + ZERO_OR_MORE + "fP";
    private static final String FEED_PAPER_CUT_STAMP = ESC
            + ANY_DIGIT_CHARACTER + ZERO_OR_MORE + "sP";
    private static final String FIRE_STAMP = ESC + "sL";
    private static final String PRINT_BITMAP = ESC + ANY_DIGIT_CHARACTER
            + ZERO_OR_MORE + "B";
    private static final String PRINT_TOP_LOGO = ESC + "tL";
    private static final String PRINT_BOTTOM_LOGO = ESC + "bL";
    private static final String FEED_LINES = ESC + ANY_DIGIT_CHARACTER
            + ZERO_OR_MORE + "lF";
    private static final String FEED_UNITS = ESC + ANY_DIGIT_CHARACTER
            + ZERO_OR_MORE + "uF";
    private static final String FEED_REVERSE = ESC + ANY_DIGIT_CHARACTER
            + ZERO_OR_MORE + "rF";
    private static final String PASS_THROUGH_EMBEDDED_DATA = ESC
            + ANY_DIGIT_CHARACTER + ONE_OR_MORE + "E";
    private static final String PRINT_IN_LINE_BARCODE = ESC
            + ANY_DIGIT_CHARACTER + ONE_OR_MORE + "R";
    /**
     * The escaped star is a literal '*' that must follow the prefix, before at least one digit and
     * "dL".
     */
    private static final String PRINT_IN_LINE_RULED_LINE = ESC
            + "\\*" + ANY_DIGIT_CHARACTER + ONE_OR_MORE
            + "dL";
    private static final String FONT_TYPEFACE_SELECTION = ESC
            + ANY_DIGIT_CHARACTER + ONE_OR_MORE + "fT";

    /**
     * A leading '!' turns the attribute off: ESC|!bC disables emphasis and ESC|bC enables it.
     */
    private static final String BOLD = ESC + DISABLED + ZERO_OR_ONE + "bC";
    private static final String UNDERLINE = ESC + DISABLED + ZERO_OR_ONE
            + ANY_DIGIT_CHARACTER + ZERO_OR_ONE + "uC";
    private static final String ITALIC = ESC + DISABLED + ZERO_OR_ONE + "iC";
    private static final String ALTERNATE_COLOR = ESC + ANY_DIGIT_CHARACTER
            + ZERO_OR_MORE + "rC";
    private static final String REVERSE_VIDEO = ESC + DISABLED + ZERO_OR_ONE
            + "rvC";
    private static final String SHADING = ESC + ANY_DIGIT_CHARACTER
            + ZERO_OR_MORE + "sC";
    private static final String SINGLE_HIGH_WIDE = ESC + "1C";
    private static final String DOUBLE_WIDE = ESC + "2C";
    private static final String DOUBLE_HIGH = ESC + "3C";
    private static final String DOUBLE_HIGH_WIDE = ESC + "4C";
    private static final String SCALE_HORIZONTALLY = ESC
            + ANY_DIGIT_CHARACTER + "hC";
    private static final String SCALE_VERTICALLY = ESC + ANY_DIGIT_CHARACTER
            + "vC";
    private static final String RGB_COLOR = ESC + ANY_DIGIT_CHARACTER
            + ZERO_OR_MORE + "fC";
    private static final String SUB_SCRIPT = ESC + DISABLED + ZERO_OR_ONE
            + "tbC";
    private static final String SUPER_SCRIPT = ESC + DISABLED + ZERO_OR_ONE
            + "tpC";
    private static final String CENTER = ESC + "cA";
    private static final String RIGHT_JUSTIFY = ESC + "rA";
    private static final String LEFT_JUSTIFY = ESC + "lA";
    private static final String STRIKE_THROUGH = ESC + DISABLED + ZERO_OR_ONE
            + ANY_DIGIT_CHARACTER + ZERO_OR_MORE + "stC";
    private static final String FONT_A = ESC + "aM";
    private static final String FONT_B = ESC + "bM";
    private static final String FONT_C = ESC + "cM";
    private static final String FONT_D = ESC + "dM";
    private static final String NORMAL = ESC + "N";

    /**
     * All sequences as alternatives of one regex for build's scan; at a given position the first
     * alternative that matches wins. Sequences listed here without a branch in getPrinterCommand,
     * such as FIRE_STAMP, ITALIC or PRINT_IN_LINE_BARCODE, are still cut out of the text but
     * produce no bytes.
     */
    private static final String PATTERN = "(" + PAPER_CUT + ")|("
            + FEED_PAPER_CUT + ")|(" + FEED_PAPER_CUT_STAMP + ")|("
            + FIRE_STAMP + ")|(" + PRINT_BITMAP + ")|(" + PRINT_TOP_LOGO
            + ")|(" + PRINT_BOTTOM_LOGO + ")|(" + FEED_LINES + ")|("
            + FEED_UNITS + ")|(" + FEED_REVERSE + ")|("
            + PASS_THROUGH_EMBEDDED_DATA + ")|(" + PRINT_IN_LINE_BARCODE
            + ")|(" + PRINT_IN_LINE_RULED_LINE + ")|("
            + FONT_TYPEFACE_SELECTION + ")|(" + BOLD + ")|(" + UNDERLINE
            + ")|(" + ITALIC + ")|(" + ALTERNATE_COLOR + ")|("
            + REVERSE_VIDEO + ")|(" + SHADING + ")|(" + SINGLE_HIGH_WIDE
            + ")|(" + DOUBLE_WIDE + ")|(" + DOUBLE_HIGH + ")|("
            + DOUBLE_HIGH_WIDE + ")|(" + SCALE_HORIZONTALLY + ")|("
            + SCALE_VERTICALLY + ")|(" + RGB_COLOR + ")|(" + SUB_SCRIPT
            + ")|(" + SUPER_SCRIPT + ")|(" + CENTER + ")|(" + RIGHT_JUSTIFY
            + ")|(" + LEFT_JUSTIFY + ")|(" + STRIKE_THROUGH + ")|("
            + FONT_A + ")|(" + FONT_B + ")|(" + FONT_C + ")|(" + FONT_D
            + ")|(" + NORMAL + ")";

    /**
     * Assigned by build before any sequence is translated, so getPrinterCommand must only run from
     * within build.
     */
    private EscPosEmul escPosEmul;
    /**
     * Width and height are kept between scale commands so one can change without resetting the
     * other. The fixed size commands do not update them; NORMAL and build reset them.
     */
    private byte fontWidth = 0;
    private byte fontHeight = 0;

    /**
     * Translates one whole sequence into emulator commands. It returns the last command's result,
     * or for NORMAL the sum of seven results, and 0 for anything unhandled. Pattern.matches needs
     * the full string to match, and the branches are tried in order. An exception from parsing or
     * from the emulator is logged and swallowed, so commands appended before it stay in the
     * buffer.
     */
    private long getPrinterCommand(String text) {
        long ret = 0;

        try {
            if (Pattern.matches(PAPER_CUT, text)) {
                // The digits sit between index 2 and the 'P'; for ESC|100P the 'P' is at index 5
                // and substring(2, 5) gives "100".
                int index = (int) BXLHelper.Find(text, 0, "P");

                if (index == -1) {
                    return 0;
                }

                // Only an argument of exactly 100 selects 1; any other value, such as 50, selects
                // 0.
                if (BXLHelper.ToInt(text.substring(2, index)) == 100) {
                    ret = escPosEmul.AddBSV_Cutting((byte) 1);
                } else {
                    ret = escPosEmul.AddBSV_Cutting((byte) 0);
                }
            } else if (Pattern.matches(FEED_PAPER_CUT, text)) {
                int index = (int) BXLHelper.Find(text, 0, "fP");
                if (index == -1) {
                    return 0;
                }

                // Same rule as the plain cut: 100 chooses 66 and anything else 65, each with a
                // second argument of 0.
                if (BXLHelper.ToInt(text.substring(2, index)) == 100) {
                    ret = escPosEmul.AddBSV_FeedCutting((byte) 66, (byte) 0);
                } else {
                    ret = escPosEmul.AddBSV_FeedCutting((byte) 65, (byte) 0);
                }
            } else if (Pattern.matches(PRINT_BITMAP, text)) {
                // Only the character at index 2 is read, so ESC|12B uses 1 and any further digits
                // are ignored.
                int index = BXLHelper.ToInt(text.substring(2, 3));
                ret = escPosEmul.AddGSBRL_PrintNVImage(index);
            } else if (Pattern.matches(FEED_LINES, text)) {
                // digits sit between the "ESC|" prefix and the trailing "lF"
                int line = BXLHelper.ToInt(text.substring(2, text.length() - 2));

                // One AddLF call per line, with ret keeping only the last result; a count of 0
                // adds nothing and leaves ret at 0.
                for (int i = 0; i < line; i++) {
                    ret = escPosEmul.AddLF();
                }
            } else if (Pattern.matches(BOLD, text)) {
                if (text.charAt(2) == '!') {
                    ret = escPosEmul.AddESCE_Emphasized((byte) 0);
                } else {
                    ret = escPosEmul.AddESCE_Emphasized((byte) 1);
                }
            } else if (Pattern.matches(UNDERLINE, text)) {
                // The optional digit is matched but never read, so an enabled underline always
                // passes 2, and ESC|!uC and ESC|!1uC both pass 0.
                if (text.charAt(2) == '!') {
                    ret = escPosEmul.AddESCDash_UnderLinethick((byte) 0);
                } else {
                    ret = escPosEmul.AddESCDash_UnderLinethick((byte) 2);
                }
            } else if (Pattern.matches(REVERSE_VIDEO, text)) {
                if (text.charAt(2) == '!') {
                    ret = escPosEmul.AddGSB_Reverse((byte) 0);
                } else {
                    ret = escPosEmul.AddGSB_Reverse((byte) 1);
                }
            } else if (Pattern.matches(SINGLE_HIGH_WIDE, text)) {
                // The fixed sizes write the size byte directly without touching fontWidth or
                // fontHeight, so a later scale command combines with the last scaled values, not
                // with these sizes.
                ret = escPosEmul.AddGSExMark_Size((byte) 0);
            } else if (Pattern.matches(DOUBLE_WIDE, text)) {
                ret = escPosEmul.AddGSExMark_Size((byte) 16);
            } else if (Pattern.matches(DOUBLE_HIGH, text)) {
                ret = escPosEmul.AddGSExMark_Size((byte) 1);
            } else if (Pattern.matches(DOUBLE_HIGH_WIDE, text)) {
                ret = escPosEmul.AddGSExMark_Size((byte) 17);
            } else if (Pattern.matches(SCALE_HORIZONTALLY, text)) {
                // Digits 2 to 8 give width steps of 16, from 2 to 16 up to 8 to 112, in the upper
                // bits; 0, 1 and 9 leave the width at 0.
                fontWidth = 0;
                switch (text.charAt(2)) {
                    case '2':
                        fontWidth = 16;
                        break;
                    case '3':
                        fontWidth = 32;
                        break;
                    case '4':
                        fontWidth = 48;
                        break;
                    case '5':
                        fontWidth = 64;
                        break;
                    case '6':
                        fontWidth = 80;
                        break;
                    case '7':
                        fontWidth = 96;
                        break;
                    case '8':
                        fontWidth = 112;
                        break;
                }
                // For ESC|3hC after ESC|2vC the byte is 32 | 1 = 33; the height survives because
                // the vertical branch stored it in the field.
                ret = escPosEmul.AddGSExMark_Size((byte) (fontWidth | fontHeight));
            } else if (Pattern.matches(SCALE_VERTICALLY, text)) {
                // Digits 2 to 8 give heights 1 to 7 in the low bits, which never overlap the width
                // steps; 0, 1 and 9 give 0.
                fontHeight = 0;
                switch (text.charAt(2)) {
                    case '2':
                        fontHeight = 1;
                        break;
                    case '3':
                        fontHeight = 2;
                        break;
                    case '4':
                        fontHeight = 3;
                        break;
                    case '5':
                        fontHeight = 4;
                        break;
                    case '6':
                        fontHeight = 5;
                        break;
                    case '7':
                        fontHeight = 6;
                        break;
                    case '8':
                        fontHeight = 7;
                        break;
                }
                ret = escPosEmul.AddGSExMark_Size((byte) (fontWidth | fontHeight));
            } else if (Pattern.matches(CENTER, text)) {
                ret = escPosEmul.AddESCa_Alignment((byte) 1);
            } else if (Pattern.matches(RIGHT_JUSTIFY, text)) {
                ret = escPosEmul.AddESCa_Alignment((byte) 2);
            } else if (Pattern.matches(LEFT_JUSTIFY, text)) {
                ret = escPosEmul.AddESCa_Alignment((byte) 0);
            } else if (Pattern.matches(STRIKE_THROUGH, text)) {
                // Same '!' rule as bold; the optional digits after it are not read.
                if (text.charAt(2) == '!') {
                    ret = escPosEmul.AddESCG_DoubleStrike((byte) 0);
                } else {
                    ret = escPosEmul.AddESCG_DoubleStrike((byte) 1);
                }
            } else if (Pattern.matches(NORMAL, text)) {
                // Clears the stored scale values and sends the off or default value for each
                // attribute the other branches set, summing the seven results.
                fontWidth = 0;
                fontHeight = 0;
                ret = escPosEmul.AddESCE_Emphasized((byte) 0);
                ret += escPosEmul.AddESCDash_UnderLinethick((byte) 0);
                ret += escPosEmul.AddGSB_Reverse((byte) 0);
                ret += escPosEmul.AddGSExMark_Size((byte) 0);
                ret += escPosEmul.AddESCa_Alignment((byte) 0);
                ret += escPosEmul.AddESCG_DoubleStrike((byte) 0);
                ret += escPosEmul.AddESCM_FontSelect((byte) 0);
            } else if (Pattern.matches(FONT_A, text)) {
                ret = escPosEmul.AddESCM_FontSelect((byte) 0);
            } else if (Pattern.matches(FONT_B, text)) {
                ret = escPosEmul.AddESCM_FontSelect((byte) 1);
            } else if (Pattern.matches(FONT_C, text)) {
                ret = escPosEmul.AddESCM_FontSelect((byte) 2);
            } else if (Pattern.matches(FONT_D, text)) {
                ret = escPosEmul.AddESCM_FontSelect((byte) 3);
            } else {
                ret = 0;
            }
        } catch (Exception e) {
            // ret keeps whatever the last completed command returned before the exception.
            LogService.LogE(2, TAG, "No matches : " + e.toString());
        }

        return ret;
    }

    public byte[] build(String text, int lang) {
        // The emulator comes from getInstance on every call and its buffer is cleared before
        // anything is added; the scale fields are reset so that a height from a previous text does
        // not combine with a new width.
        escPosEmul = EscPosEmul.getInstance();
        escPosEmul.BufferClear();
        fontWidth = 0;
        fontHeight = 0;

        // Compiled afresh on each call; find() walks the matches from left to right without
        // overlap.
        Pattern pattern = Pattern.compile(PATTERN);
        Matcher matcher = pattern.matcher(text);

        String content = "";
        int firstIndex = 0;
        int lastIndex = 0;

        while (matcher.find()) {
            firstIndex = matcher.start();
            // Plain text between the previous match's end and this match's start; two adjacent
            // sequences leave an empty part, which is skipped. For "Hi", ESC|bC, "Yo", the loop
            // pushes "Hi" and then the bold command, and "Yo" is handled after the loop.
            String part = text.substring(lastIndex, firstIndex);
            if (!part.isEmpty()) {
                // Each plain stretch is encoded on its own with the caller's lang and '?' as the
                // last argument; a null or empty result pushes nothing.
                byte[] partData = BXLCharacterset.GetEncodingText(part, part.length(), lang, (byte) '?');
                if (partData != null && partData.length > 0) {
                    escPosEmul.PushBack(partData, partData.length);
                }
            }
            lastIndex = matcher.end();

            content = text.substring(firstIndex, lastIndex);

            // The return value is ignored; the command is appended to the same buffer as the text,
            // which keeps text and commands in their original order.
            getPrinterCommand(content);
        }

        String data = null;

        // Text after the last match, or the whole string when there were no sequences, in which
        // case it is encoded in one piece.
        data = text.substring(lastIndex);
        if (data != null && !data.isEmpty()) {
            byte[] textData = null;

            textData = BXLCharacterset.GetEncodingText(data, data.length(), lang, (byte) '?');

            if (textData != null && textData.length > 0) {
                escPosEmul.PushBack(textData, textData.length);
            }
        }

        // Returns everything pushed into the buffer during this call.
        return escPosEmul.PopAll();
    }
}
