/*
 * Builds a rectangular GradientDrawable with equal rounded corners, an optional solid fill and a
 * stroke, for use as a border background.
 */
package app.blaze.internal

import android.graphics.drawable.GradientDrawable

internal object BorderShapeDrawer {
    fun drawBorderShape(
        fillColor: Int?,
        strokeColor: Int,
        radius: Float,
        strokeLineWidth: Int = 0
    ): GradientDrawable {
        val gradientDrawable = GradientDrawable()

        gradientDrawable.shape = GradientDrawable.RECTANGLE
        // The array holds an x and y radius for each of the four corners, so eight equal values
        // give uniform rounding.
        gradientDrawable.cornerRadii = floatArrayOf(
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius
        )

        // A null fill leaves the fill unset, while the stroke is always applied, with width 0 by
        // default.
        fillColor?.let { gradientDrawable.setColor(it) }
        gradientDrawable.setStroke(strokeLineWidth, strokeColor)

        return gradientDrawable
    }
}
