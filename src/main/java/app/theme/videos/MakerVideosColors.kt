/*
 * Chooses the video-card colours for a screen and provides them to the composed content through
 * LocalVideosItemColors. On DETAIL screens each colour comes from the video-card overrides and
 * otherwise falls back to the app theme. Every other screen type, including null, delegates to
 * buildAltColors.
 */
package app.theme.videos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.mapper5.buildAltColors
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * When no provider encloses the reader, all five colours are null.
 */
val LocalVideosItemColors: ProvidableCompositionLocal<RegularItemVideoColors> =
    compositionLocalOf { RegularItemVideoColors(null, null, null, null, null) }

@Composable
fun MakerRegularVideosColor(
    overrideColors: AppThemeOverrides,
    screenType: ModuleType? = null,
    content: @Composable () -> Unit,
) {
    val colorsDefault = AppTheme.colors
    val regularColors = when (screenType) {
        ModuleType.DETAIL -> {
            RegularItemVideoColors(
                cardBgColor = overrideColors.cards?.video?.backgroundColor
                    ?: colorsDefault.tertiary.baseColor,
                cardTitleColor = overrideColors.cards?.video?.titleColor
                    ?: colorsDefault.onBackground.primary,
                cardCategoryColor = overrideColors.cards?.video?.categoryColor
                    ?: colorsDefault.onBackground.secondary,
                cardDateColor = overrideColors.cards?.video?.dateColor
                    ?: colorsDefault.onBackground.secondary,
                bgIconPlayColor = overrideColors.cards?.video?.playBackgroundColor
                    ?: colorsDefault.background.surface
            )
        }

        else -> {
            buildAltColors(overrideColors, colorsDefault)
        }
    }

    // Only content inside this call sees regularColors.
    CompositionLocalProvider(
        LocalVideosItemColors provides regularColors,
        content = content
    )
}
