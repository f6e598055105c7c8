/*
 * Renders one standings entry as a square, clickable card whose width is 40% of the screen width.
 * The card for the team whose id equals teamId gets the active header background and active text
 * colors, and every other card gets the regular ones. A top row shows the position and the team
 * logo. A column pinned to the bottom shows the short team name and the formatted points. Tapping
 * the card passes the team's id, short name and accent color to the callback.
 */
package classification.horizontal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.customCard
import app.ui.components.resolveColor
import app.ui.utils.PlaceholderUtils
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.football.players.NameLength
import app.mapping8.formatFloatValue
import com.weldaria.maker.common.R
import standing.ClassificationItem
import ui.theme.LocalObjectStyle
import ui.theme.typography
import ui.theme.classification.ClassificationColorsProvider.LocalClassificationColors

@Composable
fun ClassificationItemWithContainer(
    classificationItem: ClassificationItem,
    teamId: String,
    onClickTeamStatSingle: (String, String, String) -> Unit,
) {
    // The width is 40% of the screen width, so a 360dp-wide screen gives a 144dp card, and
    // aspectRatio(1f) below then makes it 144dp tall.
    val itemWidth = LocalConfiguration.current.screenWidthDp.dp * 0.4f
    val team = classificationItem.team
    // The same team.id == teamId check picks both the background and the text color, so the two
    // always switch together for the highlighted team.
    val backgroundColor = resolveColor(
        if (team.id == teamId) {
            LocalClassificationColors.current.headerActiveBackgroundColor
        } else {
            LocalClassificationColors.current.headerBackgroundColor
        }
    )
    val textColor = resolveColor(
        if (team.id == teamId) {
            LocalClassificationColors.current.activeTextColor
        } else {
            LocalClassificationColors.current.textColor
        }
    )
    val colorForCardByZone = CardDefaults.cardColors(
        containerColor = backgroundColor
    )

    val shape: RoundedCornerShape =
        RoundedCornerShape(LocalObjectStyle.current.borderRadius.cardRadius())
    customCard(
        modifier = Modifier
            .width(itemWidth)
            .aspectRatio(1f)
            .clickable {
                // All three callback parameters are Strings, so the order id, short name, accent
                // color is held only by position, and swapping two arguments would still compile.
                onClickTeamStatSingle(team.id, team.getNameByLength(NameLength.SHORT), team.colorAccent)
            },
        colors = colorForCardByZone,
        shape = shape,
        enabled = true
    ) {
        Column(Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The position is followed by a literal ordinal mark, for example position 3 shows
                // as "3º".
                Text(
                    text = "${classificationItem.position}${"º"}",
                    color = textColor,
                    style = typography.classificationPosition
                )
                loadGifImage(
                    url = team.getLogoUrl(),
                    modifier = Modifier.size(48.dp),
                    contentScale = ContentScale.Fit,
                    placeholder = PlaceholderUtils.placeholderShieldByTheme
                )
            }
            // fillMaxHeight together with Arrangement.Bottom pushes the name and points to the
            // bottom edge of the square card, away from the top row.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // A single line with ellipsis keeps a long name from wrapping and pushing the
                // points line out of the fixed-height card.
                Text(
                    text = team.getNameByLength(NameLength.SHORT),
                    color = textColor,
                    style = typography.classificationTeamName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Points go through formatFloatValue, then a space and the localized pts_table
                // string are appended.
                Text(
                    text = "${formatFloatValue(classificationItem.points)} ${stringResource(R.string.pts_table)}",
                    color = textColor,
                    style = typography.classificationPoints
                )
            }

        }
    }
}
