package up

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme4.AppThemeOverrides
import app.ui.overrides.ComponentType
import ui.theme.AppTheme

/**
 * The match card colors of the screen being drawn: the match-card overrides where the brand sets
 * them, else the theme colors (the live ones the theme's focus colors, as DtoMapper.buildColorPalette).
 * Outside a provider every color is null.
 */
object ColorOverridesProvider {
    val LocalMatchColors = staticCompositionLocalOf { MatchCardColors() }

    /**
     * type names the component the block draws; every component reads the same match-card section.
     */
    @Composable
    operator fun invoke(
        overrides: AppThemeOverrides,
        type: ComponentType? = null,
        content: @Composable () -> Unit
    ) {
        val colors = AppTheme.colors
        val match = overrides.cards?.match
        val card = match?.backgroundColor ?: colors.background.surface
        val date = match?.dateColor ?: colors.onBackground.caption
        val live = match?.directMatchBackgroundColor ?: colors.focus.light
        val liveText = match?.directTextIconColor ?: colors.focus.heavy
        val matchColors = MatchCardColors(
            teamText = match?.teamColor ?: colors.onBackground.title,
            liveTeamText = liveText,
            scoreText = match?.scoreColor ?: colors.onBackground.title,
            liveScoreText = liveText,
            scoreBackground = match?.scoreBackgroundColor ?: colors.background.surface,
            liveScoreBackground = live,
            cardBackground = card,
            liveCardBackground = live,
            venueText = match?.venueColor ?: colors.onBackground.subtitle,
            liveVenueText = liveText,
            competitionText = match?.competitionColor ?: colors.onBackground.subtitle,
            liveCompetitionText = liveText,
            dateText = date,
            hourText = date,
            timeText = date,
            preCard = card,
            liveCard = live,
            liveBackground = live,
            liveContent = liveText,
            liveText = liveText,
            primary = match?.buttonBackgroundColor ?: colors.onSecondary.enabledContainer,
            primaryText = match?.buttonColor ?: colors.onSecondary.enabledContent
        )
        CompositionLocalProvider(LocalMatchColors provides matchColors) {
            content()
        }
    }
}
