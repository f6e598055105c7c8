/*
 * Builds toast card colors from neutral shades. Pressed and hover both read tone7, and border and
 * elevated both read tone8, so each pair matches.
 */
package app.ui.palette

import app.theme.ToastColorsBase
import app.theme.providers.ColorProvider

internal class ToastColors(
    provider: ColorProvider
) : ToastColorsBase() {

    override val cardColor = provider.neutral.tone6()

    override val shadowColor2 = provider.neutral.tone2()
    override val borderColor2 = provider.neutral.tone8()

    override val pressedColor3 = provider.neutral.tone7()
    override val elevatedColor = provider.neutral.tone8()
    override val hoverColor = provider.neutral.tone7()
}
