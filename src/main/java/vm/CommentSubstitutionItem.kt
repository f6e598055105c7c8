/*
 * Renders one substitution event as a card: a header row with the minute, a localized label and a
 * team logo, then a row for the incoming player and a row for the outgoing player.
 * CommentSubstitutionItem reads the minute and logo URL from the incoming player only, then hands
 * each player to SectionSubstitutionPlayer. Both row composables lay out with ConstraintLayout and
 * a vertical guideline at 15% of the row width. Because the fraction is the same, the minute text
 * and each player's badge image sit in the same left column.
 */
package vm

import ads.AppColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.rugby.position.Player2
import app.teamscore.PeltaVioModels.CommentSubstitutionData
import app.ui.components.customCard
import app.ui.substitution.SubstitutionType
import app.ui.utils.PlaceholderUtils.getPlaceholderShieldByTheme
import app.ui.utils.ImageLoaderUtils.loadGifImage
import com.weldaria.maker.common.R
import rugby.pickplayer.ui.ImageSource
import rugby.pickplayer.ui.PickPlayer
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import unnamed.ColorHelper

@Composable
fun CommentSubstitutionItem(data: CommentSubstitutionData) {
    // The card is built with enabled = false and no click handler is passed.
    customCard(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground()),
        shape = RoundedCornerShape(getObjectStyle().card.cardRadius()),
        enabled = false,
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = getSpacings().medium)
                    .padding(top = getSpacings().small, bottom = getSpacings().large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both header values come from playerIn. If its substitution is null, orEmpty
                // turns the minute into an empty string, so the time column is blank. Nothing from
                // playerOut reaches the header.
                SectionSubstitutionHeader(data.playerIn.substitution?.minute.orEmpty(), data.playerIn.image.url)
                Spacer(modifier = Modifier.height(getSpacings().medium))
                // The rows always appear incoming then outgoing. Each row's badge still depends on
                // that player's own substitutionType, not on its position here.
                SectionSubstitutionPlayer(data.playerIn)
                Spacer(modifier = Modifier.height(getSpacings().medium))
                SectionSubstitutionPlayer(data.playerOut)
            }
        }
    )
}

@Composable
fun SectionSubstitutionHeader(timeSubstitution: String, teamLogo: String) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        val (time, label, logo) = createRefs()

        // At 0.15f, a 400dp wide row puts the guideline at 60dp. The minute column is then 0–60dp
        // wide, which matches the badge column in SectionSubstitutionPlayer.
        val guideline = createGuidelineFromStart(0.15f)

        Text(
            modifier = Modifier.constrainAs(time) {
                start.linkTo(parent.start)
                end.linkTo(guideline)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // fillToConstraints sizes the text to exactly the start-to-guideline span, so
                // TextAlign.Center centers the minute within that column.
                width = Dimension.fillToConstraints
            },
            text = timeSubstitution,
            color = ColorHelper.titleColor(),
            textAlign = TextAlign.Center,
            style = getTypography().bodyMedium
        )

        Text(
            modifier = Modifier.constrainAs(label) {
                start.linkTo(time.end, 16.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(logo.start, 16.dp)
                // The label stretches between 16dp past the time column and 16dp before the logo.
                // It has no maxLines, so a long translation wraps instead of running into the
                // logo.
                width = Dimension.fillToConstraints
            },
            text = stringResource(id = R.string.rugby_substitution),
            color = getColors().primary.value,
            style = getTypography().bodyMedium
        )

        // Padding comes before size in the chain, so the image itself is 32dp and its footprint
        // including padding is 48dp.
        loadGifImage(
            url = teamLogo,
            modifier = Modifier
                .padding(8.dp)
                .size(32.dp)
                .constrainAs(logo) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentScale = ContentScale.Crop,
            placeholder = getPlaceholderShieldByTheme(),
            alignment = Alignment.TopCenter
        )
    }
}

@Composable
fun SectionSubstitutionPlayer(player: Player2) {
    // Inbound maps to player_in_bg and Outbound maps to player_retired_bg. A null substitution or
    // any other type yields null, which means no badge.
    val image = if (player.substitution?.substitutionType == SubstitutionType.Inbound)
        R.drawable.player_in_bg
    else if (player.substitution?.substitutionType == SubstitutionType.Outbound)
        R.drawable.player_retired_bg
    else null

    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        val (playerIn, playerIcon, playerName) = createRefs()

        val guideline = createGuidelineFromStart(0.15f)

        // When image is null the Image is not composed at all; the playerIn reference is still
        // created and is linked from the avatar below.
        image?.let {
            Image(
                modifier = Modifier.constrainAs(playerIn) {
                    start.linkTo(parent.start)
                    end.linkTo(guideline)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
                painter = painterResource(id = image),
                contentDescription = ""
            )
        }

        PickPlayer(
            modifier = Modifier.constrainAs(playerIcon) {
                // The 16dp gap after the badge mirrors the 16dp gap the header label keeps from
                // the minute column.
                start.linkTo(playerIn.end, 16.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            data = player.image,
            size = getSpacings().logoSize
        )

        Text(
            modifier = Modifier.constrainAs(playerName) {
                start.linkTo(playerIcon.end, 8.dp)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // The name takes whatever width is left between the avatar and the parent end. It
                // is kept to one line and cut with an ellipsis when too long.
                width = Dimension.fillToConstraints
            },
            text = player.name,
            color = getColors().text.secondary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTypography().body
        )
    }
}
