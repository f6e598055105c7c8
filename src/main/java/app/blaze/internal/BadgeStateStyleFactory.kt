/*
 * Builds a new badge state style on each call: a 24 by 24 dp badge whose label is 11-size text,
 * with the base theme's default color used inside the text style and passed again directly to the
 * outer style.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemBadgeStateStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemTextStyle

// Default style of a widget item's badge.
internal object BadgeStateStyleFactory {
    fun createDefaultBadgeStateStyle(): BlazeWidgetItemBadgeStateStyle {
        // Read once so the label text and the outer style get the same color value.
        val color = BaseThemeColors.defaultColor
        return BlazeWidgetItemBadgeStateStyle(
            BlazeDp(24),
            BlazeDp(24),
            BlazeWidgetItemTextStyle(null, null, color, 11.0f, null, 1, 17),
            null,
            0,
            null,
            BlazeDp(0),
            0.5f,
            color,
            BlazeDp(0),
            true
        )
    }
}
