/*
 * Supplies the input field's container, label and text colors from neutral shades. Label and text
 * share tone5.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.providers.ColorProvider

/**
 * The parent is named fully qualified because it shares this class's simple name, InputColors.
 */
internal class InputColors(
    provider: ColorProvider
) : app.theme.InputColors() {
    override val fieldContainer: Color = provider.neutral.tone8()
    override val fieldLabel: Color = provider.neutral.tone5()
    override val fieldText: Color = provider.neutral.tone5()

    init {
        // Read but not stored
        provider.neutral.tone1()
        provider.neutral.tone1()
    }
}
