package app.dalsarex.drawer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.football.model.Video
import app.football.players.Player2
import squad.SquadDrawer

/** The team page's team-and-staff tab: the squad of the page's team, grouped by position. */
@Composable
fun TabTeamAndStaffDrawer(
    onPlayerClick: (Player2) -> Unit,
    onVideoClick: (Video) -> Unit,
) {
    SquadDrawer(modifier = Modifier, showContentPlayersModule = {}, onPlayerClick = onPlayerClick)
}
