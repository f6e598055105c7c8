/*
 * Gives the BorderColors thin, thick and focused slots their colors.
 */
package app.theme.palettes

import app.theme.BorderColors
import app.theme.providers.ColorProvider

/**
 * 테두리 컬러 팔레트
 */
class TeamPaletteBasic(cp: ColorProvider) : BorderColors() {
    private val primary = cp.colors.onSecondary
    private val onPrimary = cp.colors.outline
    private val inversePrimary = cp.colors.outline

    /**
     * Thin is onSecondary, while thick and focused both use outline.
     */
    override val thin  = primary
    override val thick = inversePrimary
    override val focused = onPrimary
}
