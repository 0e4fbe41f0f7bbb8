package logging

import timber.log.Timber

/** The app's log, under the names the code calls it by; it writes to Timber. */
object Logger {
    fun log(message: String?) = Timber.d(message)
    fun log(error: Throwable) = Timber.e(error)
    fun d(message: String) = Timber.d(message)
    fun debug(message: String) = Timber.d(message)
    fun verbose(message: String) = Timber.v(message)
    fun info(message: String) = Timber.i(message)
    fun warn(message: String) = Timber.w(message)
    fun error(message: String) = Timber.e(message)
    fun logError(message: String) = Timber.e(message)
}

typealias DebugLog = Logger
typealias AkLog = Logger
