/*
 * Supplies toggle on and off colors. On reads the semantic notice40 property directly, and off
 * reads the neutral tone8 shade.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.ToggleColors
import app.theme.providers.ColorProvider

internal class ContentColors(
    provider: ColorProvider
) : ToggleColors() {

    // toggle
    override val on: Color = provider.semantic.notice40
    override val off: Color = provider.neutral.tone8()

    init {
        // Read but not stored
        provider.neutral.tone3()
    }
}
