/*
 * Turns an optional list of strings into one mustInclude label per string, in the same order. A
 * null list gives an empty list, and the extension and the object both call the top-level
 * function.
 */
package wsc

import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel

fun mapToWidgetLabels(
    labels: List<String>?
): List<BlazeWidgetLabel> {
    return (labels ?: emptyList())
        .fold(emptyList<BlazeWidgetLabel>()) { acc, current ->
            acc + BlazeWidgetLabel.mustInclude(current)
        }
}

@JvmName("mapListToWidgetLabels")
fun List<String>?.mapToWidgetLabels(): List<BlazeWidgetLabel> = mapToWidgetLabels(this)

object WidgetLabelMapper {
    fun mapToWidgetLabels(labels: List<String>?): List<BlazeWidgetLabel> = wsc.mapToWidgetLabels(labels)
}
