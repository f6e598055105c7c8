/*
 * Packages a fixed text and color as a row-content lambda that renders one Text.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class ButtonLabelContent(
    private val text: String,
    private val color: Color,
): @Composable (RowScope) -> Unit {
    /**
     * The RowScope argument goes unused; only the text and color reach Text.
     */
    @Composable
    override fun invoke(scope: RowScope) = Text(
        text = text,
        color = color,
    )
}
