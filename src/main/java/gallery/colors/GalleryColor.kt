/*
 * Composable accessors that read the gallery item and detail styles from the nearest composition
 * locals.
 */
package gallery.colors

import androidx.compose.runtime.Composable

object GalleryColor {
    val galleryColors: ModuleStyleGalleryItem
        @Composable
        get() = LocalGalleryColors.current

    val galleryDetail: ModuleStyleGalleryDetail
        @Composable
        get() = LocalGalleryDetailColors.current
}
