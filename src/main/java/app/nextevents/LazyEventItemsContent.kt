/*
 * Adds one lazy-list item per event, drawing each with NextEventItemB and then a fixed-width
 * spacer, so every item, including the last, is followed by that gap.
 */
package app.nextevents

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.calendaritem.NextEventItemB
import events2.NextEvent
import ui.theme.Theme

internal fun LazyListScope.nextEventItems(
    events: List<NextEvent>,
    onEventClick: (NextEvent) -> Unit,
) {
    items(events) { event ->
        val isSingleEvent = events.size == 1
        // Keying remember on onEventClick rebuilds the wrapper lambda only when the caller passes
        // a new callback.
        NextEventItemB(event, isSingleEvent, remember(onEventClick) { { onEventClick(it) } })
        Spacer(Modifier.width(Theme.spacings.size30))
    }
}
