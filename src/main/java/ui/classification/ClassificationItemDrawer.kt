/*
 * Draws one row of a league classification table with Jetpack Compose. ClassificationItemDrawer
 * hands everything to ClassificationTable. That function lays out a Row of weighted cells: a
 * caption colour stripe, the position with movement arrows, the team shield, the short team name
 * and ClassificationTableCell. Each text cell compares item.team.id with teamId to choose between
 * the active and normal colours from LocalClassificationColors. Tapping the row passes the team
 * id, short name and colorAccent to onClick.
 */
package ui.classification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.carousel.matches.TeamGames
import app.football.players.NameLength
import app.navigation4.hexToColor
import app.ui.components.colorToLong
import app.ui.utils.IconUtils
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import standing.ClassificationItem
import ui.theme.AppTheme
import ui.theme.classification.ClassificationColorsProvider.LocalClassificationColors
import ui.theme.colors
import ui.theme.objectStyle
import ui.theme.typography

/**
 * onClick defaults to null, so a row drawn without a callback still accepts taps but invokes
 * nothing.
 */
@Composable
fun ClassificationItemDrawer(
    item: ClassificationItem, height: Dp,
    teamId: String,
    onClick: ((String, String, String) -> Unit)? = null
) {
    ClassificationTable(item, height, teamId, onClick)
}

@Composable
fun ClassificationTable(
    item: ClassificationItem,
    height: Dp,
    teamId: String,
    onClick: ((String, String, String) -> Unit)?
) {
    // Cell widths come from weights 0.02, 0.3, 0.5, 1.3 and 0.5, plus 0.5 for
    // ClassificationTableCell, which totals 3.12. The name cell therefore takes 1.3 / 3.12, or
    // about 42% of the width left after padding. The background switches to
    // headerActiveBackgroundColor only when the row's team id equals teamId.
    Row(
        modifier = Modifier
            .fillMaxWidth().background(
                color = if (item.team.id == teamId) LocalClassificationColors.current.headerActiveBackgroundColor.colorToLong()
                else LocalClassificationColors.current.headerBackgroundColor.colorToLong(),
            ).clickable { onClick?.invoke(item.team.id, item.team.getNameByLength(NameLength.SHORT), item.team.colorAccent) },
        horizontalArrangement = Arrangement.Start
    ) {
        // color classification league

        TableCellColorClassificationLeague(
            modifier = Modifier
                .weight(0.02f)
                .height(height),
            item = item
        )
        // Position
        TableCellPosition(
            text = item.position.toString(),
            modifier = Modifier.weight(0.3f).padding(start = 4.dp),
            height = height,
            item = item,
            teamId = teamId
        )
        // Shield
        TableCellIcon(
            team = item.team,
            modifier = Modifier.padding(horizontal = AppTheme.spacings.size10).weight(0.5f)
                .height(height)
        )
        // Name team
        TableCell(
            modifier = Modifier
                .weight(1.3f)
                .height(height),
            text = item.team.getNameByLength(NameLength.SHORT),
            item = item,
            teamId = teamId,
            textAlign = TextAlign.Start,
            alignment = Alignment.CenterStart
        )
        // This cell receives the same height and teamId as the other cells, so its colouring can
        // follow the same active-row rule.
        ClassificationTableCell(
            item = item,
            height = height,
            modifier = Modifier.weight(0.5f),
            teamId = teamId
        )
    }
}

/**
 * The text is forced onto one line (softWrap false, maxLines 1), and an ellipsis cuts off long
 * names instead of wrapping them. Any team id other than teamId uses textColor.
 */
@Composable
fun TableCell(
    text: String,
    style: TextStyle = AppTheme.typography.body10,
    modifier: Modifier,
    item: ClassificationItem,
    teamId: String,
    textAlign: TextAlign = TextAlign.Center,
    alignment: Alignment = Alignment.Center
) {
    // fillMaxHeight stretches the Box to the height set by the caller's modifier, so
    // contentAlignment can centre the text vertically.
    Box(modifier = modifier.fillMaxHeight(), contentAlignment = alignment) {
        Text(
            text = text, color = (if (item.team.id == teamId) LocalClassificationColors.current.activeTextColor
            else LocalClassificationColors.current.textColor).colorToLong(),
            textAlign = textAlign, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1,
            style = style
        )

    }
}

@Composable
fun TableCellColorClassificationLeague(modifier: Modifier, item: ClassificationItem) {
    // hexToColor can yield null here. The elvis fallback to transparent keeps the stripe's 0.02
    // weight while showing no colour.
    val color = item.caption.color.hexToColor()
    Box(modifier = modifier.background(color ?: Color.Transparent))
}

@Composable
fun TableCellIcon(team: TeamGames, modifier: Modifier = Modifier) {
    // The 8dp top and bottom padding sits inside the row height, so the shield is scaled down by
    // ContentScale.Fit. A theme-specific shield supplies the placeholder.
    ImageLoaderUtils.loadGifImage(
        url = team.getLogoUrl(),
        modifier = modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
        contentScale = ContentScale.Fit,
        placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
    )
}
@Composable
fun TableCellPosition(text: String,modifier: Modifier,height: Dp,item: ClassificationItem,teamId:String){
    // The Column is split into three slots weighted 0.3, 0.4 and 0.3. Each arrow slot is always
    // filled, either by an Image or an empty Box, so the number stays in the middle whether or not
    // an arrow appears.
    Column(modifier = modifier
        .height(height)
        .fillMaxWidth(),
       horizontalAlignment =  Alignment.CenterHorizontally) {
        val lastPosition=item.position
        val previousPosition=item.previousPosition
        // A lower position number means a better rank. For example, previousPosition 5 and
        // position 3 gives 5 > 3, so the up arrow appears. When both values are equal, neither
        // arrow is drawn.
        if(previousPosition>lastPosition){
        Image(painter = painterResource(
                IconUtils.getIconResourceId(
                    "arrow_drop_up",
                    objectStyle.iconStyle
                )
            ),
            contentDescription = "up ranking",modifier = Modifier.weight(0.3f),contentScale = ContentScale.None,colorFilter = ColorFilter.tint(colors.highlight().positive))
        }else{
            Box(modifier = Modifier.weight(0.3f))
        }
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().weight(0.4f), color = (if (item.team.id == teamId) LocalClassificationColors.current.activeTextColor
            else LocalClassificationColors.current.textColor).colorToLong()
            , textAlign = TextAlign.Center,
            style = typography.body10
        )
        // For example, previousPosition 3 and position 5 gives 3 < 5, so the down arrow appears,
        // tinted with the negative highlight colour.
        if(previousPosition<lastPosition){
            Image(painter = painterResource(
                IconUtils.getIconResourceId(
                    "arrow_drop_down",
                    objectStyle.iconStyle
                )
            )
            , contentDescription = "down ranking",modifier = Modifier.weight(0.3f),contentScale = ContentScale.None,colorFilter = ColorFilter.tint(colors.highlight().negative))
        }else{
            Box(modifier = Modifier.weight(0.3f))
        }
    }
}
