package up

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.mapping2.ThemeModeMapper
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme
import ui.theme.ThemeMode
import unnamed.ButtonColorsProvider

/**
 * The match-detail style of the screen being drawn. Without a provider, every color is null.
 */
object ColorLocals {
    val LocalModuleStyleDetailMatch = staticCompositionLocalOf { ModuleStyleDetailMatch() }

    val current: ModuleStyleDetailMatch
        @Composable get() = LocalModuleStyleDetailMatch.current

    /**
     * The same local and style under the names the match headers read them by.
     */
    val LocalColors: ProvidableCompositionLocal<ModuleStyleDetailMatch>
        get() = LocalModuleStyleDetailMatch

    val colors: ModuleStyleDetailMatch
        @Composable get() = current

    val matchStyle: ModuleStyleDetailMatch
        @Composable get() = current

    val detailMatchColors: ModuleStyleDetailMatch
        @Composable get() = current
}

/**
 * The same object under the name some match screens use.
 */
typealias AppColors = ColorLocals

/**
 * Provides the match-detail style drawn over a hero image. override is the accessibility theme
 * name of the image ("light", "primaryDark" ...): text is white over a dark image and black over
 * a light one. Card, score, button and live-tag colors come from the match-card overrides (the
 * live tag, where they are unset, from the theme's focus colors and the score from its tertiary accent, as DtoMapper.buildColorPalette;
 * the ticket buttons from the theme's enabled button colors).
 */
@Composable
fun ColorLocals(
    overrides: AppThemeOverrides,
    override: String,
    content: @Composable () -> Unit
) {
    val text = when (ThemeModeMapper.toThemeMode(override)) {
        ThemeMode.DARK -> Color.White
        ThemeMode.LIGHT -> Color.Black
    }
    val match = overrides.cards?.match
    val scoreBg = match?.scoreBackgroundColor ?: AppTheme.colors.tertiary.accent
    val ticketText = match?.buttonColor ?: ButtonColorsProvider.iconColor()
    val ticketBg = match?.buttonBackgroundColor ?: ButtonColorsProvider.containerColor()
    val style = ModuleStyleDetailMatch(
        dateTextColor = text,
        teamTextColor = text,
        teamLiveTextColor = text,
        scoreTextColor = match?.scoreColor ?: text,
        scoreLiveTextColor = match?.directTextIconColor ?: text,
        venueTextColor = text,
        venueLiveTextColor = text,
        textButtonColor = match?.buttonColor,
        seasonTextColor = text,
        cardBgColor = match?.backgroundColor,
        cardLiveBgColor = match?.directMatchBackgroundColor,
        competitionTextColor = text,
        competitionLiveTextColor = text,
        scoreBgColor = scoreBg,
        scoreLiveBgColor = match?.directMatchBackgroundColor,
        buttonBgColor = match?.buttonBackgroundColor,
        textMonthAboveCard = text,
        liveTagTextColor = match?.directTextIconColor ?: AppTheme.colors.focus.heavy,
        liveTagBgColor = match?.directMatchBackgroundColor ?: AppTheme.colors.focus.light,
        countDownTitleTextColor = text,
        countDownTextColor = text,
        refereeIconColor = text,
        refereeTextColor = text,
        attendanceIconColor = text,
        attendanceTextColor = text,
        calendarIconColor = text,
        calendarTextColor = text,
        goalPlayersNickNameColor = text,
        goalPlayersTimeColor = text,
        titlePeltaVio = text,
        buttonBackColor = text,
        textInErrorMatch = text,
        verticalDividerScorerColor = text,
        ticketButtonMatchTextColor = ticketText,
        ticketButtonMatchIconColor = ticketText,
        ticketButtonMatchBgColor = ticketBg,
        ticketButtonHeroTextColor = ticketText,
        ticketButtonHeroBgColor = ticketBg,
        headerTextColor = text,
        dividerColor = text,
        primaryEventColor = text,
        secondaryEventColor = text,
        homeScoreBgColor = scoreBg,
        awayScoreBgColor = scoreBg
    )
    CompositionLocalProvider(ColorLocals.LocalModuleStyleDetailMatch provides style) {
        content()
    }
}
