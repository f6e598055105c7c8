/*
 * Renders one standings entry as a square tile showing position, team shield, short team name and
 * points. The entry point compares the entry's team id with a given id and picks one of two
 * renderers. The matching team gets a filled card with the active header background and active
 * text colour. Every other team gets a plain box whose text uses an optional colour, falling back
 * to the current classification text colour. Both variants share the same layout and, on tap, pass
 * the team id, short name and accent colour to the same callback.
 */
package classification.horizontal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.football.players.NameLength
import app.mapping8.formatFloatValue
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import com.weldaria.maker.common.R
import standing.ClassificationItem
import ui.theme.AppTheme
import ui.theme.classification.ClassificationColorsProvider
import ui.theme.classification.getClassificationColors
import ui.theme.getTypography

@Composable
fun ClassificationItemWithoutContainer(
    classificationItem: ClassificationItem,
    teamId: String,
    color: Color? = null,
    onClickTeamStatSingle: (String, String, String) -> Unit
) {
    // The tile width is 40% of the current screen width, and each variant's aspectRatio(1f) sets
    // the height to match. For example, a 360dp-wide screen gives 144dp by 144dp.
    val cardWidth = LocalConfiguration.current.screenWidthDp.dp * 0.4f
    // These theme colours are read on every call but used only for the matching team, where the !!
    // below throws if either one is null.
    val cardBackground = getClassificationColors().headerActiveBackgroundColor
    // The match is exact string equality. If teamId matches no entry, every tile is drawn as
    // another team.
    val isMyTeam = classificationItem.team.id == teamId
    val content =  getClassificationColors().activeTextColor

    when{
        isMyTeam -> DisplayMyTeam(classificationItem,cardBackground!!,content!!,cardWidth, onClickTeamStatSingle)
        else -> DisplayOtherTeam(classificationItem,cardWidth,color, onClickTeamStatSingle)
    }
}

/**
 * Draws the highlighted tile for the caller's team. The colours arrive already resolved and
 * non-null from the entry point.
 */
@Composable
fun DisplayMyTeam(
    classificationItem: ClassificationItem,
    cardBackground:Color,
    content:Color,
    cardWidth:Dp,
    onClickTeamStatSingle: (String, String, String) -> Unit
){
    val team = classificationItem.team
    val cardColors = CardDefaults.cardColors(
        containerColor = cardBackground
    )

    val objectStyle = AppTheme.LocalObjectStyle.current
    // The corner radius comes from the theme's object style, so the card's rounding follows the
    // active theme rather than a fixed value.
    val cardShape = RoundedCornerShape(objectStyle.borderRadius.cardCornerRadius())

    // The whole card is clickable, so a tap anywhere on the square fires the callback.
    customCard(
        modifier = Modifier
            .width(cardWidth)
            .aspectRatio(1f)
            .clickable {
                // The arguments go in the order id, short name, accent colour, the same order
                // DisplayOtherTeam uses, so one handler serves both variants.
                onClickTeamStatSingle(team.id, team.getNameByLength(NameLength.SHORT), team.colorAccent)
            },
        colors = cardColors,
        shape = cardShape,
        enabled = true,
        content = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // Top Row - Position & Team Shield
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The position is followed by the ordinal sign, so position 3 reads "3º".
                    Text(
                        text = "${classificationItem.position}º",
                        color = content,
                        style = getTypography().positionStyle
                    )
                    // The shield is fixed at 48dp and scaled to fit. The theme's placeholder
                    // shield shows while the image loads.
                    ImageLoaderUtils.loadGifImage(
                        url = team.getLogoUrl(),
                        modifier = Modifier.size(48.dp),
                        contentScale = androidx.compose.ui.layout.ContentScale.Fit,
                        placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                    )
                }

                // Content - Team Name & Points
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Long names are cut to one line with an ellipsis so the points line below
                    // keeps its place.
                    Text(
                        text = team.getNameByLength(NameLength.SHORT),
                        color = content,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = getTypography().teamNameStyle
                    )
                    // The points text is the value passed through formatFloatValue, then a space,
                    // then the localised suffix resource.
                    Text(
                        text = "${formatFloatValue(classificationItem.points)} " + stringResource(R.string.pts_table),
                        color = content,
                        style = getTypography().pointsStyle
                    )
                }
            }
        }
    )
}

/**
 * Draws the tile for any other team with no card background.
 */
@Composable
fun DisplayOtherTeam(
    classificationItem: ClassificationItem,
    cardWidth:Dp,
    color: Color? = null,
    onClickTeamStatSingle: (String, String, String) -> Unit
){
    val team = classificationItem.team

    Box(
        modifier = Modifier
            .width(cardWidth)
            .aspectRatio(1f)
            .clickable {
                onClickTeamStatSingle(team.id, team.getNameByLength(NameLength.SHORT), team.colorAccent)
            }
    ) {
        // Inside this column, the inner column fills the remaining height and aligns to the
        // bottom. This keeps the position and shield at the top and pushes the name and points to
        // the tile's lower edge.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Top Row - Position & Team Shield
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // If the caller passes a colour, it wins. Otherwise the classification text colour
                // from the composition local is used, and it is asserted non-null. Each of the
                // three texts resolves this separately.
                Text(
                    text = "${classificationItem.position}º",
                    color = color ?: ClassificationColorsProvider.LocalClassificationColors.current.textColor!!,
                    style = getTypography().positionStyle
                )
                ImageLoaderUtils.loadGifImage(
                    url = team.getLogoUrl(),
                    modifier = Modifier.size(48.dp),
                    contentScale = androidx.compose.ui.layout.ContentScale.Fit,
                    placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                )
            }

            // Content - Team Name & Points
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = team.getNameByLength(NameLength.SHORT),
                    color = color ?: ClassificationColorsProvider.LocalClassificationColors.current.textColor!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().teamNameStyle
                )
                Text(
                    text = "${formatFloatValue(classificationItem.points)} " + stringResource(R.string.pts_table),
                    color = color ?: ClassificationColorsProvider.LocalClassificationColors.current.textColor!!,
                    style = getTypography().pointsStyle
                )
            }
        }
    }
}
