package app.calendaritem

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.nextevents.LocalNextEventsColors
import ui.theme.LocalThemeMode
import ui.theme.ThemeMode

@Composable
fun CalendarItemB(modifier: Modifier = Modifier) {
val nextEventsColors = LocalNextEventsColors.current

// Fill color of the calendar item
val color = nextEventsColors.calendarEventsBColor!!

// Current theme decides how the shape is drawn
val theme = LocalThemeMode.current

Canvas(
modifier = modifier
.width(80.dp)
.height(64.dp)
.background(Color.Transparent)
.semantics(mergeDescendants = false) {
// A fixed string set as the accessibility description, not a resource.
contentDescription = "calendarBTag"
},
) {
val sizePx = size
// The right vertex sticks out this far past the top and bottom corners; at 80dp wide the flat
// edges end at 65dp.
val cornerPx = 15.dp.toPx()

// Reference area for the corner rounding radius
val rect = Rect(Offset.Zero, sizePx / 8f)

// Arrow-like pentagon pointing to the right
val pentagon =
androidx.compose.ui.graphics.Path().apply {
// Upper left (0,0)
moveTo(0f, 0f)

// Top right: (sizePx.width - cornerPx, 0)
lineTo(sizePx.width - cornerPx, 0f)

// Right vertex: (sizePx.width, sizePx.height / 2f)
lineTo(sizePx.width, sizePx.height / 2f)

// Lower right: (sizePx.width - cornerPx, sizePx.height)
lineTo(sizePx.width - cornerPx, sizePx.height)

// Lower left: (0, sizePx.height)
lineTo(0f, sizePx.height)

// Back to top left (0,0)
close()
}

// Light: outline drawn with rounded corners
// Dark: path drawn directly
if (theme == ThemeMode.LIGHT) {
drawIntoCanvas { canvas ->
canvas.drawOutline(
outline = Outline.Generic(path = pentagon),
paint = Paint().apply {
this.color = color
// The rect is an eighth of the canvas, so at the default 80x64dp maxDimension is 10dp and corners
// round with about 3.3dp.
pathEffect = PathEffect.cornerPathEffect(rect.maxDimension / 3)
},
)
}
} else {
// Dark theme keeps the sharp corners of the plain path.
drawPath(pentagon, color)
}
}
}
