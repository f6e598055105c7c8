/*
 * Supplies the scrollbar thumb color, read from the provider's neutral tone8 shade once at
 * construction time.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.ScrollbarColors
import app.theme.providers.ColorProvider

internal class BadgeColors(
    provider: ColorProvider
) : ScrollbarColors() {
    override val thumb: Color = provider.neutral.tone8()

    init {
        // Read but not stored
        provider.neutral.tone5()
        provider.neutral.tone8()
    }
}
