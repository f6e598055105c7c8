/*
 * Chooses what a match card shows from its period type. Upcoming, in-play and finished matches
 * each pass a header and a footer composable to DisplayTimeDateResultMatch, while a suspended
 * match shows an error label in the theme's onError color.
 */
package app.calendar.carousel

import androidx.compose.runtime.Composable
import app.carousel.matches.GamesItem
import ui.games.getTextTypeGamesByPeriod
import ui.games.isFinishedType
import ui.games.isInPlayType
import ui.games.isSuspendedType
import ui.games.isUpcomingType
import ui.theme.AppTheme

@Composable
fun TimeDateResultMatch(
    gamesCurrentWeekItem: GamesItem,
    showDate: Boolean = true
) {
    val period = gamesCurrentWeekItem.period
    // The checks run in order, so the first matching type wins; a type that matches none of the
    // four renders nothing.
    if (isUpcomingType(period.type)) {
        DisplayTimeDateResultMatch(
            { DisplayPreMatchHeader(gamesCurrentWeekItem) },
            { DisplayPreMatchFooter(gamesCurrentWeekItem) }
        )
    } else if (isInPlayType(period.type)) {
        // showDate is only forwarded in the in-play branch, to both the header and the footer.
        DisplayTimeDateResultMatch(
            { DisplayLiveMatchHeader(gamesCurrentWeekItem, showDate) },
            {
                // Falls back to the label of the period type when the period has no text
                val text = gamesCurrentWeekItem.period.shortName.ifEmpty {
                    getTextTypeGamesByPeriod(gamesCurrentWeekItem.period.type)
                }
                DisplayLiveMatchFooter(text, showDate)
            }
        )
    } else if (isFinishedType(period.type)) {
        DisplayTimeDateResultMatch(
            { DisplayPostMatchHeader(gamesCurrentWeekItem) },
            { DisplayPostMatchFooter(gamesCurrentWeekItem) }
        )
    } else if (isSuspendedType(period.type)) {
        DisplayErrorMatch(
            name = getTextTypeGamesByPeriod(period.type),
            textColor = AppTheme.colors.onError.color
        )
    }
}
