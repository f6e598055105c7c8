/*
 * Renders a non-clickable comment card for a player's sanction, and draws rows only when the
 * player has cardInfo. CommentCardItem stacks SectionCommentHeader (time, sanction title, the
 * teamLogo image) above SectionCardPlayer (name, sanction icon, player image), with spacers
 * between them. Both sections share one three-column ConstraintLayout pattern. A leading text is
 * held to the first 15% of the width, a trailing 32dp image is pinned to the end, and a middle
 * element stretches between them, each one centered vertically.
 */
package app.ui.matchlayout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ads.AppColors
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import app.rugby.position.Player2.CardInfo
import app.teamscore.PeltaVioModels
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.annotation.DrawableRes
import unnamed.ColorHelper

@Composable
fun CommentCardItem(modifier: Modifier = Modifier, data: PeltaVioModels.CommentCard) {
    CustomCard.customCard(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground()),
        shape = RoundedCornerShape(getObjectStyle().corners.cardRadius()),
        enabled = false,
        content = {
            Column(
                modifier = Modifier.padding(horizontal = getSpacings().medium)
                    .padding(top = getSpacings().small, bottom = getSpacings().large),
                verticalArrangement = Arrangement.Top
            ) {
                val player = data.player
                // When cardInfo is null the Column stays empty, so only the padded card background
                // shows. The header and player rows always appear together or not at all.
                player.cardInfo?.let { sanction ->
                    SectionCommentHeader(sanction, data.time, data.teamLogo)
                    Spacer(modifier = Modifier.height(getSpacings().medium))
                    // sanction.cardType gives both the header's title string and this row's icon,
                    // so the two rows always describe the same card type.
                    SectionCardPlayer(player.name, player.image.url, sanction.cardType.iconRes)
                    Spacer(modifier = Modifier.height(getSpacings().medium))
                }
            }
        },
    )
}

@Composable
fun SectionCardPlayer(playerName: String, playerImageUrl: String, @DrawableRes sanctionIcon: Int) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (labelPlayerName, labelPlayerIconYellow, labelPlayerIcon) = createRefs()
        // For example, on a 360dp-wide row the name column is at most 54dp wide, and longer names
        // wrap inside it.
        val guidelineStart = createGuidelineFromStart(0.15f)

        Text(
            modifier = Modifier.constrainAs(labelPlayerName) {
                start.linkTo(parent.start)
                end.linkTo(guidelineStart)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // fillToConstraints sets the text's width to exactly the span from the parent
                // start to the guideline. The centered text then lines up with that column rather
                // than with its own measured width.
                width = Dimension.fillToConstraints
            },
            text = playerName,
            style = getTypography().bodyMedium,
            color = ColorHelper.titleColor(),
            textAlign = TextAlign.Center,
        )

        Image(
            painter = painterResource(sanctionIcon),
            contentDescription = null,
            modifier =
                Modifier.constrainAs(labelPlayerIconYellow) {
                    // The icon's width is whatever remains between the name column and the
                    // trailing image, after a 16dp gap on each side.
                    start.linkTo(labelPlayerName.end, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(labelPlayerIcon.start, 16.dp)
                    width = Dimension.fillToConstraints
                },
        )

        // size(32.dp) comes before padding(8.dp), so the slot is 32dp and the image draws in the
        // inner 16dp. The header uses the opposite order and gets a 48dp slot.
        ImageLoaderUtils.loadGifImage(
            url = playerImageUrl,
            modifier =
                Modifier.constrainAs(labelPlayerIcon) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                    .size(32.dp)
                    .padding(8.dp),
            contentScale = ContentScale.Crop,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
        )
    }
}

@Composable
fun SectionCommentHeader(sanctionInfo: CardInfo, time: String, label: String?) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Here the three refs hold the time text, the sanction title and the logo image, in that
        // order.
        val (labelPlayerName, labelPlayerIconYellow, labelPlayerIcon) = createRefs()
        // The leading text is kept within the first 15% of the width.
        val guidelineStart = createGuidelineFromStart(0.15f)

        Text(
            modifier = Modifier.constrainAs(labelPlayerName) {
                start.linkTo(parent.start)
                end.linkTo(guidelineStart)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            text = time,
            style = getTypography().bodyMedium,
            color = ColorHelper.titleColor(),
            textAlign = TextAlign.Center,
        )

        // This title has no textAlign, so it starts at the column's left edge, while the time
        // beside it is centered.
        Text(
            modifier =
                Modifier.constrainAs(labelPlayerIconYellow) {
                    start.linkTo(labelPlayerName.end, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(labelPlayerIcon.start, 16.dp)
                    width = Dimension.fillToConstraints
                },
            text = stringResource(sanctionInfo.cardType.titleRes),
            style = getTypography().bodyMedium,
            color = getColors().primary.value,
        )

        ImageLoaderUtils.loadGifImage(
            url = label ?: "",
            modifier =
                Modifier.padding(8.dp)
                    .size(32.dp)
                    .constrainAs(labelPlayerIcon) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            alignment = Alignment.TopCenter,
        )
    }
}
