package video.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object VideoTagSemantics {
    val forPublishedStatusTag: SemanticsPropertyReceiver.() -> Unit = {
        this.contentDescription = "videoItemEPublishedTag"
    }
}
