package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.logging.reportJsonError
import org.json.JSONException

/**
 * Ends a replaceable group the caller must already have opened on this composer. A null receiver
 * throws before the group is ended.
 */
fun Color?.colorToLong(composer: Composer) : ULong {
    val value = this!!.value
    composer.endReplaceableGroup()
    return value
}

fun logJsonError(
    jsonString: String,
    error: JSONException,
    type: String,
    line: Int
) {
    val builder = StringBuilder(jsonString)
    error.reportJsonError(builder, type, line)
}
