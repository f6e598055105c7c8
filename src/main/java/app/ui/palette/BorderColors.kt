/*
 * Supplies card header, footer, content and container colors from a ColorProvider. Footer alone
 * uses brand tone9, and the rest use neutral shades. Each value is read once, when the object is
 * constructed.
 */
package app.ui.palette

import app.theme.CardColors2
import app.theme.providers.ColorProvider

internal class BorderColors(
    provider: ColorProvider
) : CardColors2() {

    override val header = provider.neutral.tone9()
    override val footer = provider.brand.tone9()
    override val content = provider.neutral.tone7()
    override val container = provider.neutral.tone4()

    init {
        // Read but not stored
        provider.brand.tone2()
        provider.brand.tone6().copy(alpha = 0.4f)
        provider.brand.tone9()
        provider.neutral.tone7().copy(alpha = 0.4f)
        provider.neutral.tone0()
    }
}
