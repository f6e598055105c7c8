/*
 * Renders a top-aligned column, sized and filled by the caller's modifier, holding a single
 * centered label. The label's color comes from pickReadableTextColor, given the theme background,
 * the "TEXT_STRONG" key and the bar color as hex.
 */
package evrevo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.navigation4.toHexString
import app.ui.utils.pickReadableTextColor
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Suppress("kotlin:S6311")
@Composable
fun verticalBarWithText(modifier: Modifier, text: String, color: Color) {
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
		modifier = modifier
	) {
		// The text has small padding on top and none below. fillMaxWidth with TextAlign.Center
		// centers it across the bar, and longer text is cut to one line with an ellipsis.
		Text(
			modifier = Modifier
				.padding(
					start = getSpacings().medium,
					end = getSpacings().medium,
					top = getSpacings().small,
					bottom = 0.dp
				)
				.fillMaxWidth(),
			text = text,

			color = pickReadableTextColor(getColors().palette().background, "TEXT_STRONG", color.toHexString()),
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = getTypography().labelSmall
		)
	}
}
