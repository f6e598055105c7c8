package app.football.model

import corner.CornerStyle
import shadow.ShadowStyle
import ui.style.LineStyle

/**
 * Groups a brand's corner, shadow and icon line styles under one id.
 */
data class BrandStyles(
    val id: String,
    val corner: CornerStyle,
    val shadow: ShadowStyle,
    val iconSet: LineStyle
)
