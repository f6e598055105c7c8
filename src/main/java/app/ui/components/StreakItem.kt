/*
 * Draws a 20dp circle filled with backgroundColor and centers the given text inside it in
 * textColor.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.AppTheme

/**
 * The default style is the theme's text20bUppercase with lineHeight forced to 12sp, read from the
 * AppTheme in effect at composition.
 */
@Composable
fun StreakItem(
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.LocalTypography.current
        .text20bUppercase
        .copy(lineHeight = 12.sp),
    backgroundColor: Color,
    text: String,
    textColor: Color,
) {
    // The fixed 20dp size is chained after the caller's modifier, and the background paints that
    // box as a circle.
    Box(
        modifier = modifier
            .size(20.dp)
            .background(
                color = backgroundColor,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center
    ) {
        // The Box alignment and TextAlign both center the text, so it stays centered even if it
        // wraps onto several lines.
        Text(
            text = text,
            style = style,
            color = textColor,
            textAlign = TextAlign.Center,
        )
    }
}
