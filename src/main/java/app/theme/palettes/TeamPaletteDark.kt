/*
 * Fixed TextColors that take no provider; all are white, and the leading alpha byte sets opacity:
 * FF opaque, CC and 80 translucent.
 */
package app.theme.palettes

import androidx.compose.ui.graphics.Color
import app.theme.TextColors

class TeamPaletteDark  : TextColors(){

    override val fill = Color(0xFFFFFFFF)
    override val stroke = Color(0xCCFFFFFF)
    override val glow = Color(0x80FFFFFF)
    override val highlight = Color(0xFFFFFFFF)
    override val halo = Color(0xCCFFFFFF)
    override val rim = Color(0x80FFFFFF)
    override val dim = Color(0x80FFFFFF)
}
