/*
 * Draws one row of a lazy team grid, where the item index picks a list of teams from rows. Each
 * team is shown as a 100 dp wide item that is not marked as a favourite. All items share one
 * selection state, and each gets a new ToggleItemCallback built from the same coroutine scope and
 * selection state. Rows with fewer than three teams are padded with spacers of the same width.
 */
package comparator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.football.players.Team
import kotlinx.coroutines.CoroutineScope
import ui.theme.LocalSpacings
import onboarding.favteam.FavTeamItemDrawer

class PlayerRowItem(
    val rows: MutableList<MutableList<Team>>,
    val selectionState: MutableState<Any?>,
    val scope: CoroutineScope
):
    Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        idx: Int,
        composer: Composer?,
        changed: Int
    ) {
        // An idx outside rows throws IndexOutOfBoundsException.
        val teams= rows[idx]

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = LocalSpacings.current.size10),
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            for(team in teams){
                FavTeamItemDrawer(
                    modifier = Modifier.width(100.dp),
                    isFav = false,
                    team = team,
                    selectionState = selectionState,
                    toggleTick = ToggleItemCallback(
                        scope,
                        selectionState
                    )
                )
            }
            // Fill the row up to three slots so items stay aligned
            if(teams.size < 3){
                // For example, a row of two teams gets one 100 dp spacer, so SpaceBetween places
                // the two teams in the first two of three columns; rows of three or more teams get
                // no spacers.
                val remainder = 3 - teams.size
                for(i in 0 until remainder){
                    Spacer(modifier = Modifier.width(100.dp))
                }
            }
        }

    }

}
