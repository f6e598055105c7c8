/*
 * Assigns SurfaceColors slots from scheme colors, with one tonal chip color.
 */
package app.theme.palettes

import app.theme.SurfaceColors
import app.theme.providers.ColorProvider

class ExtendedSurfacePalette(cp: ColorProvider) : SurfaceColors(){

    /**
     * surface1 and surface2 both use onSecondary, so they look identical; surface3 uses inverse.
     */
    override val surface1 = cp.colors.onSecondary
    override val surface2 = cp.colors.onSecondary
    override val surface3 = cp.colors.inverse

    override val divider = cp.colors.outline
    /**
     * disabled and outline both use primary.
     */
    override val disabled = cp.colors.primary

    override val placeholder = cp.colors.onPrimary
    override val chip = cp.palette.tone1

    override val hint = cp.colors.outline
    override val outline = cp.colors.primary
}
