package ui.style

import corner.CornerStyle
import corner.RoundedMediumCorner
import shadow.ShadowStyle
import shadow.SmallShadow

/**
 * Every field has a default, so CompoundObjectStyle() yields a complete style.
 */
data class CompoundObjectStyle(
    val borderRadius: CornerStyle = RoundedMediumCorner(),
    val borderWidth: BorderWidth = BorderWidth(),
    val shadows: ShadowStyle = SmallShadow(),
    val iconType: LineStyle = LineStyle.DEFAULT_LINE
)
