/*
 * Picks the colors for highlight video cards by module type and provides them through
 * LocalHighlightVideoItemColors to the content. LISTVIDEOS, a null type and any other type use
 * buildColors. NEXTVIDEOS and MODULELATESTVIDEOS take each card override first and fall back to
 * the palette, and MODULELATESTVIDEOS can put the passed color between them for the text colors.
 */
package app.theme.videos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.mapper5.buildColors
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * This default is read when no provider is above the reader, and all five colors are null.
 */
val LocalHighlightVideoItemColors = compositionLocalOf {
    HighLightItemVideoColors(null, null, null, null, null)
}

@Composable
fun ProvideHighlightVideoItemColor(
    overrideColors: AppThemeOverrides,
    highlightType: ModuleType? = null,
    color: Color? =null,
    useColorOverride: Boolean = false,
    content: @Composable () -> Unit,
) {
    val appColors = AppTheme.colors
    // Both cards and video may be null, and then every field below uses its fallback.
    val video = overrideColors.cards?.video

    // A null highlightType, which is the default, reaches the else branch, the same as LISTVIDEOS.
    val highlightColors = when (highlightType){
        ModuleType.LISTVIDEOS-> buildColors(overrideColors, appColors)

        ModuleType.NEXTVIDEOS-> HighLightItemVideoColors(
            cardBgColor = video?.backgroundColor ?: appColors.tertiary.background,
            cardTitleColor = video?.titleColor ?: appColors.onBackground.scrim,
            cardCategoryColor = video?.categoryColor ?: appColors.onBackground.onSurfaceVariant,
            cardDateColor = video?.dateColor ?: appColors.onBackground.onSurfaceVariant,
            bgIconPlayColor = video?.playBackgroundColor ?: appColors.background.inverse
        )

        // Example: useColorOverride is true, there is no video override, and color is given.
        // Title, category and date then become color, while background and play icon still come
        // from the palette. With color null, the result matches the else branch.
        ModuleType.MODULELATESTVIDEOS-> if(useColorOverride){
            // The given color takes precedence over the theme defaults for the text colors
            HighLightItemVideoColors(
                cardBgColor = video?.backgroundColor ?: appColors.tertiary.background,
                cardTitleColor = video?.titleColor ?:  color ?: appColors.onBackground.scrim,
                cardCategoryColor = video?.categoryColor ?: color ?: appColors.onBackground.onSurfaceVariant,
                cardDateColor = video?.dateColor ?:  color ?: appColors.onBackground.onSurfaceVariant,
                bgIconPlayColor = video?.playBackgroundColor ?: appColors.background.inverse
            )
        } else{
            // Same colors as NEXTVIDEOS, and the color parameter is not used here.
            HighLightItemVideoColors(
                cardBgColor = video?.backgroundColor ?: appColors.tertiary.background,
                cardTitleColor = video?.titleColor ?: appColors.onBackground.scrim,
                cardCategoryColor = video?.categoryColor ?: appColors.onBackground.onSurfaceVariant,
                cardDateColor = video?.dateColor ?: appColors.onBackground.onSurfaceVariant,
                bgIconPlayColor = video?.playBackgroundColor ?: appColors.background.inverse
            )
        }

        else -> buildColors(overrideColors, appColors)
    }

    CompositionLocalProvider(LocalHighlightVideoItemColors provides highlightColors) {
        content()
    }
}
