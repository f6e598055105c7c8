/*
 * Builds two palettes for a news detail screen and provides both to its content in a single
 * CompositionLocalProvider call. The detail palette always takes its background, body, section
 * title, over-video text and view background from theme colors. Its header category, title and
 * date colors use the headerNews layout overrides when they are set. The news-item palette uses
 * the news card overrides and falls back to tertiary theme colors.
 */
package app.styles.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme4.AppThemeOverrides
import ui.theme.Theme

/**
 * This is a static local, so providing a new value recomposes the whole provided subtree rather
 * than tracking individual readers. The fallback leaves every field null.
 */
val LocalNewsColors = staticCompositionLocalOf {
    ModuleStyleDetail(
        headerBg = null, blockForeground = null, sectionsTitleColor = null,

        headerACategoryColor = null, headerATitleColor = null, headerADateColor = null,

        headerBCategoryColor = null, headerBTitleColor = null, headerBDateColor = null,

        textOverVideoColor = null, viewBg = null
    )
}

@Composable
fun ProvideMakerDetailNewsColors(
    overrideColors: AppThemeOverrides,
    content: @Composable () -> Unit,
) {
    val colors = Theme.colors
    val headerNews = overrideColors.layouts?.headerNews

    // The A header colors fall back to surfaceVariant and the B header colors to tertiary. The B
    // date uses tertiary.title, while the B category uses tertiary.subtitle.
    val moduleStyle = ModuleStyleDetail(
        headerBg = colors.tertiary.background,
        blockForeground = colors.onBackground.body,
        sectionsTitleColor = colors.onBackground.body,
        textOverVideoColor = colors.onBackground.onPrimary,
        viewBg = colors.onBackground.surface,

        headerACategoryColor = headerNews?.categoryColor ?: colors.surfaceVariant.positionColor,
        headerATitleColor = headerNews?.titleColor ?: colors.surfaceVariant.nameColor,
        headerADateColor = headerNews?.dateColor ?: colors.surfaceVariant.positionColor,
        headerBCategoryColor = headerNews?.categoryColor ?: colors.tertiary.subtitle,
        headerBTitleColor = headerNews?.titleColor ?: colors.tertiary.title,
        headerBDateColor = headerNews?.dateColor ?: colors.tertiary.title
    )

    val itemColors = Theme.colors
    val news = overrideColors.cards?.news

    // With no news overrides, the category, date and description colors all resolve to
    // tertiary.subtitle.
    val newsItemColors = ModuleStyleNewsItem(
        cardBgColor = news?.backgroundColor ?: itemColors.tertiary.background,
        regularCategoryColor = news?.categoryColor ?: itemColors.tertiary.subtitle,
        regularDateColor = news?.dateColor ?: itemColors.tertiary.subtitle,
        regularTitleColor = news?.titleColor ?: itemColors.tertiary.title,
        descriptionColor = news?.descriptionColor ?: itemColors.tertiary.subtitle
    )

    CompositionLocalProvider(
        LocalNewsColors provides moduleStyle,
        LocalMakerNewsColors provides newsItemColors,
    ) {
        content()
    }
}
