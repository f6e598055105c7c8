package app.styles.colors

import androidx.compose.runtime.Composable

/**
 * These getters read composition locals, so they only work inside composition.
 */
object NewsColor {

    val detailNews: ModuleStyleDetail
        @Composable get() = LocalNewsColors.current

    val hightLightItemNew: ModuleStyleHighLightItemNew
        @Composable get() = LocalHighlightItemColors.current

    val newsColors: ModuleStyleNewsItem
        @Composable get() = LocalMakerNewsColors.current
}
