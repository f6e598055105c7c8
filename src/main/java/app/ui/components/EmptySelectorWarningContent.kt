/*
 * Shows a message centered in all the available space, as one padded text block in the primary
 * text color and the theme's message style.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.theme.InternalTextPrimary
import ui.theme.getTypography

@Composable
fun EmptySelectorWarningContent(
	message: String,
) {
	Box(
		modifier = Modifier.fillMaxSize(),
		contentAlignment = Alignment.Center,
	) {
		// The Box centers the whole block, and TextAlign.Center centers each wrapped line within
		// it.
		Text(
			text = message,
			modifier = Modifier.padding(24.dp),
			color = InternalTextPrimary,
			textAlign = TextAlign.Center,
			style = getTypography().message
		)
	}
}
