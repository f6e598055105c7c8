/*
 * Holds the arguments of one SectionChipInformation call so it can be run as a (Composer, Int)
 * block.
 */
package garnotia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComposableCallWrapper(
    val flags: Int,
    val defaults: Int,
    val modifier: Modifier,
    val title: String,
    val subtitle: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored, and the stored flags are used instead.
        SectionChipInformation(updateChangedFlags(flags or 1), defaults, composer, modifier, title, subtitle)
    }
}
