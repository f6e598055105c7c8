package androidx.media3.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.getColors

/**
 * Theme colour for the remaining slice of the comparison pie charts.
 */
object n1_2 {
    @Composable
    fun a(): Color = getColors().chart.secondary
}
