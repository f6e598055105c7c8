/*
 * Maps ColorProvider shades onto checkbox states. Checked, unchecked, indeterminate and
 * disabled-checked use neutral tones, while only the checkmark takes brand tone0.
 */
package app.ui.palette

import app.theme.CheckColors
import app.theme.providers.ColorProvider

internal class DividerColors(
    provider: ColorProvider
) : CheckColors() {

    override val checkedColor = provider.neutral.tone2()
    override val uncheckedColor = provider.neutral.tone9()
    override val indeterminateColor = provider.neutral.tone7()
    override val disabledCheckedColor = provider.neutral.tone0()
    override val checkmarkColor = provider.brand.tone0()
}
