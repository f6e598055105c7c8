package app.mapping

import java.text.NumberFormat

/** The count with the device language's grouping (12345 gives "12,345" in English), or null. */
fun Int?.formatInteger(): String? = this?.let { NumberFormat.getIntegerInstance().format(it) }
