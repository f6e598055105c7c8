/*
 * Renders one statistic as a comparison: a centered single-line label above two values, each with
 * its own 16 dp icon, laid out as mirror images around a central gap. Both nullable inputs are
 * first turned into remembered float state. Each value is then formatted by DtoMapper.formatNumber
 * and styled by comparing it with the other. Only a strictly greater value gets the positive
 * highlight color and highlighted typography, so on a tie both values stay neutral and regular.
 */
package app.stats.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.mapping7.DtoMapper
import app.ui.utils.StatsUtils
import ui.theme.getColors
import ui.theme.getTypography

/**
 * labelRes, leftImageRes and rightImageRes are resource ids, resolved with stringResource and
 * painterResource; the modifier is applied only to the outer Column.
 */
@Composable
fun DisplayCardsStatsDrawer(
    modifier: Modifier = Modifier,
    labelRes: Int,
    leftValue: Float?,
    rightValue: Float?,
    leftImageRes: Int,
    rightImageRes: Int
) {
    // remember is keyed on each value, so a later change to leftValue or rightValue is shown
    // on the next composition. Input that isFiniteFloat
    // rejects displays as 0.
    val valueLeft = remember(leftValue) { mutableFloatStateOf(if (StatsUtils.isFiniteFloat(leftValue)) leftValue!! else 0f) }
    // The !! relies on isFiniteFloat returning false for null, since a null that passed the check
    // would throw here.
    val valueRight = remember(rightValue) { mutableFloatStateOf(if (StatsUtils.isFiniteFloat(rightValue)) rightValue!! else 0f) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(labelRes),
            modifier = Modifier.fillMaxWidth(),
            color = getColors().text.primary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTypography().title
        )
        // The row is fixed at 28 dp tall, and its children weigh 0.8, 0.2 and 0.8, so each half
        // gets 0.8/1.8, about 44% of the width, and the middle gap gets about 11%.
        Row(
            modifier = Modifier.fillMaxWidth().height(28.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Within this half the 16 dp image takes its size first, and the spacer and text split
            // the remaining width 0.2 to 0.8.
            Row(
                modifier = Modifier.weight(0.8f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.weight(0.2f))
                Image(
                    painter = painterResource(leftImageRes),
                    contentDescription = "leftImage",
                    modifier = Modifier.size(16.dp)
                )
                // End alignment keeps the number against the central gap. For example, left 3.5
                // and right 2.0 makes this value positive and highlighted and the right one
                // neutral, while 1.0 against 1.0 leaves both neutral.
                Text(
                    text = DtoMapper.formatNumber(valueLeft.floatValue, false, 2),
                    modifier = Modifier.weight(0.8f),
                    color = if (valueLeft.floatValue > valueRight.floatValue)
                        getColors().highlight.positive else getColors().highlight.neutral,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = if (valueLeft.floatValue > valueRight.floatValue)
                        getTypography().highlighted else getTypography().regular
                )
            }
            Spacer(modifier = Modifier.weight(0.2f))
            Row(
                modifier = Modifier.weight(0.8f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This mirrors the left text: Start alignment keeps the number against the central
                // gap, with the image after it.
                Text(
                    text = DtoMapper.formatNumber(valueRight.floatValue, false, 2),
                    modifier = Modifier.weight(0.8f),
                    color = if (valueRight.floatValue > valueLeft.floatValue)
                        getColors().highlight.positive else getColors().highlight.neutral,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = if (valueRight.floatValue > valueLeft.floatValue)
                        getTypography().highlighted else getTypography().regular
                )
                Image(
                    painter = painterResource(rightImageRes),
                    contentDescription = "rightImage",
                    modifier = Modifier.size(16.dp)
                )
                // This trailing spacer mirrors the leading one in the left half, so both halves
                // split their width the same way.
                Spacer(modifier = Modifier.weight(0.2f))
            }
        }
    }
}
