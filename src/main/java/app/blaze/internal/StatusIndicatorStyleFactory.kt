/*
 * Supplies a default status indicator state style. It uses white text, a hidden icon, zero
 * padding, and the default status indicator color at half opacity.
 */
package app.blaze.internal

import android.graphics.Color
import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStatusIndicatorStateStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemTextStyle

internal object StatusIndicatorStyleFactory {
    /**
     * A new instance is built on every call, so callers can change the result without affecting
     * other defaults.
     */
    fun createDefaultStyle(): BlazeWidgetItemStatusIndicatorStateStyle =
        BlazeWidgetItemStatusIndicatorStateStyle(
            widgetItemTextStyle = BlazeWidgetItemTextStyle(
                null,
                null,
                Color.WHITE,
                11f,
                null,
                1,
                17
            ),
            shouldHideIcon = true,
            align = 0,
            iconStyle = null,
            text = "",
            paddingBetweenTextAndIcon = BlazeDp(0),
            backgroundColorOpacity = 0.5f,
            backgroundColor = ItemsUtils.defaultStatusIndicatorColor,
            verticalPadding = BlazeDp(0)
        )
}
