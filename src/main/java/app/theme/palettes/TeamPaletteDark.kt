package app.theme.palettes

import androidx.compose.ui.graphics.Color
import app.theme.TextColors

/**
 * Fixed white colors, no ColorProvider needed.
 */
class TeamPaletteDark  : TextColors(){

    override val highlight = Color(0xFFFFFFFF)
    /**
     * Alpha CC is 80% opacity; 80 is about 50%.
     */
    override val lightText = Color(0xCCFFFFFF)
    override val darkText = Color(0x80FFFFFF)
    override val mutedText = Color(0xFFFFFFFF)
    override val muted = Color(0xCCFFFFFF)
    override val border = Color(0x80FFFFFF)
    override val overlay = Color(0x80FFFFFF)
}
