/*
 * Shows a modal bottom sheet whose rounded panel cycles through one to three hex colors, timed by
 * the wall clock. The caller controls visibility, and both dismissing the sheet and tapping close
 * send false through openBottomSheet. A launched effect sets a color index from the current
 * second, and an animated color fades the background toward that color.
 */
package tifo

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.utils.IconUtils
import java.time.LocalDateTime
import kotlinx.coroutines.delay
import ui.theme.colors
import ui.theme.objectStyle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TifoScreen(color_1: String, color_2: String, color_3: String, openBottomSheet: (Boolean) -> Unit) {
	// Skipping the partial state makes the sheet open fully expanded.
	val sheetState =
		rememberModalBottomSheetState(skipPartiallyExpanded = true)
	ModalBottomSheet(
		sheetState = sheetState,
		onDismissRequest = { openBottomSheet(false) },
		shape = RoundedCornerShape(topStart = objectStyle.shapes.sheetCorner(), topEnd = objectStyle.shapes.sheetCorner(), bottomEnd = 0.dp, bottomStart = 0.dp),
	) {
		// Bottom padding from the system bar insets keeps the panel above the navigation bar.
		Box(
			modifier = Modifier
				.padding(
					bottom = WindowInsets.systemBars
						.asPaddingValues()
						.calculateBottomPadding()
				)
		) {
			// Index 0 or 1 selects color_1 or color_2, and any other value selects color_3.
			val colorIndex = remember { mutableStateOf(0) }
			// Each index change fades to the new color instead of jumping to it.
			val col by
				animateColorAsState(targetValue = when (colorIndex.value) {
					0 -> {
						Color(android.graphics.Color.parseColor(expandHexColor(color_1)))
					}
					1 -> {
						Color(android.graphics.Color.parseColor(expandHexColor(color_2)))
					}
					else -> {
						Color(android.graphics.Color.parseColor(expandHexColor(color_3)))
					}
				}, label = "color")

			LaunchedEffect(Unit) {
				// Pick the starting color from the clock, then keep switching between the available ones
				val second = LocalDateTime.now().second
				// The count of indices to cycle depends on which optional colors are non-empty,
				// and color_3 counts only when color_2 is also set.
				val pulseCount: Int = if (color_2.isNotEmpty() && color_3.isNotEmpty()) {
					val op = second % 3
					when (op) {
						0 -> colorIndex.value = 0
						1 -> colorIndex.value = 1
						else -> colorIndex.value = 2
					}
					3
				} else if (color_2.isNotEmpty()) {
					colorIndex.value = if (second % 2 == 0) 0 else 1
					2
				} else {
					colorIndex.value = 0
					1
				}

				// With one color the loop is skipped. Otherwise it polls every 50 ms until the
				// sheet leaves composition, so the color changes each clock second. For example,
				// second 47 with three colors gives 47 % 3 = 2, which selects color_3.
				while (pulseCount != 1) {
					val op = LocalDateTime.now().second % pulseCount
					when (op) {
						0 -> colorIndex.value = 0
						1 -> colorIndex.value = 1
						else -> colorIndex.value = 2
					}
					delay(50)
				}
			}

			Box(
				modifier = Modifier
					.fillMaxSize()
					.clip(RoundedCornerShape(8.dp))
					.background(col),
				contentAlignment = Alignment.TopEnd,
			) {
				Box(
					modifier = Modifier
						.padding(16.dp)
						.size(40.dp)
						.clickable(
							onClick = { openBottomSheet(false) })
						.background(Color(0xE8EBEE.toInt()).copy(alpha = 0.3f)),
					contentAlignment = Alignment.Center
				) {
					Icon(
						modifier = Modifier.size(14.dp),
						painter = painterResource(id = IconUtils.getIconResourceId("close", objectStyle.iconSet)),
						contentDescription = "exit",
						tint = colors.icons().tint()
					)
				}
			}
		}
	}
}

/**
 * Only four-character strings are expanded, by doubling each character after the first, so "#abc"
 * becomes "#aabbcc".
 */
fun expandHexColor(colorString: String) = if (colorString.length == 4) {
	"#${
	colorString.substring(1, 2).repeat(2)
	}${colorString.substring(2, 3).repeat(2)}${colorString.substring(3, 4).repeat(2)}"
} else {
	colorString
}
