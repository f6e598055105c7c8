/*
 * Supplies chip icon, text, border and background colors, each from a different neutral shade of
 * the ColorProvider: tone5, tone1, tone2 and tone8 in that order.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.ChipColors2
import app.theme.providers.ColorProvider

internal class TextColors(
    provider: ColorProvider
) : ChipColors2() {
    override val chipIcon: Color = provider.neutral.tone5()
    override val chipText: Color = provider.neutral.tone1()
    override val chipBorder: Color = provider.neutral.tone2()
    override val chipBackground: Color = provider.neutral.tone8()

    init {
        // Read but not stored
        provider.neutral.tone5()
        provider.neutral.tone1()
    }
}
