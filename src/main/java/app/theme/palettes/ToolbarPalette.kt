/*
 * Builds ToolbarColors from scheme colors, taking the base toolbar color from the provider's
 * objectStyle fill.
 */
package app.theme.palettes

import app.theme.ToolbarColors
import app.theme.providers.ColorProvider

/**
 * 탑바 컬러 팔레트
 */
class ToolbarPalette(cp: ColorProvider) : ToolbarColors() {
    override val toolbar = cp.objectStyle.fill
    override val toolbarActive = cp.colors.outline

    /**
     * The active toolbar and the alt toolbar both use outline.
     */
    override val toolbarAlt = cp.colors.outline
    private val toolbarAltActive = cp.colors.background

    private val toolbarLine = cp.colors.outline
    private val toolbarLineActive = cp.colors.background

    /**
     * Fill uses error in both states, so the active fill looks the same; glow uses onSecondary.
     */
    override val toolbarFill = cp.colors.error
    override val toolbarFillActive = cp.colors.error

    private val toolbarTint = cp.colors.error
    private val toolbarTintActive = cp.colors.error

    override val toolbarGlow = cp.colors.onSecondary
    
}
