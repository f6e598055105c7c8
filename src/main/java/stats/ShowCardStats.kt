/*
 * Shows a match's yellow and red card counts for the home and away sides in one full-width row:
 * home cards, a centered discipline label, then away cards. Each count is drawn by DisplayCard as
 * a card icon above its number. For each card type, only the side with the strictly greater count
 * gets the highlight color and title50 style. A tie leaves both sides muted with title50m.
 */
package stats

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.weldaria.maker.common.R

import com.weldaria.styles.ui.theme.Theme

/**
 * The value is cut to an integer with toInt, which drops the fraction (2.9 shows "2"). The icon
 * has no content description, so only the number is announced to accessibility services.
 */
@Composable
fun DisplayCard(
    iconRes: Int,
    value: Float,
    color: Color,
    textStyle: TextStyle
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.padding(top = Theme.spacings.size20)
        )
        Text(
            text = value.toInt().toString(),
            color = color,
            style = textStyle
        )
    }
}

@Composable
fun ShowCardsStats(
    homeYellow: Float, homeRed: Float, awayYellow: Float, awayRed: Float
) {
    // Each of the three children has weight .33f, so they split the row's width equally.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(.33f),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The comparison uses the raw Float values, not the shown integers. With home 2.6 and
            // away 2.2, both show "2", but only home is highlighted. With 3 against 3, both are
            // muted.
            DisplayCard(
                iconRes = R.drawable.yellow_card,
                value = homeYellow,
                color = if (homeYellow > awayYellow) Theme.colors.onBackground.highlight else Theme.colors.onBackground.muted,
                textStyle = if (homeYellow > awayYellow) Theme.typography.title50 else Theme.typography.title50m
            )
            DisplayCard(
                iconRes = R.drawable.red_card,
                value = homeRed,
                color = if (homeRed > awayRed) Theme.colors.onBackground.highlight else Theme.colors.onBackground.muted,
                textStyle = if (homeRed > awayRed) Theme.typography.title50 else Theme.typography.title50m
            )
        }
        // The label takes the middle third, and its horizontal padding keeps the text clear of the
        // card groups on either side.
        Text(
            text = stringResource(id = R.string.discipline),
            modifier = Modifier
                .weight(.33f)
                .fillMaxWidth()
                .padding(horizontal = Theme.spacings.size40),
            color = Theme.colors.onBackground.onSurfaceVariant,
            style = Theme.typography.body20,
            textAlign = TextAlign.Center
        )
        Row(
            modifier = Modifier.weight(.33f),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The away cards repeat the home logic with the comparisons reversed, so at most one
            // side is highlighted per card type.
            DisplayCard(
                iconRes = R.drawable.yellow_card,
                value = awayYellow,
                color = if (awayYellow > homeYellow) Theme.colors.onBackground.highlight else Theme.colors.onBackground.muted,
                textStyle = if (awayYellow > homeYellow) Theme.typography.title50 else Theme.typography.title50m
            )
            DisplayCard(
                iconRes = R.drawable.red_card,
                value = awayRed,
                color = if (awayRed > homeRed) Theme.colors.onBackground.highlight else Theme.colors.onBackground.muted,
                textStyle = if (awayRed > homeRed) Theme.typography.title50 else Theme.typography.title50m
            )
        }
    }
}
