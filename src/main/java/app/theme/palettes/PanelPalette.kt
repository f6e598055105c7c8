/*
 * Supplies PanelColors from scheme colors and tones, pairing base slots with active variants.
 */
package app.theme.palettes

import app.theme.PanelColors
import app.theme.providers.ColorProvider

class PanelPalette(cp: ColorProvider) : PanelColors() {
    override val panel = cp.colors.onSecondary
    private val panelActive = cp.colors.secondary

    private val panelAlt = cp.colors.inverse
    /**
     * The active alt color comes from tone9, not from a scheme color.
     */
    override val panelAltActive = cp.palette.tone9

    override val panelLine = cp.colors.onTertiary
    private val panelLineActive = cp.colors.outline
    private val panelLineFocus = cp.colors.outline
    private val panelLineHover = cp.colors.outline

    override val panelFill = cp.colors.primary
    /**
     * The active fill and active glow both use tone1, while their base states use primary and
     * onPrimary.
     */
    override val panelFillActive = cp.palette.tone1

    private val panelTint = cp.colors.outline
    private val panelTintActive = cp.colors.primary

    override val panelGlow = cp.colors.onPrimary
    override val panelGlowActive = cp.palette.tone1
}
