package helpers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import kotlin.math.ceil

/** Draws the ticket's text and images into the one picture the ticket file holds. */
object BitmapRenderer {
    private const val TEXT_SIZE = 24f

    /** The text in a monospace face, black on white, one row per line. */
    fun renderText(text: String): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.MONOSPACE
            textSize = TEXT_SIZE
            color = Color.BLACK
        }
        val lines = text.split("\n")
        val width = ceil(lines.maxOf { paint.measureText(it) }).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, ceil(paint.fontSpacing * lines.size).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        lines.forEachIndexed { i, line -> canvas.drawText(line, 0f, paint.fontSpacing * i - paint.ascent(), paint) }
        return bitmap
    }

    /** The bitmap scaled to the given width, its proportions kept. */
    fun scale(bitmap: Bitmap, width: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, (bitmap.height * width / bitmap.width).coerceAtLeast(1), true)

    /** The bitmaps one under another on white. */
    fun stack(bitmaps: List<Bitmap>): Bitmap {
        val result = Bitmap.createBitmap(bitmaps.maxOf { it.width }, bitmaps.sumOf { it.height }, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        var top = 0f
        for (bitmap in bitmaps) {
            canvas.drawBitmap(bitmap, 0f, top, null)
            top += bitmap.height
        }
        return result
    }
}
