/*
 * Supplies text and cursor colors for a switch. Primary text and cursor both read brand tone6,
 * secondary and error text use other brand tones, and disabled and hint text share neutral tone8.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.SwitchColorsBase
import app.theme.providers.ColorProvider

internal class SwitchColors(
    provider: ColorProvider
) : SwitchColorsBase() {
    override val primaryTextColor: Color = provider.brand.tone6()
    override val secondaryTextColor = provider.brand.tone8() 
    override val disabledTextColor: Color = provider.neutral.tone8()
    override val hintTextColor: Color = provider.neutral.tone8()
    override val errorTextColor: Color = provider.brand.tone7()
    override val cursorColor: Color = provider.brand.tone6()

    init {
        // Read but not stored
        provider.brand.tone9()
        provider.brand.tone0()
        provider.brand.tone2()
        provider.brand.tone6()
    }
}
