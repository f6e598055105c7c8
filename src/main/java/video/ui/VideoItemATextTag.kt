package video.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Sets this fixed tag string as the node's test tag, so a screen reader still reads the text.
 */
val VideoItemATextTag: SemanticsPropertyReceiver.() -> Unit = {
    testTag = "videoItemATextTag"
}
