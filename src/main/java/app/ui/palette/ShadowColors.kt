/*
 * Defines text effect colors as fixed constants with no ColorProvider, so they stay the same
 * whatever theme is active.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.TextColors

internal class ShadowColors : TextColors() {
    override val fill: Color = Color.Black
    /**
     * stroke and dim share one constant, and glow, halo and rim share another.
     */
    override val stroke: Color =  Color(0x99000000)
    override val glow: Color =  Color(0x73000000)
    override val highlight: Color = Color.Black
    override val halo: Color = Color(0x73000000)
    override val rim: Color = Color(0x73000000)
    override val dim: Color = Color(0x99000000)
}
