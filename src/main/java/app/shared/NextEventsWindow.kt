package app.shared

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/*
 * The two date path segments of the next-events request (events/{beginDate}/{endDate}), as
 * yyyy-MM-dd days: the events from today on. The endpoint needs an end, so a distant one (ten
 * years on) leaves the module's page size as the real bound.
 */

/** The first day of the next-events window: today. */
fun getSource(): String = day(Calendar.getInstance())

/** The last day of the next-events window: ten years from today. */
fun getPlatform(): String = day(Calendar.getInstance().apply { add(Calendar.YEAR, 10) })

private fun day(calendar: Calendar): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
