package app.nextevents

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Holds one shared semantics block that tags the variant A column with a fixed content
 * description.
 */
object ShowVariantATagSemantics {
    val instance: SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = "showVariantATag"
    }
}
