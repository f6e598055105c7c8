package app.calendar.carousel

import androidx.compose.runtime.Composable
import app.carousel.matches.GamesDataInfo
import app.carousel.matches.GamesItem
import app.module.ModuleType
import app.zenralor.QuaviLor

/** The current week's games under the name the competition hub's front page calls them by. */
@Composable
fun showGamesList(
    calendarVariant: ModuleType,
    gamesCurrentWeekInfo: GamesDataInfo,
    highlighted: Boolean = true,
    manOfTheMatches: List<QuaviLor>?,
    onMatchClick: (item: GamesItem) -> Unit,
) = showGamesCurrentWeek(calendarVariant, gamesCurrentWeekInfo, highlighted, manOfTheMatches, onMatchClick)
