/*
 * Supplies tooltip text colors. Primary, secondary and hint text read semantic positive40,
 * positive10 and positive80, while disabled text uses neutral tone8.
 */
package app.ui.palette

import app.theme.TextColors2
import app.theme.providers.ColorProvider

internal class TooltipColors(
    provider: ColorProvider
) : TextColors2() {

    override val primaryText = provider.semantic.positive40
    override val secondaryText =  provider.semantic.positive10
    override val hintText = provider.semantic.positive80
    override val disabledText = provider.neutral.tone8()

    init {
        // Read but not stored
        provider.neutral.tone8()
    }
}
