/*
 * Renders a one-row bitmap through the image converter and compares the hex of the bytes it emits,
 * once plain and once negative.
 */
package printersdk

import android.graphics.Bitmap
import android.graphics.Color
import com.bixolon.commonlib.emul.image.PosImage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PosImageTest {
    private fun raster(negative: Int): String {
        // one row of 9 dots: black, dark grey, light grey, transparent black, then white
        val bitmap = Bitmap.createBitmap(9, 1, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        bitmap.setPixel(0, 0, Color.BLACK)
        bitmap.setPixel(1, 0, Color.rgb(60, 60, 60))
        bitmap.setPixel(2, 0, Color.rgb(200, 200, 200))
        bitmap.setPixel(3, 0, Color.TRANSPARENT)
        val image = PosImage.getInstance()
        image.BufferClear()
        image.Load(bitmap)
        image.MakeGSv0(9, 1, 50, 0, 128, negative, -1)
        return image.PopAll().joinToString(" ") { "%02X".format(it) }
    }

    @Test
    fun darkDotsPrintInAGsV0RasterAndNegativeSwapsThem() {
        // Nine dots round up to 2 bytes per row, with a height of 1. Only the black and dark grey
        // dots are set, giving 1100 0000 0000 0000 = C0 00. Negative flips the nine dots to 0011
        // 1111 1 = 3F 80, while the seven padding bits stay clear.
        assertEquals("1B 61 01 1D 76 30 00 02 00 01 00 C0 00", raster(0))
        assertEquals("1B 61 01 1D 76 30 00 02 00 01 00 3F 80", raster(1))
    }
}
