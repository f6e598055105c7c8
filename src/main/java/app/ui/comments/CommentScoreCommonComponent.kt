/*
 * Draws a match score section with Compose ConstraintLayout and Row. SectionScoreHeader puts a
 * time label in a left band that takes 15% of the width and pins the score row to the end. It
 * hands its constraint modifier to SectionScoreResult, which lays out the home logo, the "home -
 * away" score and the away logo. SectionScoreBody stacks a type icon in the same left band, a
 * player picture with a faded lower edge, a label that overlaps that fade, and a centred
 * description. Colours, typography and spacings all come from the theme getters during
 * composition.
 */
package app.ui.comments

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
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import rugby.pickplayer.ui.ImageSource
import rugby.pickplayer.ui.PickPlayer
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography
import app.teamscore.PeltaVioModels
import app.teamscore.TeamScoreData
import app.ui.utils.PlaceholderUtils.getPlaceholderShieldByTheme
import app.ui.utils.ImageLoaderUtils.loadGifImage

/**
 * The type supplies both the icon drawable and the label string resource, so the icon and the
 * title always match.
 */
@Composable
fun SectionScoreBody(
    type: PeltaVioModels.CommentScore.CommentScoreType,
    image: ImageSource.PickPlayerImageData,
    description: String,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (iconRef, imageRef, titleRef, descriptionRef) = createRefs()
        // The guideline sits at 15% of the parent width, so a 400dp-wide parent gives a 60dp band;
        // the header uses the same fraction, which lines up the icon with the time label.
        val startGuideline = createGuidelineFromStart(.15f)

        Image(
            painterResource(type.drawableRes),
            "",
            modifier = Modifier
                .size(24.dp)
                .constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    end.linkTo(startGuideline)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                },
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(getColors().text.primary)
        )

        // Read during composition so the draw block below captures a plain colour value.
        val highlightColor = getColors().highlight.main
        PickPlayer(
            modifier = Modifier
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .drawWithContent {
                    // The content is drawn first so the gradient paints over the picture; for a
                    // 96-pixel-high box the fade runs from y 76.8 to 96.
                    drawContent()
                    // Fade the lower fifth of the image into the highlight colour
                    drawRect(
                        Brush.verticalGradient(
                            colors = listOf(Color.Transparent, highlightColor),
                            startY = size.height * .8f,
                            endY = size.height
                        )
                    )
                }, data = image, size = 96.dp
        )

        Text(
            text = stringResource(type.labelRes),
            modifier = Modifier.constrainAs(titleRef) {
                // The negative margin pulls the label 12dp up into the faded strip of the picture.
                top.linkTo(imageRef.bottom, (-12).dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            color = getColors().text.primary,
            textAlign = TextAlign.Center,
            style = getTypography().bodyMedium,
        )
        Text(
            text = description,
            modifier = Modifier.constrainAs(descriptionRef) {
                // The 32dp insets on both sides, together with fillToConstraints, make the text
                // wrap within the parent width minus 64dp.
                start.linkTo(parent.start, 32.dp)
                top.linkTo(titleRef.bottom, 4.dp)
                end.linkTo(parent.end, 32.dp)
                // Linking the bottom makes the layout's height end at the description.
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            color = getColors().text.secondary,
            textAlign = TextAlign.Center,
            style = getTypography().bodySmall,
        )
    }
}


/**
 * Shows a time label beside the score row, with both centred vertically in one full-width row.
 */
@Composable
fun SectionScoreHeader(
    time: String,
    homeTeamScore: TeamScoreData,
    awayTeamScore: TeamScoreData,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        val (titleRef, resultRef) = createRefs()
        val startGuideline = createGuidelineFromStart(.15f)

        Text(
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(parent.start)
                end.linkTo(startGuideline)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // The label fills the band between the parent start and the guideline, and
                // TextAlign.Center centres it inside that band.
                width = Dimension.fillToConstraints
            },
            text = time,
            color = getColors().text.primary,
            textAlign = TextAlign.Center,
            style = getTypography().labelLarge,
        )
        SectionScoreResult(
            modifier = Modifier.constrainAs(resultRef) {
                // With no start link, the result keeps its own measured width and stays at the
                // end.
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            homeTeamScore = homeTeamScore,
            awayTeamScore = awayTeamScore
        )
    }

}

@Composable
fun SectionScoreResult(
    modifier: Modifier,
    homeTeamScore: TeamScoreData,
    awayTeamScore: TeamScoreData,
) {
    val teamLogoSize = getSpacings().logoSize
    Row(
        modifier = Modifier.padding(end = getSpacings().endPadding).then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each logo is loaded from the team's teamLogo URL into a square of the theme's logoSize,
        // with a theme-dependent shield as the placeholder.
        loadGifImage(
            url = homeTeamScore.teamLogo,
            modifier = Modifier
                .padding(6.dp)
                .size(teamLogoSize),
            contentScale = ContentScale.Fit,
            placeholder = getPlaceholderShieldByTheme(),
        )
        Spacer(modifier = Modifier.width(getSpacings().spacerWidth))

        Text(
            text = "${homeTeamScore.score} - ${awayTeamScore.score}",
            color = getColors().text.primary,
            style = getTypography().labelLarge
        )
        Spacer(modifier = Modifier.width(getSpacings().spacerWidth))

        loadGifImage(
            url = awayTeamScore.teamLogo,
            modifier = Modifier
                .padding(6.dp)
                .size(teamLogoSize),
            contentScale = ContentScale.Crop,
            placeholder = getPlaceholderShieldByTheme(),
        )
    }
}
