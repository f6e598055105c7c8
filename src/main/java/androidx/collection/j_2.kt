package androidx.collection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.getColors

/**
 * Theme colour for main text (titles, names, values); read during composition.
 */
object j_2 {
    @Composable
    fun a(): Color = getColors().text.primary
}
