package app.ui.components

import androidx.compose.ui.graphics.Color
import app.logging.reportJsonError
import org.json.JSONException

/**
 * The color itself, for the nullable theme colors that must be set. A null receiver throws.
 */
fun Color?.colorToLong(): Color = this!!

/**
 * Pads the string at the start with zeros up to length, e.g. "5".leftPad(2) is "05".
 */
fun String.leftPad(length: Int): String = padStart(length, '0')

fun logJsonError(
    jsonString: String,
    error: JSONException,
    type: String,
    line: Int
) {
    val builder = StringBuilder(jsonString)
    error.reportJsonError(builder, type, line)
}

/** The call form of colorToLong the hero indicators use. */
@JvmName("colorToLongOf")
fun colorToLong(color: Color?): Color = color.colorToLong()
