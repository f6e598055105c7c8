/*
 * Supplies button colors from a ColorProvider. The enabled container uses brand tone4, and the
 * disabled state reads neutral tone8 for both content and container.
 */
package app.ui.palette

import app.theme.ButtonColors2
import app.theme.providers.ColorProvider

internal class ButtonColors(
    provider: ColorProvider
) : ButtonColors2() {

    override val enabledContent = provider.neutral.tone4()
    override val enabledContainer = provider.brand.tone4()
    override val disabledContent = provider.neutral.tone8()
    override val disabledContainer = provider.neutral.tone8()
}
