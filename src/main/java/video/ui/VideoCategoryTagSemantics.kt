package video.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Sets a fixed content description on the category name node. The private constructor leaves only
 * the shared instance.
 */
internal class VideoCategoryTagSemantics private constructor() :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "videoItemECategoryNameTag"
    }

    companion object {
        val instance = VideoCategoryTagSemantics()
    }
}
