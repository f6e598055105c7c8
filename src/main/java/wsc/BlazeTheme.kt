/*
 * Builds Blaze SDK styles from the app theme: indicator styles for read and unread live items, and
 * a story player style. Each function reads AppTheme.LocalColors, so it can only be called during
 * composition. A passed color is used when present, otherwise the theme's shape primary color. The
 * text drawn on that color comes from pickReadableTextColor, given the surface tint background and
 * that color as hex.
 */
package wsc

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.navigation4.toHexString
import app.ui.utils.pickReadableTextColor
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStatusIndicatorStateStyle
import ui.theme.AppTheme

@Composable
fun liveReadIndicatorStyle(
    current: BlazeWidgetItemStatusIndicatorStateStyle
): BlazeWidgetItemStatusIndicatorStateStyle {

    // Read items keep the current indicator style unchanged
    return current.copy()
}

@Composable
fun liveUnreadIndicatorStyle(
    current: BlazeWidgetItemStatusIndicatorStateStyle,
    color: Color?
): BlazeWidgetItemStatusIndicatorStateStyle {

    val colors = AppTheme.LocalColors.current
    val surfaceBrush = colors.surfaceTint
    val surfaceTint = surfaceBrush.background

    // A null color falls back to colors.shape.primary. The dot color and contentHex repeat the
    // same fallback, so all three follow one choice.
    val bgAndroid = (color ?: colors.shape.primary).toArgb()
    val livePlayerColor = (color ?: colors.shape.primary).toArgb()

    val size = BlazeDp(3)

    val textStyle = current.textStyle
    val contentHex = (color ?: colors.shape.primary).toHexString()

    // Only the text color, text size (10f), color, dot color and size are replaced. All other
    // fields of current and of its textStyle are kept.
    return current.copy(
        textStyle = textStyle.copy(
            textColor = pickReadableTextColor(surfaceTint, "TEXT_STRONG", contentHex).toArgb(),
            textSize = 10f,
        ),
        color = bgAndroid,
        dotColor = livePlayerColor,
        size = size
    )
}

@Composable
fun storyPlayerTheme(
    color: Color?
): BlazeStoryPlayerStyle {
    val colors = AppTheme.LocalColors.current
    val surfaceBrush = colors.surfaceTint
    val surfaceTint = surfaceBrush.background

    val base = BlazeStoryPlayerStyle.base()
    
    // Only the live chip is changed, taking both its text and background colors from the chosen
    // color. The other chips keep their base values.
    val adjustedChips = base.chips.copy(
        live = base.chips.live.copy(
            color = pickReadableTextColor(surfaceTint, "TEXT_STRONG", (color ?: colors.shape.primary).toHexString()).toArgb(),
            backgroundColor = (color ?: colors.shape.primary).toArgb(),
        )
    )
    // The first-time slide is turned off, and the rest of base is returned as it was.
    val adjustedFirstTimeSlide = base.firstTimeSlide.copy(
        isEnabled = false
    )
    return base.copy(
        chips = adjustedChips,
        firstTimeSlide = adjustedFirstTimeSlide
    )
}
