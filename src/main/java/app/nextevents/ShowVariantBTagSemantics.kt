package app.nextevents

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Holds one shared semantics block that tags the variant B row with a fixed content description.
 */
object ShowVariantBTagSemantics {
    val instance: SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = "showVariantBTag"
    }
}
