package ui.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Single width step; omitting the argument gives widthS of 1.dp.
 */
data class BorderWidth(
    val widthS: Dp = 1.dp
) {
    /** The border width in dp as a number, as the hero items read it. */
    val value: Float get() = widthS.value
}
