/*
 * Draws a slider track on a canvas in three passes. First a full inactive line, then an active
 * segment between two fractions of the track, then tick points colored by whether they fall inside
 * that segment. Fractions run from 0 at the start point to 1 at the end point, and the start point
 * moves to the right side under right-to-left layout.
 */
package app.slider3

import androidx.compose.foundation.Canvas
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun CustomTrack(
        modifier: Modifier,
        colors: SliderColors,
        enabled: Boolean,
        activeRangeStart: Float,
        activeRangeEnd: Float,
        tickFractions: List<Float>,
        trackInset: Float,
        trackHeight: Float,
) {
  val inactiveTrackColor = colors.inactiveTrackColor
  val activeTrackColor = colors.activeTrackColor
  val inactiveTickColor = colors.inactiveTickColor
  val activeTickColor = colors.activeTickColor
  Canvas(modifier = modifier) {
    val isRtl = layoutDirection == LayoutDirection.Rtl
    // The inset shortens both ends; for example, width 300 and inset 10 give a track from x=10 to
    // x=290.
    val sliderLeft = Offset(trackInset, center.y)
    val sliderRight = Offset(size.width - trackInset, center.y)
    // In RTL the start point is the right one, so fraction 0 lands on the right.
    val sliderStart = if (isRtl) sliderRight else sliderLeft
    val sliderEnd = if (isRtl) sliderLeft else sliderRight
    drawLine(
            inactiveTrackColor,
            sliderStart,
            sliderEnd,
            strokeWidth = trackHeight,
            cap = StrokeCap.Round)
    // For example, start 10, end 290 and fraction 0.5 give 10 + 280 * 0.5 = 150; in RTL, 290 + (10
    // - 290) * 0.5 also gives 150.
    val sliderValueEnd =
            Offset(
                    sliderStart.x + (sliderEnd.x - sliderStart.x) * activeRangeEnd,
                    center.y,
            )

    val sliderValueStart =
            Offset(
                    sliderStart.x + (sliderEnd.x - sliderStart.x) * activeRangeStart,
                    center.y,
            )

    drawLine(
            activeTrackColor,
            sliderValueStart,
            sliderValueEnd,
            strokeWidth = trackHeight,
            cap = StrokeCap.Round,
    )

    // The key is true for ticks strictly outside the active range, so a tick exactly on a bound
    // counts as active. With no ticks nothing is drawn, and if all ticks fall on one side only one
    // group exists.
    tickFractions.groupBy { it > activeRangeEnd || it < activeRangeStart }.forEach {
      (outsideFraction, list) ->
      drawPoints(
              list.map { Offset(lerp(sliderStart, sliderEnd, it).x, center.y) },
              pointMode = PointMode.Points,
              color = if (outsideFraction) inactiveTickColor else activeTickColor,
              strokeWidth = trackHeight,
              cap = StrokeCap.Round)
    }
  }
}
