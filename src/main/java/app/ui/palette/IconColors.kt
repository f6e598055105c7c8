/*
 * Supplies thin, thick and focused border colors. Thick and focused both read neutral tone5, so
 * they match.
 */
package app.ui.palette

import app.theme.BorderColors
import app.theme.providers.ColorProvider

internal class IconColors(
    provider: ColorProvider
) : BorderColors() {
    override val thin = provider.neutral.tone8()
    override val thick = provider.neutral.tone5()
    override val focused = provider.neutral.tone5()
}
