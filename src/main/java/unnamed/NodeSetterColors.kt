package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.AppTheme

/** Outline colors of the current theme: the border of selectors and the divider between rows. */
object NodeSetter {
    @Composable
    fun borderColor(): Color = AppTheme.colors.border.primary

    @Composable
    fun dividerColor(): Color = AppTheme.colors.divider.primary
}
