/*
 * Sets OverlayColors.overlay to the provider's raw ribbon color, read when the palette is
 * constructed.
 */
package app.theme.palettes

import app.theme.OverlayColors
import app.theme.providers.ColorProvider

class RibbonPalette(cp: ColorProvider) :OverlayColors() {
    private val ribbon = cp.rawColors.ribbon
    private val ribbonContainer = cp.semanticColors

    override val overlay = ribbon
}
