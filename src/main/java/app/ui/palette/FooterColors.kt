/*
 * Supplies footer background, text, border and icon colors from neutral shades of a ColorProvider.
 * Text and border both read tone8, so they render identically.
 */
package app.ui.palette

import app.theme.providers.ColorProvider

/**
 * The parent is written fully qualified because this class has the same simple name, FooterColors,
 * in a different package.
 */
internal class FooterColors(
    provider: ColorProvider
) : app.theme.FooterColors() {
    override val footerBackground = provider.neutral.tone1()
    override val footerText = provider.neutral.tone8()
    override val footerBorder = provider.neutral.tone8()
    override val footerIcon = provider.neutral.tone9()

    init {
        // Read but not stored
        provider.neutral.tone3()
        provider.neutral.tone9()
        provider.neutral.tone5()
        provider.neutral.tone3()
        provider.neutral.tone8()
        provider.neutral.tone8()
        provider.neutral.tone9()
        provider.neutral.tone9()
    }
}
