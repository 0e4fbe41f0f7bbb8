/*
 * Bitmap helpers for the photo path: decode a file with a size cap, rotate by its EXIF
 * orientation, draw a timestamp, and encode to JPEG on disk or PNG in memory. addTimestamp
 * recycles its receiver, so callers must switch to the bitmap it returns.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.TypedValue
import androidx.core.graphics.scale
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Text size is 20dp in pixels for the current display. The text is drawn red near the top-left
 * corner: x is 20px, and the baseline sits 15px below the measured width of the sample text yY.
 */
fun Bitmap.addTimestamp(context: Context, timestamp: String): Bitmap {
    val scale: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        20f,
        context.resources.displayMetrics
    )
    val dest = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(dest)
    val paint = Paint()
    paint.textSize = scale
    paint.color = Color.RED
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.strokeWidth = 2f
    canvas.drawBitmap(this, 0f, 0f, null)
    val TIME_OFFSET = 20
    val SCALE = 1
    val x: Float = (TIME_OFFSET * 1).toFloat()
    val y = (paint.measureText("yY") + 15) * SCALE
    canvas.drawText(timestamp, x, y, paint)
    this.recycle()
    return dest
}

/**
 * PNG is lossless, so the quality value 100 has no effect.
 */
fun Bitmap.toPngBytes(): ByteArray =
    ByteArrayOutputStream().let {
        compress(Bitmap.CompressFormat.PNG, 100, it)
        it.toByteArray()
    }

private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    return Bitmap.createBitmap(
        source, 0, 0, source.width, source.height,
        matrix, true
    )
}

fun Bitmap.correctOrientation(filePath: String): Bitmap {

    val ei = ExifInterface(filePath)
    val orientation: Int = ei.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_UNDEFINED
    )

    // Only the three pure rotations are corrected; mirrored or transposed orientations fall to
    // else and come back unchanged.
    val rotatedBitmap = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(this, 90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(this, 180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(this, 270f)
        ExifInterface.ORIENTATION_NORMAL -> this
        ExifInterface.ORIENTATION_UNDEFINED -> this
        else -> this
    }
    return rotatedBitmap
}

/**
 * Returns the receiver so calls can be chained; filePath must be passed by name when quality is
 * left at 50.
 */
fun Bitmap.saveAsJpeg(quality: Int = 50, filePath: String): Bitmap {
    FileOutputStream(filePath).apply {
        compress(Bitmap.CompressFormat.JPEG, quality, this)
        close()
    }
    return this
}

fun Bitmap.scaleDown(maxSize: Int): Bitmap {
    var resized = this
    // The scale factor is taken relative to maxSize
    val ratio = resized.height.coerceAtLeast(resized.width).toFloat() / maxSize
    if (height > maxSize || width > maxSize) {
        resized = resized.scale(
            (resized.width / ratio).toInt().coerceAtLeast(1),
            (resized.height / ratio).toInt().coerceAtLeast(1)
        )
    }
    return resized
}

fun ByteArray.decodeBitmap(): Bitmap =
    BitmapFactory.decodeByteArray(this, 0, this.size)

fun File.decodeScaledFile(maxSize: Int = 1080): Bitmap =
    BitmapFactory.decodeFile(absolutePath).scaleDown(maxSize)
