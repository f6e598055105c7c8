/*
 * Fills RowColors chip and row slots from the provider's tones and its onSecondary color, reading
 * each when the palette is constructed.
 */
package app.theme.palettes

import app.theme.RowColors
import app.theme.providers.ColorProvider

class ChipPalette(cp: ColorProvider) : RowColors() {

    override val chip  = cp.palette.tone8
    private val chipActive = cp.palette.tone1

    override val chipAlt = cp.palette.tone3

    /**
     * Both row tints use onSecondary, so the strong tint looks the same as the plain one.
     */
    override val rowTint = cp.colors.onSecondary
    override val rowTintStrong = cp.colors.onSecondary

    override val rowAlt = cp.palette.tone7
    private val rowAltActive = cp.palette.tone10

    private val rowLine = cp.palette.tone3
    override val rowLineActive = cp.palette.tone5

    private val rowFill = cp.palette.tone5
    
}
