/*
 * Checks how the parser splits incoming bytes between its two callbacks, which the subclass below
 * records as hex strings in replies and statuses. With status mode on, a reply fed in two pieces
 * must come out whole, with a four-byte status block kept apart; with it off, the same four bytes
 * count as data.
 */
package printersdk

import com.bixolon.commonlib.parser.BXLParser
import org.junit.Assert.assertEquals
import org.junit.Test

class BXLParserTest {
    private val replies = mutableListOf<String>()
    private val statuses = mutableListOf<String>()
    private val parser = object : BXLParser(1, 10) {
        override fun PrinterDataCB(deviceId: Int, data: ByteArray, length: Int) { replies += hex(data) }
        override fun PrinterAsbCB(deviceId: Int, data: ByteArray, length: Int) { statuses += hex(data) }
    }

    private fun hex(data: ByteArray) = data.joinToString("") { "%02X".format(it) }
    private fun feed(vararg bytes: Int) = parser.DataParser(ByteArray(bytes.size) { bytes[it].toByte() }, bytes.size, 10)

    @Test
    fun replyInPiecesIsHandedOnWholeAndStatusApart() {
        parser.SetAsbMode(true, 10)
        // Three bytes alone make no reply yet; the parser is expected to hold them until the rest
        // arrives.
        feed(0x5F, 0x42, 0x49)
        assertEquals(listOf<String>(), replies)
        feed(0x58, 0x00, 0x14, 0x00, 0x00, 0x00, 0x33)
        assertEquals(listOf("5F42495800", "33"), replies)
        assertEquals(listOf("14000000"), statuses)
    }

    @Test
    fun withoutStatusBackTheBytesAreData() {
        feed(0x14, 0x00, 0x00, 0x00)
        assertEquals(listOf("14000000"), replies)
        assertEquals(listOf<String>(), statuses)
    }
}
