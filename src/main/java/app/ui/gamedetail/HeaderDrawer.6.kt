package app.ui.gamedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.match.RefereeAssignment
import up.AppColors
import up.ColorLocals
import app.ui.utils.IconUtils
import ui.theme.AppTheme
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

// Whistle icon followed by the referee's name, or "-" when none is known.
@Composable
fun ShowReferee(referee: RefereeAssignment?) {
    Row(
        modifier = Modifier
            .padding(top = spacings.b)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Size is applied before padding, so the end padding comes out of the 18dp box. The icon
        // draws narrower, and the gap before the name stays inside that box. Both colors are
        // force-unwrapped, so composing throws when either is unset.
        Icon(
            painter = painterResource(
                IconUtils.getIconResourceId("whistle", objectStyle.d)
            ),
            contentDescription = "Whistle",
            modifier = Modifier
                .size(18.dp)
                .padding(end = spacings.a),
            tint = AppColors.detailMatch.refereeIconColor!!
        )


        // Shows "-" when the assignment or its referee is null.
        Text(
            text = referee?.referee?.name ?: "-",
            color = AppColors.detailMatch.refereeTextColor!!,
            style = typography.text10m
        )
    }
}

/**
 * The default color is force-unwrapped only when a caller omits color, and it throws if unset.
 */
@Composable
fun TextTemplatePeltaVio(
    text: String,
    style: TextStyle = AppTheme.typography.text10bUppercase,
    modifier: Modifier = Modifier,
    color: Color = ColorLocals.detailMatchColors.competitionTextColor!!,
    align: TextAlign = TextAlign.Start,
) {
    // Text stays on one line and is cut with an ellipsis.
    Text(
        modifier = modifier,
        text = text,
        color = color,
        style = style,
        textAlign = align,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
