/*
 * Draws one previous-game entry for the team with id teamId. It shows a home-or-away label, the
 * opponent's crest, and then either a time, state or score text (variant A) or a coloured result
 * badge. matchResultForTeam turns the scores into localized victory, draw or loss strings. The two
 * colour helpers match those same string resources back to colours, so all three must stay in
 * step.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldaria.maker.common.R
import ui.games.getTextTypeGamesByPeriod
import ui.games.isSuspendedType
import ui.games.isUpcomingType
import app.mapping2.DateFormatter
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.standings.StandingsStatsVariant
import app.carousel.matches.GamesItem
import app.ui.utils.ImageLoaderUtils
import ui.theme.getColors
import ui.theme.getTypography

@Composable
fun StatsSummaryPreviousGames(
    previousGamesItem: GamesItem,
    statsVariant: StandingsStatsVariant,
    teamId: String
) {
    // A teamId that matches neither team still gets the visitor label, with the home team as
    // opponent.
    val opponentTeam = if (teamId == previousGamesItem.homeTeam.id) {
        stringResource(R.string.play_as_local) to previousGamesItem.awayTeam
    } else {
        stringResource(R.string.play_as_visitor) to previousGamesItem.homeTeam
    }

    Text(
        text = opponentTeam.first,
        style = getTypography().label,
        color = ColorHelper.textColor()
    )
    Texture(4, Modifier)

    Box(
        modifier = Modifier.size(32.dp)
    ) {

        // A non-empty image URL is resolved at MEDIUM size. Otherwise the shield value is used as
        // the URL.
        val imageUrl = if (opponentTeam.second.image.url.isNotEmpty()) {
            opponentTeam.second.image.resolveImageUrl(WallpaperSize.MEDIUM)
        } else {
            opponentTeam.second.shield
        }
        ImageLoaderUtils.loadGifImage(
            modifier = Modifier,
            url = imageUrl,
            contentScale = ContentScale.FillBounds
        )
    }

    Texture(8, Modifier)

    // Only variant A shows text. Every other variant shows the 20dp result badge.
    if (statsVariant == StandingsStatsVariant.A) {
        when {
            // Upcoming is tested before suspended, so a type matching both shows as upcoming.
            isUpcomingType(previousGamesItem.period.type) -> {
                // An empty time gets "--:--" in the placeholder colour. A time that fails to
                // parse, or formats to empty, gets "--:--" in the normal text colour.
                if (previousGamesItem.time.isNotEmpty()) {
                    val date = DateFormatter.parseUtcDate(previousGamesItem.time)
                    val time = date?.let { DateFormatter.formatTime(it) } ?: ""
                    Text(
                        text = if (time.isNotEmpty()) time else "--:--",
                        style = getTypography().bodyMedium,
                        color = ColorHelper.textColor(),
                    )
                } else {
                    Text(
                        text = "--:--",
                        style = getTypography().bodyMedium,
                        color = getColors().neutral.placeholder,
                    )
                }
            }

            isSuspendedType(previousGamesItem.period.type) -> {
                // Suspended games show the period's state text in the error colour at 8sp,
                // centred.
                val state = getTextTypeGamesByPeriod(previousGamesItem.period.type)
                Text(
                    state,
                    style = getTypography().bodySmall,
                    fontSize = 8.sp,
                    color = getColors().error.main,
                    textAlign = TextAlign.Center
                )
            }

            else -> {
                // Any other period shows the raw score: homeScore 2 and awayScore 1 give "2 - 1".
                val result =
                    "${previousGamesItem.homeScore} - ${previousGamesItem.awayScore}"
                Text(
                    result,
                    style = getTypography().bodyMedium,
                    color = ColorHelper.textColor()
                )
            }
        }
    } else {
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(
                    matchResultColorBgForTeam(matchResultForTeam(previousGamesItem, teamId)),
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The result is computed three times here, and the same inputs always give the same
            // string.
            val result = matchResultForTeam(previousGamesItem, teamId)
            Text(
                result,
                color = matchResultColorTextForTeam(matchResultForTeam(previousGamesItem, teamId)),
                style = getTypography().bodySmall,
            )
        }
    }
}

// Badge background for a result text from matchResultForTeam.
@Composable
private inline fun matchResultColorBgForTeam(result: String): Color = when (result) {
    // The comparison is against localized text, so any string not equal to one of these three
    // resources falls back to neutral.
    stringResource(R.string.victory_streak) -> getColors().success.main
    stringResource(R.string.draw_streak) -> getColors().warning.main
    stringResource(R.string.lose_streak) -> getColors().error.main
    else -> getColors().neutral.main
}

// Badge text colour for a result text from matchResultForTeam.
@Composable
private inline fun matchResultColorTextForTeam(result: String): Color = when (result) {
    stringResource(R.string.victory_streak) -> getColors().success.onMain
    stringResource(R.string.draw_streak) -> getColors().warning.content
    stringResource(R.string.lose_streak) -> getColors().error.onMain
    else -> getColors().neutral.text
}

/**
 * Gives the result from teamId's side as one of three localized strings.
 */
@Composable
fun matchResultForTeam(previousGamesItem: GamesItem, teamId: String) : String {
    // Equal scores give a draw before team ids are compared, even when teamId matches neither
    // team.
    if (previousGamesItem.homeScore == previousGamesItem.awayScore) {
        return stringResource(R.string.draw_streak)
    }

    // Any teamId that is not the home team's is treated as the away side. With home 1 and away 3,
    // the away id gets victory and the home id gets loss.
    return if (previousGamesItem.homeTeam.id == teamId) {
        if (previousGamesItem.homeScore > previousGamesItem.awayScore) stringResource(R.string.victory_streak) else stringResource(
            R.string.lose_streak
        )
    } else {
        // A higher away score is a victory for the away side, and anything else is a loss, since
        // draws returned earlier.
        if (previousGamesItem.awayScore > previousGamesItem.homeScore) stringResource(R.string.victory_streak) else stringResource(
            R.string.lose_streak
        )
    }
}
