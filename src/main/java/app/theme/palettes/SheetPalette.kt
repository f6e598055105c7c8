/*
 * Supplies ScrollbarColors with its thumb color, onSecondary.
 */
package app.theme.palettes

import app.theme.ScrollbarColors
import app.theme.providers.ColorProvider

/**
 * 스크롤바 컬러 팔레트
 */
class SheetPalette(cp: ColorProvider) : ScrollbarColors() {
    private val scrollbarTrack = cp.colors.outline
    private val scrollbar = cp.colors.onSecondary
    private val scrollbarActive = cp.colors.onSecondary

    /**
     * The thumb uses the base scrollbar color, not the active one.
     */
    override val thumb  = scrollbar
}
