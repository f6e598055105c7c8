/*
 * Builds tab colors from neutral shades of a ColorProvider, including three translucent variants
 * of tone5.
 */
package app.ui.palette

import app.theme.TabColorsBase
import app.theme.providers.ColorProvider

internal class TabColors(
    provider: ColorProvider
) : TabColorsBase() {
    override val baseColor = provider.neutral.tone5()
    override val accentColor = provider.neutral.tone8()
    override val borderColor = provider.neutral.tone8()
    override val shadowColor = provider.neutral.tone9()
    override val highlightColor = provider.neutral.tone8()
    /**
     * copy keeps tone5's red, green and blue and replaces only its alpha. The three properties get
     * alpha 0.2f, 0.6f and 0.8f, and the number in each name matches that alpha.
     */
    override val alpha20Color = provider.neutral.tone5().copy(alpha = 0.2f)
    override val alpha60Color = provider.neutral.tone5().copy(alpha = 0.6f)
    override val alpha80Color =  provider.neutral.tone5().copy(alpha = 0.8f)

    init {
        // Read but not stored
        provider.neutral.tone5().copy(alpha = 0.4f)
        provider.neutral.tone9()
    }
}
