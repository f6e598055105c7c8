/*
 * Renders the text on one line, capped at 45 characters, with its style held in remembered state.
 * The layout callback object gets that state and a shared reachedBottom flag, which the draw
 * modifier also gets.
 */
package app.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun AutoResizedText(
  modifier: Modifier = Modifier,
  text: String,
  style: TextStyle = MaterialTheme.typography.body1,
  color: Color = style.color
) {
  // Seeded from style only on first composition; Text reads textStyle.value, so any write to this
  // state recomposes with the new style.
  val textStyle = remember { mutableStateOf(style) }
  val reachedBottom = remember { mutableStateOf(false) }

  val defaultFontSize = MaterialTheme.typography.body1.fontSize

  // Truncate to 45 characters, marking cut text with an ellipsis
  val limitedText = text.take(45) + if (text.length > 45) "..." else ""

  // Example: a 50-character text shows its first 45 characters plus "...", 48 in all, while a
  // 45-character text is left unchanged.
  Text(
    text = limitedText,
    modifier = modifier.drawWithContent(remember { ContentVisibilityDrawer(reachedBottom) }),
    color = color,
    softWrap = false,
    style = textStyle.value,
    onTextLayout = remember(style,defaultFontSize,) {
      // Rebuilt only when style or the body1 size changes, so the same state objects stay attached
      // across recompositions.
      TextOverflowShrinker(style, defaultFontSize, textStyle, reachedBottom)
    }
  )
}
