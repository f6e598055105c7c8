/*
 * Converts date strings between display formats, computes the time left until a date, and joins
 * referee names for a role. Some methods parse with java.time and others with SimpleDateFormat.
 * Every formatter is built anew on each call, so no formatter state is shared between calls. Each
 * method handles failure its own way: parseDuration returns null, most formatters return the empty
 * string, and parseUtcDate returns the current time.
 */
package app.mapping2

import app.rugby.RugbyReferees
import timber.log.Timber
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    /**
     * The result is positive for a future date and negative for a past one. A full offset
     * date-time is tried first. If that fails, a plain ISO date is taken at midnight in the system
     * zone, and null comes back if neither parses.
     */
    fun parseDuration(date: String): Duration? =
        try {
            Duration.between(Instant.now(), OffsetDateTime.parse(date).toInstant())
        } catch (e: DateTimeParseException) {
            try {
                Duration.between(
                    Instant.now(),
                    LocalDate
                        .parse(date, DateTimeFormatter.ISO_LOCAL_DATE)
                        .atStartOfDay(ZoneId.systemDefault())
                        .toInstant(),
                )
            } catch (e: DateTimeParseException) {
                null
            }
        }

    /**
     * Gives 24-hour hours and minutes in the device's default time zone.
     */
    fun formatTime(date: Date) =
        run {
            val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            dateFormat.timeZone = TimeZone.getDefault()
            dateFormat.format(date)
        }

    /**
     * Expects an ISO yyyy-MM-dd string; any failure is logged and yields an empty string.
     */
    fun formatWeekdayDate(value: String) =
        try {
            LocalDate
                .parse(value)
                .format(DateTimeFormatter.ofPattern("EEE dd MMM yyyy", Locale.getDefault()))
        } catch (e: Exception) {
            Timber.e("Error $e")
            ""
        }

    /**
     * Parses yyyy-MM-dd and writes full weekday and month names in the default locale. Any
     * exception inside runCatching yields an empty string.
     */
    fun formatFullDate(value: String) =
        runCatching {
            SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault()).format(
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(value)!!,
            )
        }.getOrDefault("")

    fun formatIsoDateTime(value: String): String =
        runCatching {
            // The input is read as UTC without an offset. Text after the seconds, such as a zone
            // suffix, is left unparsed and not applied. The output formatter uses the default time
            // zone, so near midnight the shown day can differ from the UTC day.
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            parser.timeZone = TimeZone.getTimeZone("UTC")
            SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(
                parser.parse(value),
            )
        }.getOrDefault("")

    /**
     * Requires a literal trailing Z. On any failure the error is logged and the current time is
     * returned, so callers cannot tell bad input from now.
     */
    fun parseUtcDate(dateString: String): Date {
        val utcTimeZone = TimeZone.getTimeZone("UTC")
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            format.timeZone = utcTimeZone
            format.parse(dateString)
        } catch (e: Exception) {
            Timber.e(e)
            Date()
        }
    }

    /**
     * Both formatters use the default time zone, so the day is kept as written.
     */
    fun formatIsoDate(value: String): String =
        runCatching {
            SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(value),
            )
        }.getOrDefault("")

    /**
     * Uses the default locale; a null or unparseable value ends in the empty string.
     */
    fun formatDayMonth(value: String?): String =
        runCatching {
            SimpleDateFormat("d/MM").format(
                SimpleDateFormat("yyyy-MM-dd").parse(value),
            )
        }.getOrDefault("")

    /**
     * The names of the officials of the list whose role type is role, joined by ", ".
     */
    fun formatReferee(coachList: List<RugbyReferees>, role: String): String =
        coachList
            .filter { it.role?.type == role }
            .mapNotNull { it.referee?.name }
            .joinToString(", ")
}

// The same as DateFormatter.formatIsoDateTime, for callers that use it on the string.
fun String.formatIsoDateTime(): String = DateFormatter.formatIsoDateTime(this)

/** This UTC date-time string as a Date (see DateFormatter.parseUtcDate). */
fun String.parseUtcDate(): java.util.Date? = DateFormatter.parseUtcDate(this)
