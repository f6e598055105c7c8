/*
 * Shows a placeholder row for when there are no events to list. It puts a date badge built from
 * today's day of month and the current month beside a message text. The row and the message each
 * get a fixed content description, so they can be found by that tag.
 */
package calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.weldaria.maker.common.R
import app.format.EventFormatter
import app.theme.nextevents.NextEventsColor.nextEventsColors
import ui.theme.getSpacings
import ui.theme.getTypography
import java.util.Calendar

@Composable
internal fun EmptyEventItemA(emptyMessage: String) {
    // This reads the device clock on every recomposition and gives the day with no zero padding,
    // so the 7th becomes "7".
    val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()

    Row(
        modifier = Modifier
            .padding(getSpacings().small)
            .semantics { contentDescription = "emptyEventATag" },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CalendarItemA(
            day = day,
            month = EventFormatter.currentMonth(),
        )
        Spacer(modifier = Modifier.width(getSpacings().small))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty message from the caller falls back to the shared resource string. Because
            // ifEmpty is inline, stringResource can be called inside its lambda.
            val emptyMessageA: String = emptyMessage.ifEmpty {
                stringResource(R.string.next_events_empty_text)
            }

            Text(
                text = emptyMessageA,
                modifier = Modifier
                    .padding(end = getSpacings().medium)
                    .semantics { contentDescription = "emptyEventTitleATag" },
                color = nextEventsColors.textEmptyEvents!!,
                style = getTypography().body,
            )
        }
    }
}
