/*
 * Shows a single Text in a color the caller must supply. The style defaults to the theme's
 * text10m, and callers may override both style and modifier.
 */
package ui.components2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ui.theme.AppTheme

@Composable
fun TextHeader(
    text: String,
    style: TextStyle = AppTheme.LocalTypography.current.text10m,
    modifier: Modifier = Modifier,
    color: Color
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
    )
}
