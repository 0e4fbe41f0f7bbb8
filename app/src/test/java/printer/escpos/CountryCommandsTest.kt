package printer.escpos

import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** The ESC R country selection of the basic table. */
class CountryCommandsTest {
    @Test
    fun theBasicTableSelectsDenmarkByItsOwnCode() {
        val commands = mutableListOf<ByteArray>()
        CountryCommands.selectCountryAlt(commands, EscPosConstants.Country.Denmark)
        assertArrayEquals(byteArrayOf(0x1B, 0x52, 4), commands.single())
    }
}
