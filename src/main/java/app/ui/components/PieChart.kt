/*
 * Draws a ring chart in which each value gets an arc sized by its share of the sum, running
 * clockwise from the top, with a one-line title and an optional subtitle over its center. Values
 * become percentages and then degrees, and the arcs are drawn in order. When there are more values
 * than colors, the missing colors are filled first from the default palette and then with a fixed
 * color. If the sum is zero or no colors are given, one full ring is drawn in `color`, or grey
 * when that is null.
 */
package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.getColors
import ui.theme.getTypography

@Composable
fun drawPieChart(
	modifier: Modifier = Modifier, size: Dp = 96.dp, strokeWidth: Dp = 8.dp,
	color: Color? = null, titleCenterChart: String,
	titleStyle: TextStyle = getTypography().title, titleColor: Color = getColors().title().text(),
	subtitle: String = "", subtitleStyle: TextStyle = getTypography().subtitle,
	subtitleColor: Color = getColors().subtitle().label(), values: List<Float> = emptyList(),
	colors: List<Color> = emptyList(), showPercent: Boolean = true
) {
	val zeroColor: Color = getColors().chart().fourth()
	val defaultColors: List<Color> = listOf(
		getColors().chart().first(), getColors().chart().second(),
		getColors().chart().third(), getColors().chart().fourth()
	)
	val totalResult: Float = values.sum()
	// A zero sum yields no percentages, which avoids dividing by zero. For example, values [1, 3]
	// give percentages [25, 75] and angles [90, 270].
	val percentages: List<Float> = when (totalResult != 0f) {
		true -> values.map { it * 100 / totalResult }
		false -> emptyList()
	}
	val angles: List<Float> = percentages.map { 360 * it / 100 }
	// Full ring drawn when there is nothing to split
	val emptyColor: Color = color ?: Color(0.6f, 0.6f, 0.6f)
	Box(
		modifier = modifier,
		contentAlignment = Alignment.Center,
	) {
		Canvas(
			modifier = Modifier.padding(strokeWidth / 2).size(size),
			onDraw = {
				when (totalResult != 0f && colors.isNotEmpty()) {
					true -> {
						// An angle of 0 points to three o'clock, so -90 starts the first arc at
						// twelve o'clock.
						var startAngle = -90f
						var chartColors: List<Color> = colors
						when (values.size > chartColors.size) {
							true -> {
								// Missing colors come from the default palette, then from the zero color
								val diff: Int = values.size - chartColors.size
								val temp = mutableListOf<Color>()
								// Example: with 1 color and 6 values, diff is 5 and fromDefaults
								// is min(5, 4-1) = 3. That takes default colors 1 to 3 and adds 2
								// zero colors. With 4 or more colors, fromDefaults becomes 0.
								val fromDefaults: Int = diff.coerceAtMost(defaultColors.size - chartColors.size).coerceAtLeast(0)
								if (fromDefaults > 0) {
									temp.addAll(
										defaultColors.subList(
											chartColors.size,
											chartColors.size + fromDefaults,
										),
									)
								}
								temp.addAll(List(diff - fromDefaults) { zeroColor })
								chartColors = chartColors + temp
							}
							else -> chartColors
						}
						for (index in percentages.indices) {
							drawArc(
								color = chartColors[index],
								startAngle = startAngle,
								sweepAngle = angles[index],
								useCenter = false,
								style = Stroke(
									width = strokeWidth.toPx(),
									cap = StrokeCap.Butt
								)
							)
							// Each arc starts where the previous one ended, so the sweeps together
							// cover the full 360 degrees.
							startAngle += angles[index]
						}
					}
					else -> drawArc(
						color = emptyColor,
						startAngle = -90f,
						sweepAngle = 360f,
						useCenter = false,
						style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Butt)
					)
				}
			}
		)
		Column(
			modifier = Modifier.width(size).padding(horizontal = 4.dp + strokeWidth),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Text(
				text = when {
					showPercent -> "$titleCenterChart%"
					else -> titleCenterChart
				},
				color = titleColor,
				textAlign = TextAlign.Center,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				style = titleStyle
			)
			if (subtitle.length > 0) {
				Text(
					text = subtitle,
					color = subtitleColor,
					textAlign = TextAlign.Center,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
					style = subtitleStyle
				)
			}
		}
	}
}
