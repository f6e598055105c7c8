package comparator.stats.players

import androidx.compose.ui.Modifier

import ads.AppColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.carousel.matches.Competition
import player.DetailPlayer
import androidx.compose.ui.graphics.Color
import app.theme.AppColorScheme
import app.theme.PlayerSideColors

/** A player's stats in one competition, as StatsCompetition holds them (read by key). */
typealias AllPlayerStats = Any

@Composable
fun AppColors.backgroundColor(): Color = background

/** The compared players' tones, under the names the performance section reads them by. */
val AppColorScheme.comparatorColors: PlayerSideColors get() = comparatorColors()

val PlayerSideColors.Side.main: Color get() = color

/** The players' stats side by side, under the name the comparator modules call it by (the pair is the two players' colours). */
@Composable
fun draw(player1: MutableState<DetailPlayer?>, player2: MutableState<DetailPlayer?>, competition: Competition?, ordering: Pair<String, String>) =
    StatsComparatorPlayersDrawer(player1 = player1, player2 = player2, competition = competition, colors = ordering)

/** The same, laid out with the caller's modifier (the list item's background). */
@Composable
fun draw(modifier: Modifier, player1: MutableState<DetailPlayer?>, player2: MutableState<DetailPlayer?>, competition: Competition?, ordering: Pair<String, String>) =
    androidx.compose.foundation.layout.Box(modifier) { draw(player1, player2, competition, ordering) }
