package rugby.peltavio.header

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ui.theme.Theme
import ui.theme.colors.match.MatchColor

/**
 * Leaving color out requires competitionTextColor to be non-null, because the !! default throws
 * otherwise.
 */
@Composable
fun TextTemplatePeltaVio(
    text: String,
    style : TextStyle = Theme.typography.text10bUppercase,
    modifier: Modifier = Modifier,
    color: Color = MatchColor.detailMatchColors.competitionTextColor!!,
    textAlign: TextAlign = TextAlign.Start
) {
    // Text never wraps here: anything longer than one line is cut off with an ellipsis.
    Text(
        modifier = modifier,
        text = text,
        style = style,
        color = color,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
