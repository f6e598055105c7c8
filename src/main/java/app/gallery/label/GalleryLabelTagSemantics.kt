/*
 * Provides a shared semantics block that gives GalleryLabel's count text a fixed content
 * description.
 */
package app.gallery.label

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import kotlin.jvm.internal.Lambda

class GalleryLabelTagSemantics : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    companion object {
        val instance = GalleryLabelTagSemantics()
    }

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The description is a constant and not the count, so it is the same on every label.
        receiver.contentDescription = "galleryLabelTextTestTag"
    }
}
