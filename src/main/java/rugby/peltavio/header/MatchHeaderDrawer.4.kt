package rugby.peltavio.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rugby.RugbyEventsData
import up.ColorLocals
import ui.theme.spacings
import ui.theme.typography

@Composable
private fun EventColumn(events: List<RugbyEventsData>, isHome: Boolean, modifier: Modifier) {
    // Because sorting comes before grouping, each player's events stay in minute order, and
    // players appear in order of their earliest event. Events with no related player are dropped.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Events ordered by minute, one entry per related player
        events
            .filterNotNull()
            .sortedBy { it.minute }
            .groupBy { it.relatedPlayer }
            .forEach { (player, playerEvents) ->
                player?.let {
                    if (isHome) displayGoalPlayers(
                        player = player,
                        events = playerEvents,
                        modifier = Modifier
                    ) else displayGoalPlayersAway(
                        player = player,
                        events = playerEvents,
                        modifier = Modifier
                    )
                }
            }
    }
}

@Composable
private fun EventSectionContent(section: EventSection) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spacings.medium)
    ) {
        // Both columns take weight 1f, so they split the width left after the title equally.
        EventColumn(
            events = section.homeEvents,
            isHome = true,
            modifier = Modifier.weight(1f)
        )
        Text(
            text = section.title,
            color = ColorLocals.LocalModuleStyleDetailMatch.current.goalPlayersNickNameColor!!,
            style = typography.body20b
        )
        EventColumn(
            events = section.awayEvents,
            isHome = false,
            modifier = Modifier.weight(1f)
        )
    }
}

// Lists the event minutes as "(10', 25')"
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GoalsEventsDrawer(events: List<RugbyEventsData>, alignToEnd: Boolean) {
    val horizontalArrangement = if (alignToEnd) Arrangement.End else Arrangement.Start
    // With no item limit, rows wrap only when they run out of width.
    FlowRow(
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = Int.MAX_VALUE
    ) {
        Text(
            text = "(",
            color = (ColorLocals.LocalModuleStyleDetailMatch.current.goalPlayersTimeColor!!),
            style = typography.body30
        )
        // Emits a comma after every minute except the last, and ")" after the last, so [10, 25]
        // draws "(", "10'", ",", "25'", ")". An empty list draws only "(".
        events.forEachIndexed { index, it ->
            Text(
                text = "${it.minute}'",
                color = (ColorLocals.LocalModuleStyleDetailMatch.current.goalPlayersTimeColor!!),
                style = typography.body30
            )
            // The separators and the closing bracket use the nickname colour, not the time colour.
            if (events.size > 1 && index != events.size - 1) Text(
                text = ",",
                color = (ColorLocals.LocalModuleStyleDetailMatch.current.goalPlayersNickNameColor!!),
                style = typography.body30
            )
            else if (index == events.size - 1)
                Text(
                    text = ")",
                    color = (ColorLocals.LocalModuleStyleDetailMatch.current.goalPlayersNickNameColor!!),
                    style = typography.body30
                )
        }
    }
}
