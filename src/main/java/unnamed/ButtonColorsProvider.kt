package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.AppTheme

/**
 * Colors of the theme's enabled buttons: the container (also a button's background) and its
 * content, which tints icons.
 */
object ButtonColorsProvider {
    @Composable
    fun containerColor(): Color = AppTheme.colors.onSecondary.enabledContainer

    @Composable
    fun getContainerColor(): Color = containerColor()

    @Composable
    fun backgroundColor(): Color = containerColor()

    @Composable
    fun iconColor(): Color = AppTheme.colors.onSecondary.enabledContent
}
