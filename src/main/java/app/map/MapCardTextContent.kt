/*
 * Shows the stadium's email as one line of secondary-colored detail text, with an ellipsis when it
 * is too long. Because the class is a composable function type, an instance can be passed straight
 * into a content slot.
 */
package app.map

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.stadium.model.StadiumData
import ui.theme.getColors
import ui.theme.getTypography

class MapCardTextContent (
    private val card: StadiumData
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = card.email,
            color = getColors().text.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTypography().detailText
        )
    }
}
