/*
 * Draws a clickable team card with a refresh icon at the top end, the team's name and image in the
 * centre, and footer lines for round, group, position and points when stats are given. The icon
 * row and the content column are both children of one Box, so the column is drawn over the row. A
 * tap anywhere on the card calls onRefreshClick. The caller's backgroundColor shows only as a 5dp
 * strip along the bottom edge.
 */
package comparator.teams

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.players.Team
import com.weldaria.maker.common.R
import comparator.ui.players.TextFooterLineDescription
import stats2.TeamStatsInfo
import ui.match.resolvePrimaryName
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import app.ui.utils.IconUtils
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils

@Composable
fun ComparatorCardTeamDrawer(
    modifier: Modifier = Modifier,
    team: Team,
    stats: TeamStatsInfo?,
    backgroundColor: Color,
    onRefreshClick: () -> Unit,
) {
    val objectStyle = getObjectStyle()
    val spacings = getSpacings()
    val typography = getTypography()
    val colors = getColors()
    // The order of these modifiers matters. backgroundColor fills the clipped card, then the 5dp
    // bottom padding insets the card background, which leaves that strip of backgroundColor
    // showing. clickable comes after the padding, so the strip itself takes no taps.
    Box(
        modifier = modifier
            .shadow(elevation = objectStyle.elevations.card(), shape = RoundedCornerShape(objectStyle.corners.card()))
            .clip(RoundedCornerShape(objectStyle.corners.card()))
            .heightIn(min = 240.dp)
            .background(backgroundColor)
            .padding(bottom = 5.dp)
            .background(colors.getCardBackground())
            .clickable {
                // This fires for a tap anywhere inside the padded card, because the refresh icon
                // has no click handler of its own.
                onRefreshClick()
            },
    ) {
        // No alignment is set for this Row or the Column below, so both start at the top of the
        // Box and overlap. Arrangement.End pushes the icon to the right.
        Row(
            modifier = Modifier.fillMaxWidth().padding(spacings.small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            Icon(
                painter = painterResource(IconUtils.getIconResourceId("refresh", objectStyle.iconTheme)),
                contentDescription = "icon_refresh_player",
                modifier = Modifier.size(24.dp),
                tint = colors.getIconWhite().color(),
            )
        }
        Column {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
                modifier = Modifier.fillMaxWidth().padding(spacings.large)
            ) {
                Spacer(modifier = Modifier.height(spacings.medium))
                // Setting both minLines and maxLines to 2 gives every card the same title height.
                // A one-line name still reserves two lines, and a longer name is cut with an
                // ellipsis.
                Text(
                    text = team.resolvePrimaryName(),
                    color = colors.getTextPrimary(),
                    style = typography.title,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    minLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(spacings.medium))
                // The themed shield is passed as the placeholder for this 96dp image.
                ImageLoaderUtils.loadGifImage(
                    url = team.getShortLabel(),
                    modifier = Modifier.size(96.dp),
                    contentScale = ContentScale.Fit,
                    placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                )
            }

            // With null stats the whole footer is left out. Below, a null field drops its line,
            // while an empty string is shown as "--".
            stats?.let {
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.fillMaxWidth().padding(spacings.small)
                ) {
                    stats.round?.let { TextFooterLineDescription(R.string.round, it.ifEmpty { "--" }) }
                    stats.group?.let { TextFooterLineDescription(R.string.group, it.ifEmpty { "--" }) }
                    stats.position?.let { TextFooterLineDescription(R.string.position, it.ifEmpty { "--" }) }
                    stats.points?.let { TextFooterLineDescription(R.string.points, it.ifEmpty { "--" }, false)
                    }
                }
            }
        }
    }
}
