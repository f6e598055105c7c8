package androidx.collection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.getColors

/**
 * Theme colour for secondary text (indexes, labels, placeholders); read during composition.
 */
object h_2 {
    @Composable
    fun b(): Color = getColors().text.secondary
}
