/*
 * Renders the current time as text stamps for hours and file names.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimestampFormatter {
    fun formatUtcHourStamp(): String =
        with(SimpleDateFormat("dd.MM.yyyy_HH", Locale.getDefault())) {
            // Uses UTC instead of the device zone, so the hour is the same on every device.
            timeZone = TimeZone.getTimeZone("UTC")
            format(Date())
        }

    fun formatFileTimestamp() =
        SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.ENGLISH).format(Date())
}
