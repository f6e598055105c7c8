/*
 * Draws a clickable placeholder box with rounded corners and a border, and centers a plus-circle
 * icon above a label. Tapping anywhere in the box calls onClickSelector. A non-null color tints
 * both the icon and the label; when it is null, each falls back to its own theme color.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.utils.IconUtils
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography
import unnamed.ColorHelper
import unnamed.NodeSetter

// 空选择框组件
@Composable
fun EmptySelector(
    modifier: Modifier = Modifier,
    labelText: String,
    color: Color?,
    onClickSelector: () -> Unit
) {
    // Clip comes before clickable, so the press ripple stays inside the rounded corners. Clip and
    // border use the same corner radius, so the outline matches the clipped shape.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .clip(RoundedCornerShape(getObjectStyle().shapes.cornerRadius()))
            .border(
                1.dp,
                NodeSetter.borderColor(),
                RoundedCornerShape(getObjectStyle().shapes.cornerRadius())
            )
            .clickable {
                // The click is only forwarded; this component holds no selection state.
                onClickSelector()
            }
    ) {
        // Full width minus 16dp of side padding gives the label a bounded width, so long text
        // wraps instead of overflowing.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is looked up by the name "plus_circle" within the current icon set.
            Icon(
                painter = painterResource(IconUtils.getIconResourceId("plus_circle", getObjectStyle().iconSet)),
                contentDescription = "plus_circle",
                modifier = Modifier.size(40.dp),
                tint = color ?: getColors().icon().primary()
            )

            Spacer(Modifier.size(16.dp))

            // The label's fallback color comes from ColorHelper, not the icon palette. With a null
            // color, the label and icon can therefore differ in color.
            Text(
                text = labelText,
                color = color ?: ColorHelper.textColor(),
                style = getTypography().label,
                textAlign = TextAlign.Center
            )
        }
    }
}
