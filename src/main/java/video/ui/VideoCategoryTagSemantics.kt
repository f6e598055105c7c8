package video.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Sets a fixed test tag on the category name node. The private constructor leaves only
 * the shared instance.
 */
internal class VideoCategoryTagSemantics private constructor() :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "videoItemECategoryNameTag"
    }

    companion object {
        val instance = VideoCategoryTagSemantics()
    }
}
