/*
 * Maps a ColorProvider's scheme colors and tonal palette onto CardColors2 slots, resolving each
 * value when the palette is constructed.
 */
package app.theme.palettes

import app.theme.CardColors2
import app.theme.providers.ColorProvider

/**
 * 카드 컬러 팔레트
 */
class BadgePalette(cp: ColorProvider) : CardColors2() {
    /**
     * The container uses inverse and the content uses background, so content draws in the
     * background color over the inverse container.
     */
    override val container = cp.colors.inverse
    override val content = cp.colors.background

    /**
     * The header takes the error color and the footer takes tone1.
     */
    override val header = cp.colors.error
    override val footer = cp.palette.tone1

    private val badge = cp.palette.tone10
    private val badgeContainer = cp.palette.tone10.copy(alpha = 0.3f)
    private val badgeBorder = cp.palette.tone8

    private val headerContainer = cp.colors.background.copy(alpha = 0.3f)
    private val footerContainer = cp.colors.background
    
}
