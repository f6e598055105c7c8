package ui.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Single width step; omitting the argument gives widthS of 1.dp.
 */
data class BorderWidth(
    val widthS: Dp = 1.dp
)
