/*
 * Reusable Compose semantics block that sets the test tag UI tests use to find the published
 * status.
 */
package video.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object VideoTagSemantics {
    val forPublishedStatusTag: SemanticsPropertyReceiver.() -> Unit = {
        this.testTag = "videoItemEPublishedTag"
    }
}
