package utils

import app.mapping2.DateFormatter
import java.util.Date

/** An access control's UTC date. */
fun String.toDate(): Date? = DateFormatter.parseUtcDate(this)
