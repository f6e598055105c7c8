/*
 * Wraps a fixed set of text arguments as a (Composer, Int) callback that reruns HtmlText.render
 * with them.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class TextRecomposeLambda(
    val changedFlags: Int,
    val extraFlags: Int,
    val color: Long,
    val modifier: Modifier,
    val style: TextStyle,
    val text: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the stored flags, with the lowest bit set, are
        // used instead.
        HtmlText.render(updateChangedFlags(changedFlags or 1), extraFlags, color, composer, modifier, style, text)
    }
}
