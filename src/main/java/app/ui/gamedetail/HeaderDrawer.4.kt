package app.ui.gamedetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.match.Match
import app.ui.components.CustomCard
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.games.getTextTypeGamesByPeriod
import up.AppColors
import ui.theme.AppTheme
import ui.theme.colors.match.MatchColor
import ui.theme.getSpacings
import ui.theme.getTypography
import ui.theme.getObjectStyle

@Composable
fun HeaderLiveMatch(match: Match) {
    // Square corners when the theme has no border radius, rounded otherwise
    val shapesCard = if (AppTheme.objectStyle.borderRadius.value == 0f) 0.dp else 32.dp
    // The live colours are force-unwrapped, so the theme must define liveTagBgColor and
    // liveTagTextColor or composition throws.
    val color = CardDefaults.cardColors(containerColor = MatchColor.detailMatchColors.liveTagBgColor!!)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        CustomCard(
            modifier = Modifier.padding(top = 10.dp),
            colors = color,
            shape = RoundedCornerShape(shapesCard)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 8.8.dp, vertical = 6.5.dp)
            ) {
                // Tinted with the tag's text colour so the live icon always matches the period
                // label beside it.
                Image(
                    painter = painterResource(
                        IconUtils.getIconResourceId(
                            "live",
                            AppTheme.objectStyle.iconType
                        )
                    ),
                    contentDescription = stringResource(id = R.string.live),
                    modifier = Modifier.padding(top = 3.dp, end = 4.dp),
                    colorFilter = ColorFilter.tint(AppColors.colors.liveTagTextColor!!)
                )
                // An empty period text falls back to the label derived from the period type, so
                // the tag never renders blank when the feed sends only a type.
                val period = match.period.text.ifEmpty { match.period.type.getTextTypeGamesByPeriod() }
                textTemplatePeltaVio(text = period, color = AppColors.colors.liveTagTextColor!!)
            }
        }
    }
}

/**
 * Home-side scorer line: name then ball, pushed to the row's end so it lines up toward the centre
 * of the header.
 */
@Composable
fun Scorer(
    name: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        Text(
            modifier = Modifier
                .padding(start = getSpacings().a)
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = name,
            style = getTypography().l,
            color = AppColors.colors.goalPlayersNickNameColor!!,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis
        )

        // Padding comes after size, so it sits inside the 18.dp box and shrinks the drawn ball
        // rather than widening the row.
        Icon(
            modifier = Modifier
                .size(18.dp)
                .padding(start = getSpacings().a),
            painter = painterResource(IconUtils.getIconResourceId("soccer_ball", getObjectStyle().iconType)),
            contentDescription = "soccer_ball",
            tint = AppColors.colors.attendanceIconColor!!
        )
    }
}

/**
 * Away-side mirror of Scorer: ball then name, anchored at the row's start.
 */
@Composable
fun ScorerAway(
    name: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Same inset trick as Scorer, mirrored: the end padding keeps the gap between ball and
        // name inside the 18.dp box.
        Icon(
            modifier = Modifier
                .size(18.dp)
                .padding(end = getSpacings().a),
            painter = painterResource(IconUtils.getIconResourceId("soccer_ball", getObjectStyle().iconType)),
            contentDescription = "soccer_ball",
            tint = AppColors.colors.attendanceIconColor!!
        )

        Text(
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = name,
            style = getTypography().l,
            color = AppColors.colors.goalPlayersNickNameColor!!,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis
        )
    }
}
