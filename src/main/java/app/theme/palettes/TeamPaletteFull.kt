/*
 * Maps TeamColors from tonal palette entries and the onSecondary and inverse scheme colors.
 */
package app.theme.palettes

import app.theme.TeamColors
import app.theme.providers.ColorProvider

class TeamPaletteFull(cp: ColorProvider) : TeamColors() {
    override val accent = cp.palette.tone1
    override val onAccent = cp.palette.tone5
    override val secondary = cp.palette.tone2
    /**
     * Tertiary and background both use onSecondary, and onBackground uses inverse.
     */
    override val tertiary = cp.colors.onSecondary

    override val background = cp.colors.onSecondary
    override val onBackground = cp.colors.inverse

    private val errorVariant = cp.palette.tone4
    /**
     * The error color comes from tone4.
     */
    override val error = cp.palette.tone4
    
}
