/*
 * Formats the current moment and ISO-8601 timestamps with java.time, turning instants into local
 * dates and times in the device's default zone.
 */
package app.util

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

object DateUtil {


    private val isoTimestampPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private val datePattern = "yyyy-MM-dd"
    private val timePattern = "HH:mm:ss"

    /**
     * Instant.parse needs an ISO-8601 instant and throws DateTimeParseException otherwise; the
     * result uses the default locale's medium date style with short time.
     */
    fun formatTimestamp(timestamp: String): String {
        val instant = Instant.parse(timestamp)
        val localDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime()

        return localDateTime.format(
            DateTimeFormatter.ofLocalizedDateTime(
                FormatStyle.MEDIUM,
                FormatStyle.SHORT
            )
        )
    }

    /**
     * Gives the calendar date in the device zone as yyyy-MM-dd, which can differ from the UTC date
     * near midnight.
     */
    fun isoDateNow(): String {
        val currentDate = Instant.now()
        return currentDate.atZone(ZoneId.systemDefault()).toLocalDate()
            .format(DateTimeFormatter.ISO_DATE)
    }

    /**
     * Instant.toString always renders in UTC with a trailing Z.
     */
    fun nowString(): String {
        return Instant.now().toString()
    }

    fun nowEpochMillis(): Long {
        return Instant.now().toEpochMilli()
    }

}
