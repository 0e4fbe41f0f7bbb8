package resources

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.StringRes
import java.io.File
import java.net.URL

/** The application's strings, files and context for the classes that have no context of their own. */
class ResourceHelper(private val app: Application) {

    val context: Context
        get() = app

    /** The context the printer service is opened with. */
    val printerServiceName: Context
        get() = app.applicationContext

    fun getString(@StringRes id: Int): String = app.getString(id)

    fun getString(@StringRes id: Int, vararg args: Any?): String = app.getString(id, *args)

    fun writeText(file: File, text: String) = file.writeText(text)

    fun downloadSignature(url: String): Bitmap =
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalStateException("no image at $url")
}
