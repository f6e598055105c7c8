/*
 * Maps each ForegroundColors slot straight to a provider color, and several slots share the same
 * source.
 */
package app.theme.palettes

import app.theme.ForegroundColors
import app.theme.providers.ColorProvider

class ForegroundPalette (cp: ColorProvider) : ForegroundColors() {

    /**
     * fgAlpha and fgPale share secondary; fgBase, fgSoft and fgTinted share outline; fgDim and
     * fgMuted share primary.
     */
    override val fgAlpha = cp.colors.secondary
    override val fgBase = cp.colors.outline
    override val fgDim = cp.colors.primary
    override val fgStrong =  cp.colors.onPrimary
    override val fgWeak =  cp.palette.tone1
    override val fgSoft =  cp.colors.outline
    override val fgMuted =  cp.colors.primary
    override val fgFaint = cp.colors.onTertiary
    override val fgFaded =  cp.colors.onTertiary
    override val fgPale =  cp.colors.secondary
    override val fgTinted =  cp.colors.outline

    override val fgGhost = cp.colors.tertiary
    override val fgFlat = cp.colors.tertiary
    /**
     * These last two come from the semantic colors, not the base scheme: one positive, one
     * negative.
     */
    override val fgLight = cp.semanticColors.positive30
    override val fgPure =  cp.semanticColors.negative40
    
}
