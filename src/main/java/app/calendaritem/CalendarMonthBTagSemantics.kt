/*
 * Sets a node's accessibility content description to one fixed tag string when applied as a
 * semantics block.
 */
package app.calendaritem

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object CalendarMonthBTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "calendarMonthBTag"
    }
}
