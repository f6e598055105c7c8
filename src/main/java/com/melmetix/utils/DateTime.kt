package com.melmetix.utils

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

val isoDateTimeFormat: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

/** An ISO-8601 date-time with offset, such as 2024-05-01T18:00:00Z. */
fun String.parseISODateTime(): ZonedDateTime = ZonedDateTime.parse(this, isoDateTimeFormat)
