/*
 * Assigns PaneColors from provider colors: pane inverse, card onTertiary, header background,
 * footer error, selection tone1.
 */
package app.theme.palettes

import app.theme.PaneColors
import app.theme.providers.ColorProvider

class PanePalette(cp: ColorProvider) : PaneColors() {
    override val pane = cp.colors.inverse
    override val card = cp.colors.onTertiary

    override val header = cp.colors.background
    override val footer = cp.colors.error
    override val selection = cp.palette.tone1
    
}
