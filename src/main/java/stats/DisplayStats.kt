/*
 * Draws a two-sided comparison row made of an optional centered caption, the left number, a split
 * bar and the right number. displayStat first drops any input that is null, NaN or infinite. It
 * then turns the two values into shares of their sum, and those shares size both halves of the
 * bar. Each half fills outward from the central gap, so the left half shows the left share and the
 * right half shows the right share. The larger number is drawn in the scrim color with title50;
 * the smaller one, and both when they are equal, use onSurfaceVariant with title50m.
 */
package stats

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.theme.AppTheme
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun displayStat(@StringRes textRes: Int?, leftValue: Float?, rightValue: Float?, showPercent: Boolean = false, rightColor : Color? = null, leftColor:Color? = null) {
    // Returning early draws nothing at all, not even the caption, so one unusable value hides the
    // whole row.
    if (leftValue == null || rightValue == null || leftValue.isNaN() || rightValue.isNaN() || leftValue.isInfinite() || rightValue.isInfinite()) {
        return
    }
    // A zero value still gets a minimal weight, since layout weights must be positive
    val leftWeight = if (leftValue == 0f) 0.01f else leftValue / (leftValue + rightValue)
    // Example: left 30 and right 10 give weights 0.75 and 0.25. If both values are zero, each
    // weight is 0.01, so each half ends up filled to one half.
    val rightWeight = if (rightValue == 0f) 0.01f else rightValue / (leftValue + rightValue)
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
        if (textRes != null) {
            Text(text = stringResource(textRes), modifier = Modifier.fillMaxWidth(), color = getColors().onBackground.onSurfaceVariant, textAlign = TextAlign.Center, style = getTypography().body20)
        }
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // The two number boxes take 0.21 of the row width each, and the bar takes the
            // remaining 0.56.
            Box(modifier = Modifier.weight(0.21f), contentAlignment = Alignment.CenterEnd) {
                // Without percent the value is truncated by toInt, so 7.9 shows as 7. With percent
                // the raw Float text is shown, such as 42.5%.
                Text(text = if (showPercent) "${leftValue}%" else leftValue.toInt().toString(), color = if (leftValue > rightValue) AppTheme.LocalColors.current.onBackground.scrim else AppTheme.LocalColors.current.onBackground.onSurfaceVariant, style = if (leftValue > rightValue) AppTheme.LocalTypography.current.title50 else AppTheme.LocalTypography.current.title50m)
            }
            Row(modifier = Modifier.weight(0.56f).height(8.dp).padding(horizontal = getSpacings().horizontalSpacing, vertical = 0.dp).fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                // The spacer comes first so the left fill sits against the central gap. This half
                // is filled to leftWeight / (leftWeight + rightWeight), which is 75% in the 30 to
                // 10 example.
                Row(modifier = Modifier.weight(1f).clip(RoundedCornerShape(50,0,0,50)).fillMaxHeight().background(getColors().inverse.background), horizontalArrangement = Arrangement.Start) {
                    Spacer(Modifier.weight(rightWeight))
                    Box(modifier = Modifier.weight(leftWeight).clip(RoundedCornerShape(50,0,0,50)).fillMaxHeight().background(leftColor ?: getColors().inverse.tertiary))
                }
                // A fixed 2dp gap separates the two halves, which share the bar width equally
                // through weight 1 each.
                Spacer(Modifier.size(2.dp))
                Row(modifier = Modifier.weight(1f).clip(RoundedCornerShape(0, 50,50,0)).fillMaxHeight().background(getColors().inverse.background), horizontalArrangement = Arrangement.Start) {
                    // Here the fill comes before the spacer, so it grows rightward from the gap
                    // and covers rightWeight's share, 25% in the same example.
                    Box(modifier = Modifier.weight(rightWeight).clip(RoundedCornerShape(0, 50,50,0)).fillMaxHeight().background(rightColor ?: getColors().inverse.primary))
                    Spacer(Modifier.weight(leftWeight))
                }
            }
            Box(modifier = Modifier.weight(0.21f), contentAlignment = Alignment.CenterStart) {
                Text(text = if (showPercent) "${rightValue}%" else rightValue.toInt().toString(), color = if (rightValue > leftValue) getColors().onBackground.scrim else getColors().onBackground.onSurfaceVariant, style = if (rightValue > leftValue) getTypography().title50 else getTypography().title50m)
            }
        }
    }
}
