/*
 * Renders one general match comment as a full-width card whose column holds a header row and a
 * description row, both filled from the same CommentGeneral. The comment's type supplies the
 * subtitle, icon and label resource ids. The header puts the time, team logo and subtitle into
 * MatchHeaderLayout inside its own ConstraintLayout. The description splits the row width with two
 * guidelines: the icon sits left of the first and the label sits between them.
 */
package app.match.header

import ads.AppColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import app.teamscore.PeltaVioModels.CommentGeneral
import app.ui.components.customCard
import ui.theme.colors
import ui.theme.getColors
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

@Composable
fun CommentGeneralItem(
    modifier: Modifier = Modifier,
    generalComment: CommentGeneral
) {
    customCard(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = AppColors.cardContainer()
        ),
        shape = RoundedCornerShape(objectStyle.shapes.cornerRadius()),
        false
    ) {
        // The two paddings add up: the first gives a small horizontal inset, and the second adds
        // only a medium top gap and a small bottom gap, because its start and end are zero.
        Column(
            modifier = Modifier.padding(
                horizontal = spacings.small,
                vertical = 0.dp
            ).padding(
                start = 0.dp,
                top = spacings.medium,
                end = 0.dp,
                bottom = spacings.small
            ),
            verticalArrangement = Arrangement.Top
        ) {
            SectionGeneralHeader(
                generalComment.time, generalComment.imageRef.teamLogo,
                generalComment.type.subtitleResId()
            )
            // The team name is read from imageRef, the same object that supplies the logo shown in
            // the header.
            SectionGeneralDescription(
                generalComment.type,
                generalComment.playerName,
                generalComment.imageRef.teamName
            )
        }
    }
}

@Composable
fun SectionGeneralDescription(
    type: CommentGeneral.CommentGeneralType,
    playerName: String,
    teamName: String
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()) {
        // iconRuleVlue anchors the icon and createRefs anchors the text; inside this lambda the
        // second name hides the createRefs function.
        val (iconRuleVlue, createRefs) = createRefs()
        // The guidelines sit at fractions of the row width: on a 400dp row, startLine is at 60dp
        // and endLine at 340dp.
        val startLine = createGuidelineFromStart(0.15f)
        val endLine = createGuidelineFromStart(0.85f)

        Image(
            painter = painterResource(type.iconResId()),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .constrainAs(iconRuleVlue) {
                    // The icon is bounded by the parent's start and startLine and aligned to the
                    // row's top.
                    start.linkTo(parent.start)
                    end.linkTo(startLine)
                    this.top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                },
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colors.iconColors().primary())
        )

        // playerName and teamName are passed as format arguments in that order, so the label
        // resource's placeholders must take them in that order.
        Text(
            text = stringResource(type.labelResId(), playerName, teamName),
            modifier = Modifier.constrainAs(createRefs) {
                // With the 400dp example, the text runs from 76dp to 340dp, a width of 264dp, and
                // the right 15 percent of the row stays empty.
                start.linkTo(startLine, 16.dp)
                this.top.linkTo(parent.top)
                end.linkTo(endLine)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            color = getColors().text.secondary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = typography.body
        )
    }
}

@Composable
fun SectionGeneralHeader(time: String, teamLogo: String, subtitleResId: Int) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // This ConstraintLayout scope is passed in so that MatchHeaderLayout can constrain its
        // children within this layout.
        MatchHeaderLayout(subtitleResId, this, time, teamLogo)
    }
}
