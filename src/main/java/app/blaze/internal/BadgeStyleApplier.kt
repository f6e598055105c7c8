/*
 * Styles a widget item's badge when run. It works out one corner radius, either a ratio of the
 * view's shorter side or the fixed corner radius in pixels. That same radius shapes both the
 * container's bordered background and the optional background image, so their corners match. The
 * image view is shown only when the style names a background image resource, and is hidden
 * otherwise.
 */
package app.blaze.internal

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import coil.transform.RoundedCornersTransformation
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemBadgeStateStyle
import com.ixsafen.blazesdk.widgets.ui.WidgetItemCustomView
import kotlin.math.min

internal class BadgeStyleApplier(
    private val view: View,
    private val style: BlazeWidgetItemBadgeStateStyle,
    private val holder: WidgetItemBinding,
    private val customView: WidgetItemCustomView,
) : Runnable {
    override fun run() {
        // The ratio wins over the fixed radius. For example, a ratio of 0.5 on a 40 by 24 view
        // gives 0.5 * 24 = 12. Width and height are read when this runs, so a view that has not
        // been measured yet (both 0) gets a radius of 0.
        val calculatedRadius =
            style.cornerRadiusRatio?.let { ratio ->
                val shortestSide = min(view.width, view.height)
                ratio * shortestSide
            } ?: style.cornerRadius.toPx.toFloat()

        with(holder.blazeWidgetItemBadgeContainer) {
            val background: Int? = style.backgroundColor
            val borderColor: Int = style.borderColor
            val strokeWidth = style.borderWidth.toPx
            val drawable =
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // GradientDrawable takes eight values, an x and a y radius for each of the
                    // four corners. Repeating one radius rounds all corners the same way.
                    cornerRadii =
                        floatArrayOf(
                            calculatedRadius,
                            calculatedRadius,
                            calculatedRadius,
                            calculatedRadius,
                            calculatedRadius,
                            calculatedRadius,
                            calculatedRadius,
                            calculatedRadius,
                        )
                    // With no background color the fill is left unset and only the stroke is
                    // applied.
                    background?.let {
                        setColor(it)
                    }
                    setStroke(strokeWidth, borderColor)
                }
            this.background = drawable
        }
        val backgroundImageResId = style.backgroundImageResId
        val imageView = holder.blazeWidgetItemBadgeImage
        if (backgroundImageResId != null) {
            // The image is rounded with the same radius as the container so its corners line up
            // with the border.
            imageView.loadAndCacheImage(
                drawable =
                    AppCompatResources.getDrawable(
                        customView.context,
                        backgroundImageResId,
                    ),
                cornerRadii =
                    listOf(
                        RoundedCornersTransformation(
                            calculatedRadius,
                            calculatedRadius,
                            calculatedRadius,
                            calculatedRadius,
                        ),
                    ),
            )
            imageView.show()
        } else {
            imageView.hide()
        }
    }
}
