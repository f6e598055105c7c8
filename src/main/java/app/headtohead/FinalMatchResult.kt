/*
 * Renders a compact score line for a final match result, showing the two values of drawText as "(a
 * - b)" in one row. The two numbers sit in equal-weight cells on either side of a centred dash.
 * Whichever value is strictly greater is drawn bold and the other stays medium weight, so ties
 * show both sides medium.
 */
package app.headtohead

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import ui.theme.getColors
import ui.theme.getTypography

@Composable
fun finalMatchResultItem(
     modifier: Modifier = Modifier,
     drawText: Pair<Float, Float>,
){
    // SpaceBetween, together with the two 0.5f-weighted side cells, keeps the dash in the middle
    // while each number hugs it from its own side.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "(${drawText.first.toInt()}",
            modifier = Modifier.weight(0.5f),
            color = getColors().text.secondary,
            style = if (drawText.first > drawText.second) {
                getTypography().baseStyle.copy(fontWeight = FontWeight.Bold, lineHeight = 8.sp)
            } else {
                getTypography().baseStyle.copy(fontWeight = FontWeight.Medium, lineHeight = 8.sp)
            },
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = " - ",
            color = getColors().text.secondary,
            style = getTypography().baseStyle.copy(fontWeight = FontWeight.Medium, lineHeight = 8.sp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = "${drawText.second.toInt()})",
            modifier = Modifier.weight(0.5f),
            color = getColors().text.secondary,
            style = if (drawText.second > drawText.first) {
                getTypography().baseStyle.copy(
                    fontWeight = FontWeight.Bold,
                    lineHeight = 8.sp
                )
            } else {
                getTypography().baseStyle.copy(fontWeight = FontWeight.Medium, lineHeight = 8.sp)
            },
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
