/*
 * Maps a ColorProvider onto a list's row, text and accent roles. Most roles read neutral tones.
 * Pressed rows use brand tone2, and subtitle and footer read semantic positive30 and negative40.
 * All values are fixed at construction.
 */
package app.ui.palette

import app.theme.ListColorsBase
import app.theme.providers.ColorProvider

internal class ListColors(
    provider: ColorProvider
) : ListColorsBase() {

    override val headerColor = provider.neutral.tone5()
    override val itemColor = provider.neutral.tone8()
    override val rowColor = provider.neutral.tone6()
    override val hoverRowColor = provider.neutral.tone7()
    override val focusRowColor = provider.neutral.tone6()
    override val dragRowColor = provider.neutral.tone0()

    override val pressedRowColor = provider.brand.tone2()

    /**
     * Selected rows use the same neutral tone8 as the item, label and caption colors, so they
     * render alike.
     */
    override val selectedRowColor = provider.neutral.tone8()
    override val iconColor = provider.neutral.tone4()
    override val actionColor = provider.neutral.tone4()
    override val labelColor = provider.neutral.tone8()
    override val subtitleColor = provider.semantic.positive30
    override val badgeColor = provider.neutral.tone2()
    override val captionColor = provider.neutral.tone8()
    override val footerColor =  provider.semantic.negative40
}
