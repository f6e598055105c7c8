/*
 * Resolves gallery-detail colors from theme overrides, with a separate theme fallback for each
 * color, and provides the result to content through LocalGalleryDetailColors. Code that reads it
 * outside any provider gets the default factory's all-null style.
 */
package gallery.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme4.AppThemeOverrides
import ui.theme.Theme

// Defaults to a detail style with every color unset
val LocalGalleryDetailColors = staticCompositionLocalOf<ModuleStyleGalleryDetail>(DefaultDetailColorsFactory.Instance)

@Composable
fun MakerGalleryDetailColor(
    overrideColors: AppThemeOverrides,
    content: @Composable () -> Unit
) {
    val colors = Theme.colors

    // If layouts or headerGallery is missing, every color below falls back to the theme.
    val headerGallery = overrideColors.layouts?.headerGallery

    // Each color falls back on its own, so an override that sets only pillColor keeps the theme
    // colors for the other four.
    val titleColor = headerGallery?.titleColor ?: colors.onBackground.primary
    val dateColor = headerGallery?.dateColor ?: colors.onBackground.secondary
    val pillColor = headerGallery?.pillColor ?: colors.secondary.content
    val pillBackgroundColor = headerGallery?.pillBackgroundColor ?: colors.secondary.container
    val categoryColor = headerGallery?.categoryColor ?: colors.onBackground.secondary

    val galleryDetailColor = ModuleStyleGalleryDetail(
        titleColor = titleColor,
        dateColor = dateColor,
        pillColor = pillColor,
        pillBackgroundColor = pillBackgroundColor,
        categoryColor = categoryColor
    )

    // Because this is a static local, changing the provided value recomposes all of content.
    CompositionLocalProvider(LocalGalleryDetailColors provides galleryDetailColor) {
        content()
    }
}

/** The gallery-detail colours provided above, for callers outside a class. */
@Composable
fun getGalleryDetail(): ModuleStyleGalleryDetail = LocalGalleryDetailColors.current
