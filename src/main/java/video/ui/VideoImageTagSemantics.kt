/*
 * Sets a fixed content description, not a test tag, on the card image node. The private
 * constructor leaves only the shared instance.
 */
package video.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class VideoImageTagSemantics private constructor() :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "videoItemEImageTag"
    }

    companion object {
        val instance = VideoImageTagSemantics()
    }
}
