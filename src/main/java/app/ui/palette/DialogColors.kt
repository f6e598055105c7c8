/*
 * Builds a dialog color set from a ColorProvider by mixing neutral and brand tones. Each property
 * is computed once in the constructor, so later changes to the provider are not reflected until a
 * new instance is created.
 */
package app.ui.palette

import app.theme.DialogColorsBase
import app.theme.providers.ColorProvider

internal class DialogColors(
    provider: ColorProvider
) : DialogColorsBase() {

    override val trailColor = provider.neutral.tone3()

    override val mainColor = provider.brand.tone8()
    override val edgeColor = provider.neutral.tone0()

    override val innerColor = provider.neutral.tone6()
    override val outerColor = provider.brand.tone6()

    /**
     * tintColor and lightColor pair a neutral shade with a brand shade. lightColor and outerColor
     * both read brand tone6, so they match.
     */
    override val tintColor =  provider.neutral.tone7()
    override val lightColor = provider.brand.tone6()

    init {
        // Read but not stored
        provider.neutral.tone1()
        provider.neutral.tone1()
        provider.neutral.tone8()
        provider.neutral.tone8()
        provider.neutral.tone8()
        provider.neutral.tone8()
        provider.neutral.tone6()
    }
}
