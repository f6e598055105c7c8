/*
 * Builds overlay colors from brand and neutral tones of a ColorProvider.
 */
package app.ui.palette

import app.theme.OverlayColorsBase
import app.theme.providers.ColorProvider

internal class OverlayColors(
    provider: ColorProvider
) : OverlayColorsBase() {

    override val surfaceColor2 = provider.brand.tone6()
    override val contentColor2 = provider.brand.tone6()
    override val headerColor2 = provider.brand.tone8()
    override val footerColor2 = provider.brand.tone8()
    override val scrimBaseColor = provider.neutral.tone8()
    /**
     * copy keeps tone8's red, green and blue and sets alpha to 0.3f, so the disabled overlay is a
     * translucent form of scrimBaseColor.
     */
    override val disabledOverlayColor = provider.neutral.tone8().copy(alpha = 0.3f)
}
