/*
 * Small extensions for errors, bundles, JSON, RxJava disposables and files.
 */
package app.util2

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.Serializable

fun Exception.getErrorMessage(): String =
    message ?: toString()

fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T {
    // On API 33 and above a missing key throws through the not-null assertion; older versions use
    // the deprecated untyped getter with an unchecked cast.
    return if (SDK_INT >= TIRAMISU) getSerializable(key, clazz)!!
    else {
        @Suppress("DEPRECATION", "UNCHECKED_CAST") getSerializable(key) as T
    }
}

/**
 * Matches exactly one of two fixed version strings.
 */
fun isBixolonPrinter(printer: String) =
    printer == "Bixolon v3.0.0" || printer == "Bixolon v2.1.9"

/**
 * Recursively converts nested objects to maps, arrays to lists, and JSONObject.NULL to null.
 */
fun JSONObject.jsonToMap(): Map<String, Any?> = keys().asSequence().associateWith { key ->
    get(key).let { value ->
        when (value) {
            // Arrays are converted via an index-keyed object and returned as a list of values
            is JSONArray -> JSONObject((0 until value.length()).associate {
                it.toString() to value[it]
            }).jsonToMap().values.toList()
            is JSONObject -> value.jsonToMap()
            JSONObject.NULL -> null
            else -> value
        }
    }
}

/**
 * Returns false when the composite is already disposed, in which case RxJava disposes this item as
 * well.
 */
infix fun Disposable.addDisposable(compositeDisposable: CompositeDisposable): Boolean =
    compositeDisposable.add(this)

val File.isEmptyFile
    get() = !exists() || length() <= 0L
