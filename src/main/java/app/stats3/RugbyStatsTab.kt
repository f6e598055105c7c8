/*
 * Shows a two-chip switch between team and player rugby statistics and renders the drawer for
 * whichever chip is selected. The chip choice lives in remembered state inside
 * RugbyStatsTabDrawer. ChipSelector reports taps through its callback, the state is updated, and
 * recomposition swaps the drawer shown below the chips.
 */
package app.stats3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.carousel.state.GridConfig
import app.components.chip.ChipOption
import app.components.chip.ChipSelector
import com.weldaria.maker.common.R
import ui.theme.LocalSpacings

@Composable
fun RugbyStatsTabDrawer(modifier: Modifier = Modifier, gridConfig: GridConfig) {
    // Starts on the left (team) chip. remember keeps the choice across recompositions, but it
    // resets to the left chip if this composable leaves the composition and comes back.
    var selectedChip by remember { mutableStateOf(ChipOption.CHIP_LEFT) }
    val teamStats = stringResource(R.string.rugby_team_stats)
    val playerStats = stringResource(R.string.rugby_player_stats)
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        Spacer(Modifier.height(LocalSpacings.current.size40))
        ChipSelector(
            leftChipLabel = teamStats,
            rightChipLabel = playerStats,
            selectedChip = selectedChip
        ) { newOption ->
            selectedChip = newOption
        }
        // The left chip shows team stats and the right chip shows player stats, matching the label
        // order passed to ChipSelector above.
        when (selectedChip) {
            ChipOption.CHIP_LEFT -> RugbyTeamStatsDrawer()
            ChipOption.CHIP_RIGHT -> RugbyPlayerStatsDrawer()
        }
    }
}
