/*
 * Sets the overlay color to the provider's highlight ripple color, read once at construction.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.OverlayColors
import app.theme.providers.ColorProvider

internal class HighlightColors(
    provider: ColorProvider
) : OverlayColors() {
    override val overlay: Color = provider.highlight.rippleColor
}
