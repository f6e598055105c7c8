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
}

class NoCorner : CornerStyle(0.dp)

class RoundedMediumCorner : CornerStyle(8.dp)

class RoundedLargeCorner : CornerStyle(16.dp)
