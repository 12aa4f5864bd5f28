/*
 * Converts between ISO year-month-day strings, UTC epoch milliseconds and locale-formatted display
 * text. Parsing and epoch formatting both use UTC midnight, while the display formatters use the
 * device's default locale and zone.
 */
package app.store

import helpers.formatTwoDigits
import app.util.Logger
import java.text.DateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale

object DateFormatUtil {
    /**
     * Reads the date as UTC midnight, e.g. "1970-01-02" gives 86400000; a malformed string throws
     * instead of returning a value.
     */
    fun parseDateToMillis(date: String): Long {
        return LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    }

    /**
     * The input must carry an offset or zone, as ZonedDateTime.parse requires; the output is shown
     * in the default locale.
     */
    fun formatDateTime(dateString: String): String {
        return shortDateTimeFormatter
            .format(Date.from(ZonedDateTime.parse(dateString).toInstant()))
    }

    /**
     * Reads year, month and day in UTC so the result matches the date parseDateToMillis started
     * from, whatever the device zone.
     */
    fun formatEpochDate(millis: Long): String {
        val zonedDateTime = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC)

        return zonedDateTime.year
                .toString() + "-" + formatTwoDigits(zonedDateTime.monthValue) +
                "-" + formatTwoDigits(zonedDateTime.dayOfMonth)
    }

    /**
     * A new DateFormat is built on each access, so no instance of this non-thread-safe class is
     * shared and locale changes are picked up.
     */
    private val dateFormatter: DateFormat
        get() {
            return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
        }

    private val shortDateTimeFormatter: DateFormat
        get() {
            return DateFormat.getDateTimeInstance(
                DateFormat.SHORT,
                DateFormat.SHORT,
                Locale.getDefault()
            )
        }

    // Expects a year-month-day string; returns it unchanged if it cannot be parsed.
    fun formatDateOnly(ds: String): String {
        var ds: String = ds
        try {
            // Fewer than three parts or a non-numeric part throws, which lands in the catch;
            // midnight in the system zone keeps the shown day unchanged.
            val dateString = ds.split("-")

            val date: Date = Date.from(
                LocalDate.of(
                    dateString[0].toInt(), dateString[1].toInt(), dateString[2].toInt()
                )
                    .atStartOfDay(ZoneId.systemDefault()).toInstant()
            )

            ds = dateFormatter.format(date)
        } catch (e: Exception) {
            Logger.getInstance().error("Date formatting error: %s", e)
        }

        return ds
    }
}
