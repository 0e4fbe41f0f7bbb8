package helpers

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.StringRes
import java.io.File
import java.io.IOException
import java.net.URL

/** The app's strings, and the few file and download jobs the use cases hand to it. */
class ResourceHelper(private val app: Application) {
    fun getString(@StringRes id: Int): String = app.getString(id)

    fun getString(@StringRes id: Int, vararg args: Any?): String = app.getString(id, *args)

    /** Fetches the signature image at an absolute URL (the server hands them out with the orders). */
    fun downloadSignature(url: String): Bitmap =
        URL(url).openStream().use { BitmapFactory.decodeStream(it) } ?: throw IOException("No image at $url")

    fun writeText(file: File, text: String) = file.writeText(text)
}
