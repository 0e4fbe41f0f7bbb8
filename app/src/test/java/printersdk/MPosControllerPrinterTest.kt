package printersdk

import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.Color
import com.bixolon.mpos.MPosControllerPrinter
import com.bixolon.mpos.print.FontAttribute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.printer.StandInBluetoothSocket
import standin.printer.StandInPrinter

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInBluetoothSocket::class])
class MPosControllerPrinterTest {
    private val printer = StandInPrinter("SRP-Q300")

    @Before
    fun pointBluetoothAtStandIn() {
        // The shadow socket reads this static port at connect time, so it has to be set before
        // openService runs.
        StandInBluetoothSocket.port = printer.port
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    @After
    fun stop() = printer.close()

    /** A printer controller opened over Bluetooth, through the shadow socket, on the stand-in. */
    private fun opened() = MPosControllerPrinter().apply {
        selectCommandMode(0)
        selectInterface(4, "00:11:22:33:44:55")
        assertEquals(0L, openService(10, RuntimeEnvironment.getApplication()))
    }

    @Test
    fun opensOverBluetoothPrintsTextAndCloses() {
        val controller = opened()

        val font = FontAttribute().apply { init(); setFontType(1); setAlignment(0) }
        controller.setTransaction(1)
        controller.printText("ID:4711 WEIGHTS: 12.5 t\n", font)
        val signature = Bitmap.createBitmap(600, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        // The 600 by 40 black bitmap comes out 510 dots wide: the expected raster is 64 bytes per
        // row (0x40) and 34 rows (0x22, from 40 × 510 / 600), each row 63 full bytes plus 0xFC,
        // that is 63 × 8 + 6 = 510 set dots.
        assertEquals(0L, controller.printBitmap(signature, 510, 1, 30, false, true))
        // The 65 passed here shows up as the 0x41 byte in the cut sequence checked below.
        assertEquals(0L, controller.cutPaper(65))
        assertEquals(0L, controller.setTransaction(0))
        assertEquals(0L, controller.closeService(1))

        val sent = String(printer.received, Charsets.ISO_8859_1)
        assertTrue(sent.startsWith("\u001d\u0061\u0000\u001d\u0049\u0042\u001d\u0049\u0043"))
        assertTrue(sent.contains("\u001b\u0074\u0000ID:4711 WEIGHTS: 12.5 t\n"))
        assertTrue(sent.contains("\u001b\u0061\u0001\u001d\u0076\u0030\u0000\u0040\u0000\u0022\u0000" + ("\u00ff".repeat(63) + "\u00fc").repeat(34)))
        assertTrue(sent.contains("\u001d\u0056\u0041\u0000"))
        assertTrue(sent.endsWith("\u001d\u0049\u0043"))
    }

    @Test
    fun aCloseMidTransactionStillClosesThePort() {
        val controller = opened()
        controller.setTransaction(1)
        controller.closeService(1)
        assertFalse(controller.isOpen)
    }

    @Test
    fun aUsbOpenWithNoPrinterAttachedFails() {
        val controller = MPosControllerPrinter()
        controller.selectInterface(16, "")
        assertEquals(1010L, controller.openService(10, RuntimeEnvironment.getApplication()))
    }
}
