// Stand-in for the printer maker's closed command library (its native part is not to be had, and nothing describes
// the wire format): the base of the command builders stood in here. Each
// command goes out as one text line, its name and arguments joined by commas ("SetSpeed,4\r\n"; byte arrays in hex),
// so a stand-in device or a test can read what was asked for.
package com.bixolon.commonlib.emul;

import com.bixolon.commonlib.common.BXLHelper;

public class StandInCommands extends EmulBuffer {
    protected long command(String name, Object... args) {
        StringBuilder line = new StringBuilder(name);
        for (Object arg : args) {
            line.append(',').append(arg instanceof byte[] ? BXLHelper.Hex2HexStr((byte[]) arg, ((byte[]) arg).length, true, false) : String.valueOf(arg));
        }
        return add(line.append("\r\n").toString().getBytes());
    }
}
