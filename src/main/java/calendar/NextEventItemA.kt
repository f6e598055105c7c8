/*
 * Renders one upcoming event as a full-width clickable card, with a day and month badge on the
 * left and a column of an optional time, the title and an optional place on the right. Shape,
 * colors, spacing and typography all come from theme composition locals and getters, so it must
 * run inside a composition that provides them. A tap anywhere on the card hands the same event
 * back to onEventClick.
 */
package calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.format.EventFormatter
import app.theme.nextevents.LocalNextEventsColors
import app.ui.components.CustomCard
import events2.NextEvent
import ui.theme.AppTheme
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun NextEventItemA(nextEvent: NextEvent, onEventClick: (NextEvent) -> Unit) {
    // cardColor is force-unwrapped, so the LocalNextEventsColors provider must set it or
    // composition throws a NullPointerException.
    CustomCard(
        shape = RoundedCornerShape(AppTheme.LocalObjectStyle.current.borderRadius.cardRadius()),
        colors = CardDefaults.cardColors(containerColor = LocalNextEventsColors.current.cardColor!!),
        modifier =
            Modifier.fillMaxWidth()
                .clickable { onEventClick(nextEvent) }
                .semantics { contentDescription = "cardEventATag" },
        enabled = true,
    ) {
        // Vertical centering keeps the badge aligned with the text column whether it shows one,
        // two or three lines.
        Row(modifier = Modifier.padding(getSpacings().large), verticalAlignment = Alignment.CenterVertically) {
            // Day and month are both derived from the same event by EventFormatter, so the badge
            // shows a single date.
            CalendarItemA(
                day = EventFormatter.day(nextEvent),
                month = EventFormatter.month(nextEvent),
            )
            // The spacer adds a medium gap on top of the column's own large horizontal padding.
            Spacer(modifier = Modifier.width(getSpacings().medium))
            Column(
                modifier = Modifier.padding(horizontal = getSpacings().large),
                verticalArrangement = Arrangement.Top,
            ) {
                // The time line is dropped only when both fields are null or empty; for example, a
                // null beginDate with a time of "10:00" still shows a line, formatted from time.
                if (!nextEvent.beginDate.isNullOrEmpty() || !nextEvent.time.isNullOrEmpty()) {
                    Text(
                        // Prefers the begin date and falls back to the time
                        text =
                            if (!nextEvent.beginDate.isNullOrEmpty()) EventFormatter.formatTime(nextEvent.beginDate)
                            else EventFormatter.formatTime(nextEvent.time),
                        modifier = Modifier.padding(vertical = getSpacings().small).semantics { contentDescription = "hourEventTag" },
                        style = getTypography().bodySmall,
                        color = LocalNextEventsColors.current.cardTextColor!!,
                        maxLines = 1,
                    )
                }

                // The title is always shown and, like every line here, is cut to a single line.
                Text(
                    text = nextEvent.title,
                    modifier = Modifier.padding(vertical = getSpacings().small).semantics { contentDescription = "titleEventTag" },
                    style = getTypography().bodyLarge,
                    color = LocalNextEventsColors.current.cardTextColor!!,
                    maxLines = 1,
                )

                // The place is shown only when non-null and non-empty, and that check is what lets
                // the next line unwrap it with !!.
                if (!nextEvent.place.isNullOrEmpty()) {
                    Text(
                        text = nextEvent.place!!,
                        modifier = Modifier.padding(vertical = getSpacings().small).semantics { contentDescription = "typeEventTag" },
                        style = getTypography().bodySmall,
                        color = LocalNextEventsColors.current.cardTextColor!!,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
