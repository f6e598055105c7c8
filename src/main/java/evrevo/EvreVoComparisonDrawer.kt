/*
 * Draws two bottom-aligned vertical bars side by side, each labelled with its formatted number,
 * whose heights split a fixed total height in proportion to the two values. The values are checked
 * first, then turned into shares of their sum, and each bar is rendered by verticalBarWithText.
 */
package evrevo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.mapping7.DtoMapper
import app.ui.utils.StatsUtils.isFiniteFloat

@Suppress("kotlin:S6311")
@Composable
fun evreVoComparison(modifier: Modifier = Modifier
                           , barHeight: Dp = 160.dp
                           , barWidth: Dp = 48.dp
                           , barGap: Dp = 4.dp
                           , firstValue: Float?, firstColor: Color
                           , secondValue: Float?, secondColor: Color) {

	// Nothing is emitted unless both values pass isFiniteFloat.
	if (isFiniteFloat(firstValue) && isFiniteFloat(secondValue)) {

		val firstValueStr = DtoMapper.formatNumber(firstValue!!)
		val secondValueStr = DtoMapper.formatNumber(secondValue!!)

		val sum = firstValue + secondValue
		// Each share is its value over the sum, so 30 and 10 give 0.75 and 0.25, and with 160.dp
		// that makes bars of 120.dp and 40.dp. A zero or negative sum sets both shares to 0.
		val firstPercentage = (if (sum > 0f) firstValue / sum else 0f)
		val secondPercentage = (if (sum > 0f) secondValue / sum else 0f)

		val firstHeight = barHeight * firstPercentage
		val secondHeight = barHeight * secondPercentage

		// The row is fixed to barHeight and aligns to the bottom, so the bars grow upward from a
		// shared baseline. Heights are set as minimums, so a label can make a bar taller than its
		// share.
		Row(
			modifier = modifier.height(barHeight)
			, horizontalArrangement = Arrangement.spacedBy(barGap)
			, verticalAlignment = Alignment.Bottom) {

			// FIRST BAR
			verticalBarWithText(
				modifier = Modifier
					.width(barWidth)
					.heightIn(min = firstHeight)
					.background(firstColor),
				text = firstValueStr,
				color = firstColor
			)

			// SECOND BAR
			verticalBarWithText(
				modifier = Modifier
					.width(barWidth)
					.heightIn(min = secondHeight)
					.background(secondColor),
				text = secondValueStr,
				color = secondColor
			)
		}
	}
}
