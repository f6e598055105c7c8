/*
 * Supplies a shared semantics block, taking one receiver argument, that sets no properties.
 */
package app.gallery.label

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class EmptySemanticsAction : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    companion object {
        /**
         * One instance is shared by every GalleryLabel card.
         */
        val instance = EmptySemanticsAction()
    }

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Sets no semantics properties.
    }
}
