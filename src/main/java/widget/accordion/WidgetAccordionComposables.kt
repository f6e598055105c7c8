/*
 * Holds a composable lambda that draws the localized "see more" label in button style and accent
 * color, on one line cut with an ellipsis, ready to pass as slot content.
 */
package widget.accordion

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.weldaria.maker.common.R
import ui.theme.colors
import ui.theme.typography

object WidgetAccordionComposables {

    val seeMoreLambda = @Composable {
        Text(
            text = stringResource(R.string.see_more),
            style = typography.button,
            color = colors.text.accent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
