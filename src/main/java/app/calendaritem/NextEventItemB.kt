/*
 * Renders one upcoming event as a fixed-width clickable card, with a thumbnail followed by a
 * column holding the start time, title and place. Card width is a fraction of the current screen
 * width, with a wider fraction on compact layouts. Tapping anywhere on the card hands the whole
 * NextEvent to onEventClick. The card and each text line carry a content-description tag for
 * lookup through semantics. The time and place rows appear only when their source strings are
 * non-empty, while the title row always shows.
 */
package app.calendaritem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ads.AppColors
import app.theme.nextevents.NextEventsColor.nextEventsColors
import app.ui.components.customCard
import app.format.EventFormatter
import events2.NextEvent
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun NextEventItemB(
    nextEvent: NextEvent,
    isCompact: Boolean,
    onEventClick: (NextEvent) -> Unit
) {
    val configuration = LocalConfiguration.current
    val maxWidth: Dp
    if (isCompact) {
        // Width divides screenWidthDp by a ratio: on a 400 dp screen, compact gives 400/1.08 ≈ 370
        // dp and otherwise 400/1.2 ≈ 333 dp.
        maxWidth = (configuration.screenWidthDp / 1.08).dp
    } else {
        maxWidth = (configuration.screenWidthDp / 1.2).dp
    }

    customCard(
        modifier = Modifier
            .width(maxWidth)
            .clickable {
                // The lambda captures nextEvent, so the callback receives the event this card was
                // composed with.
                onEventClick(nextEvent)
            }
            .semantics { contentDescription = "cardEventBTagTag" },
        colors = CardDefaults.cardColors(
            containerColor = AppColors.cardBackground()
        ),
        shape = RoundedCornerShape(getObjectStyle().card.radius),
        enabled = true
    ) {
        // This padding sits inside the card and surrounds both the thumbnail and the text column.
        Row(
            modifier = Modifier
                .padding(getSpacings().small),
            verticalAlignment = Alignment.CenterVertically
        ) {
                ConstraintLayout {
                    ImageThumbnail({}, nextEvent)
                }

                Spacer(modifier = Modifier.width(getSpacings().small))

                // The column's horizontal padding adds to the spacer before it, so the text sits
                // further from the thumbnail than the spacer width alone.
                Column(
                    modifier = Modifier.padding(horizontal = getSpacings().medium),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The row shows when either beginDate or time is non-empty, and beginDate
                    // takes priority. For example, a null beginDate with a set time formats time
                    // instead.
                    if (!nextEvent.beginDate.isNullOrEmpty() || !nextEvent.time.isNullOrEmpty()) {
                        Text(
                            modifier = Modifier.padding(vertical = getSpacings().tiny)
                                .semantics { contentDescription = "hourEventTag"},
                            text = if (!nextEvent.beginDate.isNullOrEmpty()) EventFormatter.formatTime(nextEvent.beginDate) else EventFormatter.formatTime(nextEvent.time),
                            maxLines = 1,
                            style = getTypography().small,
                            color = nextEventsColors.cardTextColor!!
                        )
                    }
                    // Unlike the other two rows, the title is always rendered, truncated to one
                    // line.
                    Text(
                        text = nextEvent.title,
                        modifier = Modifier.padding(vertical = getSpacings().tiny)
                            .semantics { contentDescription = "titleEventTag"},
                        maxLines = 1,
                        style = getTypography().body,
                        color = nextEventsColors.cardTextColor!!
                    )
                    // A null or empty place skips the row entirely, and the !! on place below
                    // relies on this check.
                    if (!nextEvent.place.isNullOrEmpty() ) {
                        Text(
                            text = nextEvent.place!!,
                            modifier = Modifier.padding(vertical = getSpacings().tiny)
                                .semantics { contentDescription = "typeEventTag"},
                            maxLines = 1,
                            style = getTypography().small,
                            color = nextEventsColors.cardTextColor!!
                        )
                    }
                }
        }
    }
}
