@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.common.functional

import kotlin.internal.IMPLEMENTATIONS as platformImplementations

/** Adds the specified exception to the list of exceptions that were
 * suppressed to deliver this exception. */
fun Throwable.addSuppressed(exception: Throwable) {
    // Identity check: a throwable is never recorded as suppressed by itself.
    if (this !== exception) {
        platformImplementations.addSuppressed(this, exception)
    }
}
