/*
 * Keeps a click callback and size, and passes both to ButtonWithIcon each time Content is
 * composed.
 */
package app.reactions

import androidx.compose.runtime.Composable

class ButtonWithIconWrapper(private val onClick: () -> Unit, private val size: Float) {
    @Composable
    fun Content() {
        ButtonWithIcon(size, onClick)
    }
}
