package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * The colours of the store module's article cards: the module background, the card, the article
 * name, its price and description lines, and the struck-through old price.
 */
data class ShopColors(
    val background: Color? = null,
    val card: Color? = null,
    val title: Color? = null,
    val description: Color? = null,
    val oldPrice: Color? = null
)

/** Every colour is null outside ShopColorProvider.provide, where the cards cannot be drawn. */
val LocalShopColors = staticCompositionLocalOf { ShopColors() }

object ShopColorProvider {

    val current: ShopColors
        @Composable get() = LocalShopColors.current

    /**
     * Provides the store card colours: the page's store card overrides where it sets them, the
     * theme's colours for the rest. A null background leaves the page's own behind the module.
     */
    @Composable
    fun provide(colorOverrides: AppThemeOverrides, background: Color?, content: @Composable () -> Unit) {
        val store = colorOverrides.cards?.store
        val colors = AppTheme.colors
        CompositionLocalProvider(
            LocalShopColors provides ShopColors(
                background = background,
                card = store?.backgroundColor ?: colors.background.surface,
                title = store?.titleColor ?: colors.background.onSurface,
                description = colors.onBackground.body,
                oldPrice = colors.onBackground.disabled
            ),
            content = content
        )
    }
}
