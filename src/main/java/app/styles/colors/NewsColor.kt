package app.styles.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * Readers with no MakerNewsColor above them get the default ModuleStyleNewsItem() rather than the
 * theme-derived values.
 */
val LocalMakerNewsColors: ProvidableCompositionLocal<ModuleStyleNewsItem> = compositionLocalOf { ModuleStyleNewsItem() }

@Composable
fun MakerNewsColor(
    overrideColors: AppThemeOverrides,
    color: Color? = null,
    content: @Composable () -> Unit,
    applyColor: Boolean = false,
){
    val currentColors = AppTheme.LocalColors.current
    // A null cards or news section sends every field to the fallbacks below.
    val overrideNewsColors = overrideColors.cards?.news
    // The given color is only used as a fallback when applyColor is set
    val color = if(applyColor) { color } else { null }
    // Each field resolves as theme override, then color if applyColor, then tertiary palette; e.g.
    // no override and applyColor false gives titles tertiary.onPrimary.
    val newsColors = ModuleStyleNewsItem(
        cardBgColor = overrideNewsColors?.backgroundColor ?: color ?: currentColors.tertiary.background,
        regularCategoryColor = overrideNewsColors?.categoryColor ?: color ?: currentColors.tertiary.inverse,
        regularDateColor = overrideNewsColors?.dateColor ?: color ?: currentColors.tertiary.inverse,
        regularTitleColor = overrideNewsColors?.titleColor ?: color ?: currentColors.tertiary.onPrimary,
        descriptionColor = overrideNewsColors?.descriptionColor ?: color ?: currentColors.tertiary.inverse
    )
    val CompositeLocal = LocalMakerNewsColors provides newsColors
    CompositionLocalProvider( CompositeLocal ) {
        content()
    }
}

/**
 * These getters read composition locals, so they only work inside composition.
 */
object NewsColor {

    val detailNews: ModuleStyleDetail
        @Composable get() = LocalNewsColors.current

    val highLightItemNew: ModuleStyleHighLightItemNew
        @Composable get() = LocalHighlightItemColors.current

    val newsColors: ModuleStyleNewsItem
        @Composable get() = LocalMakerNewsColors.current
}

/** The detail-news colours provided above, for callers outside a class. */
@Composable
fun getDetailNewsColors(): ModuleStyleDetail = NewsColor.detailNews

/** The news-item colours provided above, read during composition. */
val newsItemColors: ModuleStyleNewsItem
    @Composable get() = NewsColor.newsColors
