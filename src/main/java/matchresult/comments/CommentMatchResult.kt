/*
 * Draws one match-result comment row: on the left, an icon and label for the comment's section
 * type; on the right, the home logo, the score text and the away logo. CommentMatchResultItem
 * places both parts with a ConstraintLayout. The right part starts at a vertical guideline 62.5%
 * across the row. The left part fills the width up to 8 dp before the right part. Sizes, colors
 * and text styles come from the theme getters.
 */
package matchresult.comments

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.teamscore.PeltaVioModels
import app.teamscore.TeamScoreData
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun CommentMatchResultItem(comment: PeltaVioModels.CommentMatchResult) {
    // The two padding calls stack: the first adds only vertical space, the second only start and
    // end.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = getSpacings().vertical)
            .padding(start = getSpacings().medium, top = 0.dp, end = getSpacings().end, bottom = 0.dp)
    ) {
        val (refSectionPeriod, refSectionMatchResult) = createRefs()

        // Linea guida verticale al 62.5%
        val guidelineStart = createGuidelineFromStart(0.625f)

        SectionPeriodComment(modifier = Modifier.constrainAs(refSectionPeriod) {
            start.linkTo(parent.start) // Partendo dall'inizio
            // With fillToConstraints, the label's width is whatever space remains. For example, if
            // the content is 320 dp wide, the guideline sits at 200 dp and the left section runs
            // from 0 to 192 dp.
            end.linkTo(refSectionMatchResult.start, margin = 8.dp) // Fino all'inizio della next section
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints // Riempie lo spazio disponibile
        }, type = comment.type)

        SectionMatchResult(modifier = Modifier.constrainAs(refSectionMatchResult) {
            // The right section is pinned on both sides but keeps its own width. ConstraintLayout
            // therefore centers it between the guideline and the parent end.
            start.linkTo(guidelineStart)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }, homeTeamScore = comment.homeTeamScore, awayTeamScore = comment.awayTeamScore)
    }
}

@Composable
fun SectionMatchResult(
    modifier: Modifier, homeTeamScore: TeamScoreData, awayTeamScore: TeamScoreData
) {
    val teamLogoHeight = getSpacings().medium
    // The end padding comes before the caller's modifier, so it counts as part of the space the
    // constraints give this row.
    Row(modifier = Modifier
        .padding(end = getSpacings().endPadding)
        .then(modifier), verticalAlignment = Alignment.CenterVertically) {
        ImageLoaderUtils.loadGifImage(
            url = homeTeamScore.teamLogo,
            modifier = Modifier
                .padding(6.dp)
                .size(teamLogoHeight),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )
        Spacer(modifier = Modifier.width(getSpacings().small))
        // Builds the text from the two score values. For example, scores 2 and 1 show as "2 - 1".
        Text(
            text = "${homeTeamScore.score} - ${awayTeamScore.score}",
            style = getTypography().body,
            color = getColors().text.primary
        )
        Spacer(modifier = Modifier.width(getSpacings().small))
        ImageLoaderUtils.loadGifImage(
            url = awayTeamScore.teamLogo,
            modifier = Modifier
                .padding(6.dp)
                .size(teamLogoHeight),
            contentScale = ContentScale.Crop,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )
    }
}

@Composable
fun SectionPeriodComment(
    modifier: Modifier, type: PeltaVioModels.CommentMatchResult.Section
) {
    Row(
        modifier = modifier, verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the label both come from resource ids supplied by the section type. The
        // spoken description is the same string as the visible label.
        Image(
            painter = painterResource(type.iconRes()),
            contentDescription = stringResource(type.labelRes()),
            modifier = Modifier.size(getSpacings().medium),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(getColors().text.secondary)
        )

        Spacer(modifier = Modifier.width(getSpacings().medium))

        // weight(1f) gives the text all the width left after the icon and spacer. Text longer than
        // two lines is cut off with an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = type.labelRes()),
            style = getTypography().label,
            color = getColors().text.secondary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
