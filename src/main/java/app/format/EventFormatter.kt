package app.format

import events2.NextEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The date texts of the next-event cards: the day and month of an event's badge and its start
 * time, in the device's time zone and language. An event's date is its begin date (an ISO date
 * and time in UTC), or else its plain date.
 */
object EventFormatter {

    fun day(event: NextEvent): String = eventDate(event)?.let { format("d", it) } ?: ""

    fun month(event: NextEvent): String = eventDate(event)?.let { format("MMM", it) } ?: ""

    /** The month of today, as the empty-event badge shows it. */
    fun currentMonth(): String = format("MMM", Calendar.getInstance().time)

    /**
     * The hour and minute of an ISO date and time; any other text (a plain "18:00") is shown as
     * it is given, and null as "".
     */
    fun formatTime(value: String?): String =
        parse("yyyy-MM-dd'T'HH:mm:ss'Z'", value ?: "")?.let { format("HH:mm", it) } ?: value.orEmpty()

    private fun eventDate(event: NextEvent): Date? =
        parse("yyyy-MM-dd'T'HH:mm:ss'Z'", event.beginDate ?: "") ?: parse("yyyy-MM-dd", event.date ?: "")

    private fun parse(pattern: String, value: String): Date? =
        runCatching {
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(value)
        }.getOrNull()

    private fun format(pattern: String, date: Date): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
