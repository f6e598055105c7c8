package video.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Overwrites the node's content description with this fixed tag string.
 */
val VideoItemAPublishedTag: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "videoItemAPublishedTag"
}
