package corner

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Corner rounding of the brand's cards and controls, as the brand styles name it: square,
 * rounded_semi or rounded.
 */
sealed class CornerStyle(private val size: Dp) {
    /** The corner radius of the style, for cards and buttons alike. */
    fun radius(): Dp = size

    fun card(): Dp = size

    // The names callers read the radius under: a brand has one corner style, so each is the same
    // radius (cards, images, badges, sheets and buttons are rounded alike).
    val card: Dp get() = size
    val cardRadius: Dp get() = size
    val cornerRadius: Dp get() = size
    val borderRadius: Dp get() = size
    val image: Dp get() = size
    val small: Dp get() = size
    val medium: Dp get() = size
    val button: Dp get() = size
    val large: Dp get() = size
    val high: Dp get() = size
    val radiusSize: Dp get() = size
    val dp: Dp get() = size
    val bottomSheet: Dp get() = size

    /** The radius as a plain number of dp, 0f for square corners. */
    val value: Float get() = size.value
    val radius: Float get() = size.value

    fun cardRadius(): Dp = size
    fun cardCornerRadius(): Dp = size
    fun cornerRadius(): Dp = size
    fun cornerSize(): Dp = size
    fun image(): Dp = size
    fun badge(): Dp = size
    fun all(): Dp = size
    fun bottom(): Dp = size
    fun small(): Dp = size
    fun medium(): Dp = size
    fun large(): Dp = size
    fun sheetCorner(): Dp = size
    fun corner(): Dp = size
    fun toDp(): Dp = size
    fun cardCorner(): Dp = size
}

class NoCorner : CornerStyle(0.dp)

class RoundedMediumCorner : CornerStyle(8.dp)

class RoundedLargeCorner : CornerStyle(16.dp)
