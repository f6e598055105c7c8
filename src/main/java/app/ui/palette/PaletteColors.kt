/*
 * Maps neutral shades of a ColorProvider onto text roles such as title, body, caption, link and
 * hint, plus selected and divider colors. Subtitle and body share tone1, and link and disabled
 * share tone6.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.PaletteColorsBase
import app.theme.providers.ColorProvider

internal class PaletteColors(
    provider: ColorProvider
) : PaletteColorsBase() {
    override val title: Color = provider.neutral.tone3()
    override val subtitle: Color = provider.neutral.tone1()
    override val body: Color = provider.neutral.tone1()
    override val caption: Color =  provider.neutral.tone8()
    override val link: Color =  provider.neutral.tone6()
    override val hint: Color =  provider.neutral.tone7()
    override val disabled: Color = provider.neutral.tone6()
    override val selected: Color = provider.neutral.tone8()
    override val divider: Color = provider.neutral.tone2()
}
