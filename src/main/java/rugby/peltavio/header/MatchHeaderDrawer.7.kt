package rugby.peltavio.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.rugby.RugbyEventsData
import ui.theme.Theme
import ui.theme.colors.match.MatchColor

@Composable
fun ScorerAway(
    name: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Long names are cut to one line with an ellipsis. The scorer name color must be non-null.
        Text(
            text = name,
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            color = MatchColor.detailMatchColors.scorerNameText!!,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
           style = Theme.typography.body30
        )

    }
}

/**
 * Sections are always drawn in the fixed order TRIES, CONV, PENS, DROP, P.TRY. A section is shown
 * when either side has events. If every list is empty, nothing is drawn but the padded column.
 */
@Composable
fun ScorerDrawer(
    triesHome: List<RugbyEventsData>,
    triesAway: List<RugbyEventsData>,
    convHome: List<RugbyEventsData>,
    convAway: List<RugbyEventsData>,
    pensHome: List<RugbyEventsData>,
    pensAway: List<RugbyEventsData>,
    dropHome: List<RugbyEventsData>,
    dropAway: List<RugbyEventsData>,
    pTryHome: List<RugbyEventsData>,
    pTryAway: List<RugbyEventsData>
) {
    // Define the order and data of the event types
    val eventTypes = listOf(
        EventSection("TRIES", triesHome, triesAway),
        EventSection("CONV", convHome, convAway),
        EventSection("PENS", pensHome, pensAway),
        EventSection("DROP", dropHome, dropAway),
        EventSection("P.TRY", pTryHome, pTryAway)
    )
    Column(

        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.spacings.size30),
        verticalArrangement = Arrangement.Top,
    ) {
        // 1. Find the last section that contains events
        val lastSection = eventTypes.findLast { it.homeEvents.isNotEmpty() || it.awayEvents.isNotEmpty() }
        // 2. Iterate through event types and display the section
        eventTypes.forEach { section ->

            // Only proceed if there's at least one event to display
            if (section.homeEvents.isNotEmpty() || section.awayEvents.isNotEmpty()) {

                // 1. Display the section content
                eventSectionContent(section)

                // 2. Add a Divider, but only if this is NOT the last active section found above
                if (section != lastSection) {
                    // Dividers go only after shown sections that are not the last shown one. So
                    // two shown sections get one divider, and skipped empty sections never leave a
                    // doubled or trailing divider. The divider color must be set, or the !!
                    // throws.
                    HorizontalDivider(
                        color = MatchColor.detailMatchColors.divider!!
                    )
                }
            }
        }
    }
}
