/*
 * Shows a disabled card for when there is no upcoming event. On the left, a calendar badge from
 * CalendarItemB has the current month and day of the month laid over it. On the right is a title
 * with the given message or a default string. A ConstraintLayout positions the two date labels
 * against the badge's bounds. Spacing, colors, shapes and typography come from the theme
 * accessors, read during composition.
 */
package app.calendaritem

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.weldaria.maker.common.R
import java.util.Calendar
import ads.AppColors
import app.format.EventFormatter
import app.theme.nextevents.LocalNextEventsColors
import app.ui.components.customCard
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * An empty emptyMessage is replaced by the next_events_empty_text resource. Any other value is
 * shown as is.
 */
@Composable
fun EmptyEventItemB(emptyMessage: String) {

    // Day of the month
    val date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()

    // Modifier for the month label. The 14dp top padding lowers the month inside the badge. It
    // shares its end padding with the day label so both stay aligned with each other.
    val dataModifier1 = Modifier
        .padding(
            start = 0.dp,
            top = 14.dp,
            end = getSpacings().labelEndPadding,
            bottom = 0.dp
        )

    val dataModifier2 = Modifier
        .padding(
            end = getSpacings().labelEndPadding
        )
    // modifier the card view of event
    val modifier = Modifier
        .padding(getSpacings().cardPadding)
        .fillMaxWidth()
        .semantics {
            contentDescription = "emptyEventBTag"
        }

    // shape of the event card
    val shape = RoundedCornerShape(getObjectStyle().cornerRadius.card())

    // colors of the event card, only the container color is overridden
    val colors = CardDefaults.cardColors(
            containerColor = AppColors.cardContainer()
                                        )
    // card showing the calendar date next to the empty message
    customCard(modifier = modifier, colors = colors, shape = shape, enabled = false) {

        // This is resolved inside the card content because stringResource can only be called from
        // a composable scope.
        val mainTitle: String =
            if (emptyMessage.isEmpty()) stringResource(R.string.next_events_empty_text) else emptyMessage
        Row(Modifier.padding(getSpacings().contentPadding), verticalAlignment = Alignment.CenterVertically )
        {
            ConstraintLayout {
                // dateBox is the anchor. monthText and dateText are both constrained to its edges.
                val ( dateBox, monthText, dateText ) = createRefs()
                // The badge is pinned to the layout's top-start corner, so the other two labels
                // are positioned relative to it.
                CalendarItemB(Modifier.constrainAs(dateBox) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                })
                // Linking both start and end to the badge centers the month horizontally over it.
                // Its top is aligned with the badge top and then lowered by dataModifier1's
                // padding.
                Text(text = EventFormatter.currentMonth(),
                    modifier = dataModifier1
                        .constrainAs(monthText) {
                            top.linkTo(dateBox.top)
                            start.linkTo(dateBox.start)
                            end.linkTo(dateBox.end)
                        }
                        .semantics {
                            contentDescription = "calendarMonthBTag"
                        },
                    color = LocalNextEventsColors.current.calendarTextColorB!!, style = getTypography().calendarLabel,
                    textAlign = TextAlign.Center)
                // The day follows the month, and its start and end links center it on the badge.
                // On the 5th of a month it reads "5", since Int.toString adds no leading zero.
                Text(text =  date,
                    modifier = dataModifier2
                        .constrainAs(dateText) {
                            top.linkTo(monthText.bottom)
                            start.linkTo(dateBox.start)
                            end.linkTo(dateBox.end)
                        }
                        .semantics {
                            contentDescription = "calendarMonthBTag"
                        },
                    color = LocalNextEventsColors.current.calendarTextColorB!!, style = getTypography().calendarLabel,
                    textAlign = TextAlign.Center)
            }
            // The gap between the badge and the title uses the same contentPadding as the row.
            Spacer(Modifier.width(getSpacings().contentPadding ))
            Column( verticalArrangement = Arrangement.Top) {
                val dataModifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = getSpacings().endPadding,
                        bottom = 0.dp
                    )
                    .semantics {
                        contentDescription = "emptyEventTitleBTag"
                    }
                // The positional arguments are the text, the modifier and then the color; the
                // style is passed by name.
                Text(mainTitle,  dataModifier, getColors().content().title(), style = getTypography().title)
            }
        }
    }

}
