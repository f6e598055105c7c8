// Stand-in for MPAndroidChart's LineChart, which no registry serves: a plain View that draws the
// series it is given (line, point circles, axis labels) with the settings
// app/ui/garroza2/ModuleGarroZaMatchWeek.kt uses. No touch, zoom or animation.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

class LineChart(context: Context) : View(context) {
    val xAxis = XAxis()
    val axisLeft = YAxis()
    /**
     * Never read by onDraw, so nothing is drawn on the right whatever its settings; MPAndroidChart
     * draws a right axis while it is enabled, as it is by default.
     */
    val axisRight = YAxis()
    /**
     * The description and the legend are never drawn here, even when enabled; MPAndroidChart draws
     * both by default.
     */
    val description = Description()
    val legend = Legend()

    var data: LineData? = null
        set(value) { field = value; invalidate() }

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The axis range: the set minimum and maximum, else the data's, widened to one granule. */
    private fun range(axis: AxisBase, dataMin: Float, dataMax: Float): Pair<Float, Float> {
        val min = if (axis.axisMinimum.isNaN()) dataMin else axis.axisMinimum
        val max = if (axis.axisMaximum.isNaN()) dataMax else axis.axisMaximum
        return if (max > min) min to max else min to min + max(axis.granularity, 1f)
    }

    override fun onDraw(canvas: Canvas) {
        // With no data the axes are still drawn, over 0 to 1 when no granularity or bounds are
        // set; MPAndroidChart shows its no-data text instead.
        val sets = data?.dataSets.orEmpty()
        val points = sets.flatMap { it.entries }
        val (xMin, xMax) = range(xAxis, points.minOfOrNull { it.x } ?: 0f, points.maxOfOrNull { it.x } ?: 0f)
        val (yMin, yMax) = range(axisLeft, points.minOfOrNull { it.y } ?: 0f, points.maxOfOrNull { it.y } ?: 0f)
        val labelSize = 10 * density
        val left = if (axisLeft.isEnabled) labelSize * 2.5f else 0f
        val bottom = height - if (xAxis.isEnabled) labelSize * 1.8f else 0f
        val top = labelSize
        val right = width - labelSize
        fun px(x: Float) = left + (x - xMin) / (xMax - xMin) * (right - left)
        fun py(y: Float): Float {
            val share = (y - yMin) / (yMax - yMin)
            return if (axisLeft.isInverted) top + share * (bottom - top) else bottom - share * (bottom - top)
        }
        paint.textSize = labelSize
        paint.style = Paint.Style.FILL
        // Axis labels, one per granule (or about five steps when no granularity is set).
        if (axisLeft.isEnabled) {
            paint.color = axisLeft.textColor
            paint.textAlign = Paint.Align.RIGHT
            steps(yMin, yMax, axisLeft.granularity).forEach { canvas.drawText(label(it), left - labelSize / 2, py(it) + labelSize / 3, paint) }
        }
        if (xAxis.isEnabled) {
            paint.color = xAxis.textColor
            paint.textAlign = Paint.Align.CENTER
            val y = if (xAxis.position == XAxis.XAxisPosition.BOTTOM) height - labelSize / 2 else labelSize
            steps(xMin, xMax, xAxis.granularity).forEach { canvas.drawText(label(it), px(it), y, paint) }
        }
        for (set in sets) {
            val sorted = set.entries.sortedBy { it.x }
            paint.color = set.color
            paint.strokeWidth = set.lineWidth * density
            sorted.zipWithNext { a, b -> canvas.drawLine(px(a.x), py(a.y), px(b.x), py(b.y), paint) }
            for (e in sorted) {
                paint.color = set.circleColor
                canvas.drawCircle(px(e.x), py(e.y), 4 * density, paint)
                paint.color = set.circleHoleColor
                canvas.drawCircle(px(e.x), py(e.y), 2 * density, paint)
                if (set.drawValues) {
                    paint.color = set.color
                    paint.textAlign = Paint.Align.CENTER
                    canvas.drawText(label(e.y), px(e.x), py(e.y) - 6 * density, paint)
                }
            }
        }
    }

    private fun steps(min: Float, max: Float, granularity: Float): List<Float> {
        val step = if (granularity > 0f) max(granularity, ceil((max - min) / 10f / granularity) * granularity) else (max - min) / 5f
        val first = if (granularity > 0f) ceil(min / step) * step else min
        return generateSequence(first) { it + step }.takeWhile { it <= max + step / 1000 }.toList()
    }

    private fun label(value: Float) = if (value == floor(value)) value.toInt().toString() else "%.1f".format(value)
}
