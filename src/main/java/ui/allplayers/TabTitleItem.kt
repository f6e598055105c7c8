/*
 * Shows the given title in a grid cell at full width, with a medium start inset, the theme's
 * primary text colour and its title style. Text longer than two lines is cut off with an ellipsis,
 * so a long title never grows the cell past two lines.
 */
package ui.allplayers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ui.theme.getColors
import ui.theme.spacings
import ui.theme.typography

@Composable
fun LazyGridItemScope.TabTitleItem(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = spacings.medium
            ),
        color = getColors().text.primary,
        style = typography.title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}
