/*
 * Draws a full-width rounded row with a label and a trailing chevron icon. The selected flag
 * switches the background, text and icon colors between full strength and 60% alpha. It also
 * decides whether a click reaches onClick.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.utils.IconUtils
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography

@Composable
fun TextSelector(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  maxLines: Int = 1,
  overflow: TextOverflow = TextOverflow.Ellipsis,
  selected: Boolean = true
) {
  // Faded variants used when not selected
  val baseArrowTint = getColors().icons().primary().copy(alpha = 0.6f)
  // All three faded colors are computed on every composition even when selected is true, so the
  // theme getters must be callable here.
  val baseBackgroundColor = getColors().tertiary.accentColor.copy(alpha = 0.6f)
  val baseTextColor = getColors().inverse.primary.copy(alpha = 0.6f)
  
  Row(
    modifier = modifier
      .fillMaxWidth()
      .clickable {
        // An unselected row still accepts the click gesture, but onClick is never called for it.
        if (selected) {
          onClick()
        }
      }
      .clip(RoundedCornerShape(getObjectStyle().shapes.cornerRadius()))
      .background(if (selected) getColors().tertiary.accentColor else baseBackgroundColor)
      .padding(horizontal = 16.dp, vertical = 16.dp ),
    horizontalArrangement = Arrangement.End,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // weight(1f) gives the label all width left after the icon, so with the default maxLines of 1
    // and Ellipsis a long label is cut short rather than pushing the chevron off the row.
    Text(
      text = text,
      modifier = Modifier
        .weight(1f)
        .padding(end = 8.dp),
      style = getTypography().label,
      color = if (selected)  getColors().inverse.primary else baseTextColor,
      maxLines = maxLines,
      overflow = overflow
    )

    // The icon resource is looked up by name in the current icon set, and its contentDescription
    // reuses that name.
    Icon(
      painter = painterResource(IconUtils.getIconResourceId("chevron_down", getObjectStyle().iconSet)),
      contentDescription = "chevron_down",
      tint = if (selected) getColors().icons().primary() else baseArrowTint,
    )
  }
}
