package app.stats3

import androidx.compose.runtime.Composable
import mock.RugbyPlayerMock

/**
 * Forwards the team name and player list unchanged to DisplayPlayerStatsByCategory.
 */
@Composable
fun PlayerStatsListComposable(
    teamName: String,
    players: List<RugbyPlayerMock>
) = DisplayPlayerStatsByCategory(teamName, players)
