/*
 * Gives each gallery card variant a tab height and offset.
 */
package app.tabs.dimensions

import androidx.compose.ui.unit.dp
import gallerycard.GalleryListCardVariant

/**
 * All three variants share 328.dp.
 */
fun GalleryListCardVariant.tabHeight() = when (this) {
    GalleryListCardVariant.A, GalleryListCardVariant.B, GalleryListCardVariant.C -> 328.dp
}
/**
 * The offset grows by variant: A 0, B 90, C 120.
 */
fun GalleryListCardVariant.tabOffset() = when (this) {
    GalleryListCardVariant.A -> 0.dp
    GalleryListCardVariant.B -> 90.dp
    GalleryListCardVariant.C -> 120.dp
}
