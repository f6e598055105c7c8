package gallery.colors

import androidx.compose.ui.graphics.Color

/**
 * Inside MakerGalleryDetailColor every field is filled; nulls appear only outside it.
 */
data class ModuleStyleGalleryDetail(
    val titleColor: Color?,
    val dateColor: Color?,
    val pillBackgroundColor: Color?, // fondo de pill
    val pillColor: Color?, // foreground de pill
    val categoryColor: Color?
)
