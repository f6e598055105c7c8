/*
 * Assigns the same tag string as CalendarMonthBTagSemantics, so nodes using either object carry
 * identical content descriptions.
 */
package app.calendaritem

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object CalendarMonthSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "calendarMonthBTag"
    }
}
