/*
 * Renders only variant A, without colour; variants B and C draw nothing.
 */
package gallery.ui.variants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.football.model.Gallery
import gallerycard.GalleryListCardVariant

@Composable
fun GalleryItemNoColor(gallery: Gallery, galleryVariant: GalleryListCardVariant, modifier: Modifier = Modifier, width: Float, height: Float, wrapWidth: Boolean, onClick: ((Gallery) -> Unit)? = null) {
    when (galleryVariant) {
        // Unlike GalleryItem, A here is sized by height, so width and wrapWidth go unused.
        GalleryListCardVariant.A -> GalleryVariantANoColor(gallery, height.dp, modifier, onClick)
        // B and C emit no UI.
        GalleryListCardVariant.B -> {}
        GalleryListCardVariant.C -> {}
    }
}
