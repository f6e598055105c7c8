/*
 * Builds the header colors for a video detail screen and provides them through
 * LocalMakerDetailVideosColors to the content. Date, title and category colors each take the theme
 * override when set and otherwise a color from the app palette.
 */
package app.theme.videos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

val LocalMakerDetailVideosColors = compositionLocalOf {
    DetailVideoColors(null, null, null)
}

@Composable
fun ProvideMakerDetailVideosColor(overrideColors: AppThemeOverrides, content: @Composable () -> Unit) {
    val appColors = AppTheme.colors
    // Both layouts and headerVideo may be null, and then all three colors below come from the
    // palette.
    val headerVideo = overrideColors.layouts?.headerVideo

    val detailColors = DetailVideoColors(
        headerDateColor = headerVideo?.dateColor ?: appColors.onBackground.onSurfaceVariant,
        headerTitleColor = headerVideo?.titleColor ?: appColors.onBackground.scrim,
        headerCategoryColor = headerVideo?.categoryColor ?: appColors.onBackground.onSurfaceVariant,
    )

    CompositionLocalProvider(LocalMakerDetailVideosColors provides detailColors) {
        content()
    }
}
