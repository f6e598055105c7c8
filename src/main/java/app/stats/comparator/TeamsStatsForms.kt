package app.stats.comparator

import ads.AppColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import comparator.stats.players.PlayersStatsOffensiveDrawer

/** A team's stats in one competition, as TeamStats holds them (read by key). */
typealias Statisticteam = Any
typealias TeamStatsResponse = Any

@Composable
fun AppColors.background(): Color = background

/**
 * The attack section of the teams comparator: goals, assists, shots and dribbles are read under the
 * same keys for a team as for a player, so the players' attack section draws them.
 */
@Composable
fun TeamsStatsOffensiveDrawer(modifier: Modifier = Modifier, homeStats: Any, awayStats: Any, colors: Pair<String, String>) =
    PlayersStatsOffensiveDrawer(modifier = modifier, homeStats = homeStats, awayStats = awayStats, colors = colors)

/** A team's colour as "#RRGGBB", null when the team has none or it does not parse. */
fun String?.hexToColor(): Color? = this?.let { app.navigation4.hexToColor(it) }
