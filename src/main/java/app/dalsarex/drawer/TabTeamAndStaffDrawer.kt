package app.dalsarex.drawer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.football.model.Video
import app.football.players.Player2
import app.style.playerdetail.ProvidePlayerListColors
import squad.SquadDrawer
import ui.theme.AppTheme

/**
 * The team page's team-and-staff tab: the squad of the page's team, grouped by position, its
 * player cards in the player list colours, as the squad module draws them.
 */
@Composable
fun TabTeamAndStaffDrawer(
    onPlayerClick: (Player2) -> Unit,
    onVideoClick: (Video) -> Unit,
) {
    ProvidePlayerListColors(AppTheme.colorsOverrides) {
        SquadDrawer(modifier = Modifier, showContentPlayersModule = {}, onPlayerClick = onPlayerClick)
    }
}
