package ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Steps grow by 4 dp up to 24, then by 8 dp to 64, then 16.
 */
data class Spacings(
    val size10: Dp = 4.dp,
    val size20: Dp = 8.dp,
    val size30: Dp = 12.dp,
    val size40: Dp = 16.dp,
    val size50: Dp = 20.dp,
    val size60: Dp = 24.dp,
    val size70: Dp = 32.dp,
    val size80: Dp = 40.dp,
    val size90: Dp = 48.dp,
    val size100: Dp = 56.dp,
    val size110: Dp = 64.dp,
    val size120: Dp = 80.dp,
) {
    /**
     * The three steps most layouts use, by role: 8, 16 and 24 dp.
     */
    val small: Dp get() = size20
    val medium: Dp get() = size40
    val large: Dp get() = size60
    val extraSmall: Dp get() = size10
    val xSmall: Dp get() = size10
    val spacingMedium: Dp get() = medium
}
