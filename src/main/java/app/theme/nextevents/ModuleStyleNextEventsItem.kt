/*
 * Holds optional colours for the next-events calendar, empty text and cards; each defaults to
 * null, so a reader has to supply its own fallback when a field is unset.
 */
package app.theme.nextevents

import androidx.compose.ui.graphics.Color

data class ModuleStyleNextEventsItem(
    val calendarMonthColor: Color? = null,
    val calendarDayColor: Color? = null,
    val calendarEventsBColor: Color? = null,
    val calendarTextMonthColor: Color? = null,
    val calendarTextDayColor: Color? = null,
    val calendarTextColorB: Color? = null,
    val textEmptyEvents: Color? = null,
    val cardColor: Color? = null,
    val cardTextColor: Color? = null,
    val cardEmptyColor: Color? = null
)
