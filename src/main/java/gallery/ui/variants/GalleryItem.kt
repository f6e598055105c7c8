/*
 * Picks the gallery card composable by variant and converts the float sizes differently for each
 * variant.
 */
package gallery.ui.variants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.football.model.Gallery
import gallerycard.GalleryListCardVariant

@Composable
fun GalleryItem(gallery: Gallery, galleryVariant: GalleryListCardVariant, modifier: Modifier = Modifier, width: Float, height: Float, wrapWidth: Boolean, onClick: ((Gallery) -> Unit)? = null) {
    when (galleryVariant) {
        // Variant A uses only width; height is ignored.
        GalleryListCardVariant.A -> GalleryVariantA(gallery, width.dp, modifier, onClick)
        // When wrapWidth is true, B gets a null width; height stays a raw float.
        GalleryListCardVariant.B -> GalleryVariantB(gallery, modifier, if (wrapWidth) null else width.dp, height, onClick)
        // C takes height in dp but width as a float.
        GalleryListCardVariant.C -> GalleryVariantC(gallery, modifier, height.dp, width, onClick)
    }
}
