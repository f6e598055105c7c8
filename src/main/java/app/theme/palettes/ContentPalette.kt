/*
 * Derives ContentColors mostly from the outline color at different alphas, and takes the other
 * slots from onSecondary and onTertiary.
 */
package app.theme.palettes

import app.theme.ContentColors
import app.theme.providers.ColorProvider

class ContentPalette (cp: ColorProvider) : ContentColors() {

        override val content = cp.colors.outline
    /**
     * copy keeps the RGB and replaces the alpha, so alt, faint and mute are set to 0.2, 0.6 and
     * 0.8, while content and contentSoft stay plain outline.
     */
    override val contentAlt = cp.colors.outline.copy(alpha = 0.2f)
    override val contentSoft =  cp.colors.outline
    private val contentSoftVariant = cp.colors.outline.copy(alpha = 0.4f)
    override val contentFaint = cp.colors.outline.copy(alpha = 0.6f)
    override val contentMute = cp.colors.outline.copy(alpha = 0.8f)

        override val contentDim = cp.colors.onSecondary
    override val contentTrace =  cp.colors.onTertiary
    override val contentLine =  cp.colors.onSecondary
    private val contentGlow = cp.colors.onTertiary

}
