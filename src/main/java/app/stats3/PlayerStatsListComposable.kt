package app.stats3

import androidx.compose.runtime.Composable
import mock.RugbyPlayerMock

/**
 * Forwards the team name and player list unchanged to displayPlayerStatsByCategory.
 */
@Composable
fun PlayerStatsListComposable(
    teamName: String,
    players: List<RugbyPlayerMock>
) = displayPlayerStatsByCategory(teamName, players)
