/*
 * Derives display names for teams and players through chains of empty-string fallbacks, and picks
 * text and background colours for parts of a match card. A match counts as live purely from its
 * period type. The colour lookup uses that flag to choose between the live and normal entries of
 * the current match colour overrides, and falls back to theme colours for other tokens.
 */
package ui.match

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.carousel.matches.GamesItem
import app.football.players.Player2
import app.football.players.Team
import app.ui.components.colorToLong
import player.DetailPlayer
import up.CardColorToken
import up.ColorOverridesProvider
import ui.games.isInPlayType
import ui.theme.AppTheme

/**
 * Tries name, then nickname, then shortName; the result is empty only when all three are.
 */
fun Team.resolvePrimaryName(): String = name.ifEmpty {
    nickname.ifEmpty { shortName.ifEmpty { "" } }
}

/**
 * Prefers nickname, then shortName, then name: nickname "" and shortName "ABC" give "ABC".
 */
fun Team.resolveSecondaryName(): String = nickname.ifEmpty { shortName.ifEmpty { name } }

// A missing nickname yields an empty label; only an empty one falls back to the name.
fun Player2.resolveLabel(): String = playerName?.let { names ->
    names.nickname?.ifEmpty { names.name }
}.orEmpty()

fun DetailPlayer.resolveDisplayName(): String = nickname.ifEmpty { name }

fun Player2.resolveAlternateName(): String = nickname.ifEmpty { name }

/**
 * No other field of the game affects this check.
 */
fun GamesItem.isMatchLive(): Boolean = isInPlayType(period.type)

@Composable
fun GamesItem.textColorMatch(
    matchElementType: CardColorToken,
    useLiveColors: Boolean = true
): Color {
    // Passing useLiveColors = false keeps the normal colours even during a live match.
    val isLive = isMatchLive() && useLiveColors
    val matchColors = ColorOverridesProvider.LocalMatchColors.current
    return when (matchElementType) {
        CardColorToken.TEAM_TEXT      -> (if (isLive) matchColors.liveTeamText else matchColors.teamText).colorToLong()
        CardColorToken.SCORE_TEXT     -> (if (isLive) matchColors.liveScoreText else matchColors.scoreText).colorToLong()
        CardColorToken.SCORE_BACKGROUND -> (if (isLive) matchColors.liveScoreBackground else matchColors.scoreBackground).colorToLong()
        // Full-size and mini cards share the same background pair.
        CardColorToken.CARD_BACKGROUND, CardColorToken.CARD_BACKGROUND_MINI -> (if (isLive) matchColors.liveCardBackground else matchColors.cardBackground).colorToLong()
        CardColorToken.VENUE_TEXT     -> (if (isLive) matchColors.liveVenueText else matchColors.venueText).colorToLong()
        CardColorToken.COMPETITION_TEXT -> (if (isLive) matchColors.liveCompetitionText else matchColors.competitionText).colorToLong()
        else -> if (isLive) AppTheme.LocalColors.current.error.chipText else AppTheme.LocalColors.current.tertiary.content
    }
}

/** The same colour with the game as first argument, the form the list and period cells use. */
@Composable
@JvmName("textColorMatchOf")
fun textColorMatch(gamesItem: GamesItem, matchElementType: CardColorToken, useLiveColors: Boolean = true): Color =
    gamesItem.textColorMatch(matchElementType, useLiveColors)

/** The same check with the game as argument. */
@JvmName("isMatchLiveOf")
fun isMatchLive(gamesItem: GamesItem): Boolean = gamesItem.isMatchLive()
