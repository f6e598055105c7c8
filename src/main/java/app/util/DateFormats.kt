package app.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared date formats. formatIso8601 writes a date as an ISO 8601 UTC timestamp; callers set its
 * time zone to UTC before use.
 */
object DateFormats {
    val formatIso8601: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
}
