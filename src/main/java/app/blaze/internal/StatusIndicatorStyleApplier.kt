/*
 * Styles a widget item's status indicator from a Runnable that reads the view's measured size, so
 * the ratio-based radius is only meaningful once the view has been laid out. It builds a rounded
 * rectangle drawable as the indicator's background. When the style names an image resource, it
 * also loads the indicator image with that resource as placeholder and the same corner radius.
 */
package app.blaze.internal

import coil.transform.RoundedCornersTransformation
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStatusIndicatorStateStyle
import com.ixsafen.blazesdk.widgets.ui.WidgetItemCustomView

/** Applies the status indicator style to the widget item's indicator views. */
private class StatusIndicatorStyleApplier(
    private val view: View,
    private val style: BlazeWidgetItemStatusIndicatorStateStyle,
    private val holder: WidgetItemBinding,
    private val widgetItemView: WidgetItemCustomView
) : Runnable {

    override fun run() {
        val width: Int = view.width
        val height: Int = view.height
        // A ratio takes precedence over the fixed radius: for a 40 by 24 px view and a ratio of
        // 0.5 the radius is 24 * 0.5 = 12 px. Without a ratio, cornerRadius is converted to px.
        val radiusToPass = style.cornerRadiusRatio?.let {
                val minSide = minOf(width, height)
                minSide * it
            } ?: style.cornerRadius.toPx.toFloat()
            
            val statusIndicatorView = holder.statusIndicatorView
            
            val statusIndicatorBg = style.backgroundColor
            val statusIndicatorBorderColor = style.borderColor
            val statusIndicatorBorderWidthInToPx = style.borderWidth.toPx
            val statusIndicatorDrawable = (GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // GradientDrawable takes eight values, an x and a y radius for each of the four
                // corners, so every corner gets the same radius here.
                cornerRadii = floatArrayOf(
                    radiusToPass, radiusToPass,
                    radiusToPass, radiusToPass,
                    radiusToPass, radiusToPass,
                    radiusToPass, radiusToPass
                )
                // A fill color is set only when the style gives one; otherwise the drawable keeps
                // its default fill.
                statusIndicatorBg?.let {
                    setColor(it)
                }
                // The stroke is always applied, using the style's border width in px and its
                // border color.
                setStroke(statusIndicatorBorderWidthInToPx, statusIndicatorBorderColor)
            })
            statusIndicatorView.background = statusIndicatorDrawable
            
            style.backgroundImageResId?.let { backgroundImage ->
                val placeHolder: Drawable? = AppCompatResources.getDrawable(widgetItemView.context, backgroundImage)
                // The resource drawable serves as placeholder, and the transformation reuses
                // radiusToPass so the image corners match the background's corners.
                holder.blazeWidgetItemIndicatorImage.loadAndCacheImage(
                    placeHolder = placeHolder,
                    imageTransform = listOf(RoundedCornersTransformation(radiusToPass, radiusToPass, radiusToPass, radiusToPass))
                )
            }
    }
}
