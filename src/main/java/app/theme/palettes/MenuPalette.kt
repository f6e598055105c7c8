/*
 * Fills FooterColors from a set of menu colors that come in base and active pairs.
 */
package app.theme.palettes

import app.theme.FooterColors
import app.theme.providers.ColorProvider

class MenuPalette(cp: ColorProvider) : FooterColors() {
    private val menu = cp.colors.inverse
    private val menuActive = cp.colors.onTertiary

    private val menuAlt = cp.colors.outline
    private val menuAltActive = cp.colors.outline

    private val menuBorder = cp.colors.error
    private val menuBorderActive = cp.colors.error

    private val menuTint = cp.colors.onSecondary
    private val menuTintActive = cp.colors.secondary

    private val menuLine = cp.colors.outline
    private val menuLineActive = cp.colors.outline

    private val menuFill = cp.colors.error
    private val menuFillActive = cp.colors.error

    /**
     * Background, border and the two text slots reach FooterColors; the background is inverse and
     * the border is error.
     */
    override val footerBackground = menu

    override val footerBorder = menuBorder

    /**
     * Text uses outline in both states, so active footer text keeps the same color.
     */
    override val footerText = menuAlt
    override val footerTextActive = menuAltActive
}
