/*
 * Sets a fixed content-description string on a semantics receiver, as a function value passed to
 * semantics modifiers.
 */
package gallery.ui.variants

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object GalleryTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "galleryTitleVariantATestTag"
    }
}
