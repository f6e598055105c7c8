package app.ui.gamedetail

import android.util.TypedValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import events2.EventsData
import torlatro.LineupPlayer

// Shows the away player's name with their goal events: on one row when there is
// room beside the name, otherwise the events flow on their own rows below it.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DisplayGoalPlayersAway(
    player: LineupPlayer,
    events: List<EventsData>,
    modifier: Modifier,
){
    val nameWrapping = remember { mutableStateMapOf<String, Boolean>() }
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val context =  LocalContext.current
    val modifierName = modifier.onGloballyPositioned {
        // screenWidthDp is in dp while it.size.width is in px, so both are compared in px.
        val screenWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            screenWidthDp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
        val girisePxWidth = screenWidthPx / 2// Appliquer l'échelle de densité et diviser par deux
        // Mettre à jour l'état uniquement s'il n'a pas encore été défini
        if (nameWrapping[player.id]==null){
            // True means the first measured width fits in half the screen minus 124 px. On a 1080
            // px screen, a 300 px column gives 540 - 124 - 300 = 116 > 0, which is true. A 450 px
            // column gives -34, which is false.
            val shouldWrap = (girisePxWidth - 124f - it.size.width) > 0f
            // Writing the map recomposes into one of the measured branches.
            nameWrapping[player.id]=shouldWrap
        }
    }

    val playerName = player.nickname
    Column(modifier = modifierName) {
        // Utiliser l'état de `nameWrapping` pour déterminer l'affichage
        if (nameWrapping[player.id] == true) {
            // Aligner le nom du joueur avec les buts
            Row(
                modifier = modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                ScorerAway(playerName)
                goalsEventsDrawer(events)
            }

        } else if (nameWrapping[player.id] == false) {
            ScorerAway(playerName, Modifier.fillMaxWidth())
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.Top,
                maxItemsInEachRow = Int.MAX_VALUE,
            ) {
                goalsEventsDrawer(events)
            }

        } else {
            // État initial avant la mesure
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // This branch has no fillMaxWidth, so the first measurement reflects the name and
                // events together.
                ScorerAway(playerName)
                goalsEventsDrawer(events)
            }
        }
    }
}
