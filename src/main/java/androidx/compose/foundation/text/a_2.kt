package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.getColors

/**
 * Theme background colour for cards, buttons and the gradients laid over images.
 */
object a_2 {
    @Composable
    fun a(): Color = getColors().background.primary
}
