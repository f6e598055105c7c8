/*
 * Supplies active, default and disabled icon colors. Default takes brand tone6, and the others
 * take neutral shades.
 */
package app.ui.palette

import app.theme.IconColors
import app.theme.providers.ColorProvider

internal class ScrollbarColors(
    provider: ColorProvider
) : IconColors() {

    override val activeIcon = provider.neutral.tone8()
    override val defaultIcon =  provider.brand.tone6()
    override val disabledIcon = provider.neutral.tone6()
}
