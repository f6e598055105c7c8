package app.calendar.carousel

import androidx.compose.runtime.Composable
import app.carousel.matches.GamesItem
import ui.games.getTextTypeGamesByPeriod
import ui.games.isFinishedType
import ui.games.isInPlayType
import ui.games.isSuspendedType
import ui.games.isUpcomingType
import ui.theme.AppTheme

/**
 * Checks run in order and the first match wins; a period type matching none renders nothing.
 * showDate is used only for in-play matches.
 */
@Composable
fun TimeDateResultMatch(
    gamesCurrentWeekItem: GamesItem,
    showDate: Boolean = true
) {
    val period = gamesCurrentWeekItem.period
    if (isUpcomingType(period.type)) {
        displayTimeDateResultMatch(
            { displayPreMatchHeader(gamesCurrentWeekItem) },
            { displayPreMatchFooter(gamesCurrentWeekItem) }
        )
    } else if (isInPlayType(period.type)) {
        displayTimeDateResultMatch(
            { displayLiveMatchHeader(gamesCurrentWeekItem, showDate) },
            {
                // Falls back to the label of the period type when the period has no text
                val text = gamesCurrentWeekItem.period.text.ifEmpty {
                    getTextTypeGamesByPeriod(gamesCurrentWeekItem.period.type)
                }
                displayLiveMatchFooter(text, showDate)
            }
        )
    } else if (isFinishedType(period.type)) {
        displayTimeDateResultMatch(
            { displayPostMatchHeader(gamesCurrentWeekItem) },
            { displayPostMatchFooter(gamesCurrentWeekItem) }
        )
    } else if (isSuspendedType(period.type)) {
        // Suspended matches get no header or footer, only the period type label in the error
        // color.
        displayErrorMatch(
            text = getTextTypeGamesByPeriod(period.type),
            colorError = AppTheme.colors.onError.color
        )
    }
}
