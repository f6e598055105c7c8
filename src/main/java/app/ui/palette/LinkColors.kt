/*
 * Supplies divider colors. Light reads the semantic negative40 property, and heavy reads the
 * provider's neutral tone8 shade.
 */
package app.ui.palette

import app.theme.DividerColors
import app.theme.providers.ColorProvider

internal class LinkColors(
    provider: ColorProvider
) : DividerColors() {
    override val light = provider.semantic.negative40
    override val heavy = provider.neutral.tone8()

    init {
        // Read but not stored
        provider.neutral.tone8()
    }
}
