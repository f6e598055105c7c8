package app.ui.components

import androidx.compose.ui.graphics.Color
import app.logging.reportJsonError
import org.json.JSONException

/**
 * The color itself, for the nullable theme colors that must be set. A null receiver throws.
 */
fun Color?.colorToLong(): Color = this!!

fun logJsonError(
    jsonString: String,
    error: JSONException,
    type: String,
    line: Int
) {
    val builder = StringBuilder(jsonString)
    error.reportJsonError(builder, type, line)
}
