package video.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Sets a fixed test tag on the title node. The private constructor leaves only the
 * shared instance.
 */
internal class VideoTextTagSemantics private constructor() :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "videoItemETextTag"
    }

    companion object {
        val instance = VideoTextTagSemantics()
    }
}
