package gallery.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme4.AppThemeOverrides
import ui.theme.Theme

/** The gallery-card colours of the cards under a GalleryColorLocals.provide; all unset outside one. */
val LocalGalleryColors = compositionLocalOf {
    ModuleStyleGalleryItem(
        cardBgColorA = null, regularTitleColorA = null, regularDateColorA = null, regularCategoryColorA = null,
        cardBgColorB = null, regularTitleColorB = null, regularDateColorB = null, regularCategoryColorB = null,
        regularTitleColorC = null, regularDateColorC = null, regularCategoryColorC = null,
        pillColor = null, pillBackgroundColor = null,
    )
}

/** The gallery-card colours provided above, read during composition. */
val galleryColors: ModuleStyleGalleryItem
    @Composable get() = LocalGalleryColors.current

/** The gallery-card colours provided above, for callers outside a class. */
@Composable
@JvmName("galleryColorsNow") // the galleryColors property already takes getGalleryColors() on the JVM
fun getGalleryColors(): ModuleStyleGalleryItem = LocalGalleryColors.current

object GalleryColorLocals {
    /**
     * Provides the gallery-card colours of the brand to content: each colour is the brand's
     * gallery-card override, else (for the texts) the given background's readable colour, else
     * the theme's.
     */
    @Composable
    fun provide(
        colorOverrides: AppThemeOverrides,
        background: Color? = null,
        content: @Composable () -> Unit,
    ) {
        val colors = Theme.colors
        val gallery = colorOverrides.cards?.gallery
        val cardBg = gallery?.backgroundColor ?: colors.tertiary.background
        val title = gallery?.titleColor ?: background ?: colors.tertiary.onPrimary
        val date = gallery?.dateColor ?: background ?: colors.tertiary.inverse
        val category = gallery?.categoryColor ?: background ?: colors.tertiary.inverse
        val item = ModuleStyleGalleryItem(
            cardBgColorA = cardBg, regularTitleColorA = title, regularDateColorA = date, regularCategoryColorA = category,
            cardBgColorB = cardBg, regularTitleColorB = title, regularDateColorB = date, regularCategoryColorB = category,
            regularTitleColorC = title, regularDateColorC = date, regularCategoryColorC = category,
            pillColor = gallery?.pillColor ?: colors.secondary.content,
            pillBackgroundColor = gallery?.pillBackgroundColor ?: colors.secondary.container,
        )
        CompositionLocalProvider(LocalGalleryColors provides item, content = content)
    }
}
