/*
 * Supplies sheet, knob, focus, scrim, line and handle colors for a menu. Only the sheet reads from
 * the info palette, at tone6. The rest come from neutral shades, with knob and handle sharing
 * tone9 and focus and line sharing tone8.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.MenuColorsBase
import app.theme.providers.ColorProvider

internal class MenuColors(
    provider: ColorProvider
) : MenuColorsBase() {
    override val sheetColor: Color = provider.info.tone6()
    override val knobColor: Color = provider.neutral.tone9()
    override val focusColor: Color = provider.neutral.tone8()
    override val scrimColor: Color = provider.neutral.tone5()
    override val lineColor: Color = provider.neutral.tone8()
    override val handleColor: Color = provider.neutral.tone9()

    init {
        // Read but not stored
        provider.neutral.tone0()
        provider.neutral.tone5()
        provider.neutral.tone7()
        provider.neutral.tone7()
        provider.neutral.tone0()
    }
}
