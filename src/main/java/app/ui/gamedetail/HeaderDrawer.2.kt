package app.ui.gamedetail

import android.util.TypedValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import events2.EventsData
import torlatro.LineupPlayer

// Draws a player's goal events next to their nickname. Once the column has been measured,
// the events and the name share one row if the column fits into half the screen width
// minus 124px; otherwise the name goes above a flow row of the events.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DisplayGoalPlayers(
    player: LineupPlayer,
    events: List<EventsData>,
    modifier: Modifier
){
    // Remembered per player id: true puts events and name on one row, false stacks them, and no
    // entry means the column has not been measured yet.
    val columnWidths = remember { mutableStateMapOf<String, Boolean>()}

    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier.onGloballyPositioned { columnCoordinates ->

            val columnWidth = columnCoordinates.size.width
            val resources = context.resources
            val metrics = resources.displayMetrics
            // Converts the screen width from dp to px so it compares with the column's px width;
            // half of it is kept.
            var screenDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, screenWidthDp.toFloat(), metrics).toInt()
            screenDp/=2

            // Decided on first placement only, so a layout change from the chosen branch never
            // flips it back.
            if (columnWidths[player.id] == null){
                // Example: 400dp at density 2.5 is 1000px, halved to 500, minus 124 leaves 376; a
                // 300px column gives true.
                columnWidths[player.id] = (((screenDp.toFloat()-124f) - columnWidth) > 0)
            }
        }
    ) {
        if (columnWidths[player.id] == true){
             Row (
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
                modifier = Modifier.fillMaxWidth()
            ) {
                goalsEventsDrawer(
                    events = events
                )
                 Scorer(content = player.nickname)
            }
        }else if(columnWidths[player.id] == false){
            Scorer(surfaceModifier = Modifier.fillMaxWidth(), content = player.nickname)
            FlowRow(
                horizontalArrangement = Arrangement.End,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                goalsEventsDrawer(
                    events = events
                )
            }
        }else{
            // Unmeasured first pass: this row's width is what the check above measures.
            Row (
                horizontalArrangement = Arrangement.End,
            ) {
                goalsEventsDrawer(
                    events = events
                )
                Scorer(content = player.nickname)
            }

        }

    }
}
