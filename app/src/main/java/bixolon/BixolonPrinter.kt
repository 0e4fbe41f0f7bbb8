package bixolon

import android.content.Context
import android.graphics.Bitmap
import com.bixolon.mpos.MPosControllerPrinter
import com.bixolon.mpos.print.FontAttribute

/**
 * The printer of the "Bixolon v2.1.9" kind, over the Bixolon SDK in the tree (Bluetooth SPP): opened for one
 * ticket, its print calls gathered into one transaction and sent and closed by [finishPrinting].
 */
class BixolonPrinter(private val context: Context) {

    private val printer = MPosControllerPrinter()

    /** Opens the printer at the Bluetooth [address] in the SDK's command [mode]; true when open. */
    fun open(mode: Int, logicalName: String, address: String, async: Boolean): Boolean {
        printer.selectCommandMode(mode)
        printer.selectInterface(4, address)
        if (printer.openService(10, context) != 0L) return false
        printer.setTransaction(1)
        return true
    }

    /** Prints [text] in the SDK's [fontType], [scale] times its normal width and height (1 = normal). */
    fun printText(text: String, alignment: Int, fontType: Int, scale: Int) {
        printer.printText(text, FontAttribute().apply {
            init()
            setFontType(fontType)
            setAlignment(alignment)
            setFontSize((scale - 1) * 0x11)
        })
    }

    /** Prints [bitmap] scaled to [width] dots, where darker than [threshold] (0~100). */
    fun printBitmap(bitmap: Bitmap?, width: Int, alignment: Int, threshold: Int) {
        printer.printBitmap(bitmap, width, alignment, threshold, false, true)
    }

    fun feedPaper() {
        printer.lineFeed(FEED_LINES)
    }

    /** Sends what was printed since [open] and closes the printer. */
    fun finishPrinting() {
        printer.setTransaction(0)
        printer.closeService(1)
    }

    companion object {
        const val ALIGNMENT = 0
        const val FONT = 1
        private const val FEED_LINES = 4
    }
}
