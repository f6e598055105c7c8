/*
 * Supplies surface and on-surface colors from accent tone6 and tone8, and the border color from
 * neutral tone8.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.SurfaceColors
import app.theme.providers.ColorProvider

internal class SnackbarColors(
    provider: ColorProvider
) : SurfaceColors() {
    override val surface: Color = provider.accent.tone6()
    override val onSurface: Color = provider.accent.tone8()
    override val border: Color = provider.neutral.tone8()
}
