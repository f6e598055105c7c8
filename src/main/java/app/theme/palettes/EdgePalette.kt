/*
 * Feeds the ButtonColors2 enabled and disabled slots through four colors named by position.
 */
package app.theme.palettes

import app.theme.ButtonColors2
import app.theme.providers.ColorProvider

/**
 * 버튼 컬러 팔레트
 */
class EdgePalette(cp: ColorProvider) : ButtonColors2() {
    private val top = cp.colors.onSecondary
    private val bottom = cp.colors.outline
    private val centerLeft = cp.palette.tone9
    private val centerRight = cp.colors.outline

    /**
     * The disabled container and disabled content both resolve to outline, because centerRight and
     * bottom share it.
     */
    override val enabledContainer = centerLeft
    override val enabledContent = top
    override val disabledContainer = centerRight
    override val disabledContent = bottom
}
