/*
 * Supplies the shadow color by reading the provider's highlight scrimColor once, when the object
 * is constructed.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.ShadowColors
import app.theme.providers.ColorProvider

internal class ScrimColors(
    provider: ColorProvider
) : ShadowColors() {
    override val shadowColor: Color = provider.highlight.scrimColor

    init {
        // Read but not stored
        provider.neutral.tone8()
    }
}
