/*
 * Builds one entry of a match line-up list, with the home player on the left, a badge showing the
 * item id in the centre and the away player on the right. ListViewPlayersItem centres the badge
 * with CenterInParentConstraints and anchors PlayerMatchDataLeft and PlayerMatchDataRight against
 * its sides, pulling each 15dp inwards so they overlap it. The two side composables mirror each
 * other: a name sits above a row of event markers, beside a player picture that can carry a
 * captain badge. The marker row is drawn through PlayerEventIcon, PlayerSanctionCardType and
 * PlayerEventImage.
 */
package listviewitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.weldaria.maker.common.R
import app.peltavio.playerlist.PlayerListItem
import app.rugby.position.Player2
import app.rugby.position.Player2.PlayerRole
import app.rugby.position.Player2.CardInfo.CardType
import app.ui.substitution.PlayerSubstitutionIcon
import app.ui.utils.IconUtils
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import rugby.pickplayer.ui.PickPlayer

/**
 * The outer Box's vertical padding spaces successive entries, and the full-width ConstraintLayout
 * gives the centre badge the whole row to centre in.
 */
@Composable
fun ListViewPlayersItem(
    playersItem: PlayerListItem
) {
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .padding(vertical = 10.dp),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // The references are used as named: text1 holds the home side, imageYellow the centre
            // id badge and imageRed the away side, and both side boxes are positioned relative to
            // imageYellow.
            val (text1, imageYellow, imageRed) = createRefs()
            // The home side ends where the badge starts. Offset is applied after layout, so the
            // 15dp shift moves the drawn box towards the centre without changing the constraints,
            // and it overlaps the badge by 15dp.
            Box(
                modifier = Modifier
                    .constrainAs(text1) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(imageYellow.start)
                    }
                    .offset(x = 15.dp)
            ) {
                PlayerMatchDataLeft(playersItem.homePlayer)
            }
            // The id badge is at least 32 by 24dp, so a short id still gets a visible pill. zIndex
            // 1 makes it draw above both side boxes, which overlap it because of their offsets.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .widthIn(min = 32.dp)
                    .heightIn(min = 24.dp)
                    .background(
                        color = getColors().brand.primary,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .constrainAs(imageYellow, CenterInParentConstraints.centerInParent)
                    .zIndex(1f),
            ) {
                Text(
                    text = playersItem.id,
                    color = getColors().brand.onPrimary,
                    textAlign = TextAlign.Center,
                    style = getTypography().body
                )
            }
            // The away side starts at the badge's end and is drawn 15dp back towards the centre,
            // mirroring the home side.
            Box(
                modifier = Modifier
                    .constrainAs(imageRed) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(imageYellow.end)
                    }
                    .offset(x = (-15).dp)
            ) {
                PlayerMatchDataRight(playersItem.awayPlayer)
            }
        }
    }
}

/**
 * Draws a named event icon on a 16dp circle filled with the background colour. The icon is 12dp,
 * which leaves a 2dp ring on each side. The annotation makes callers opt in, as both side
 * composables do.
 */
@Composable
@ExperimentalStdlibApi
fun PlayerEventIcon(
    resourceName: String,
    modifier: Modifier = Modifier
) {

    Box(
        modifier = modifier
            .size(16.dp) // Tamaño del contenedor circular
            .background(
                color = getColors().surface.background,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // IconUtils turns the name and the current icon style into a drawable id. The same name
        // builds the description, so "try" gives "try icon info".
        Icon(
            painterResource(
                IconUtils.getIconResourceId(
                    resourceName,
                    getObjectStyle().iconStyle)
            ),
            contentDescription = "$resourceName icon info",
            modifier = modifier
                .size(12.dp) // Tamaño del icono dentro del círculo
        )
    }
}

/**
 * Draws a drawable resource into a square of the given size, 16dp by default. Fit scales it to lie
 * inside that square without changing its aspect ratio.
 */
@Composable
fun PlayerEventImage(
    modifier: Modifier = Modifier,
    imageRes: Int,
    size: Dp = 16.dp // Tamaño predeterminado
) {
    val painter = painterResource(id = imageRes)

    Image(
        painter = painter,
        contentDescription = "",
        modifier = modifier.size(size), // Aplicar el tamaño al Modifier
        contentScale = ContentScale.Fit // Configura el escalado de la imagen
    )
}

/**
 * Home-side player block. The name and the event row sit left of the picture and are end-aligned,
 * so they read towards the centre of the entry.
 */
@OptIn(ExperimentalStdlibApi::class)
@Composable
fun PlayerMatchDataLeft(
    playerData: Player2
) {
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .padding(vertical = 10.dp)

    ) {
        ConstraintLayout {
            val (playerTextName, row, imagePosicion, player) = createRefs()

            // The name spans from the parent start to the picture start and fills that width, so
            // TextAlign.End pushes it against the picture. Longer names wrap to at most two lines.
            Text(
                modifier = Modifier
                    .constrainAs(playerTextName) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(imagePosicion.start)
                        // The name's bottom links to the row's top and the row's top to the name's
                        // bottom, so the two stack together between the parent's top and bottom.
                        bottom.linkTo(row.top)
                        width = Dimension.fillToConstraints
                    }
                    .padding(horizontal = 8.dp),
                text = playerData.name,
                color = getColors().onSurface,
                textAlign = TextAlign.End,
                maxLines = 2,
                style = getTypography().body,
            )
            // The marker row ends at the picture's start, and Arrangement.End packs its children
            // towards the picture.
            Row(
                modifier = Modifier
                    .constrainAs(row) {
                        end.linkTo(imagePosicion.start)
                        top.linkTo(playerTextName.bottom)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // Markers appear in this order: injury icon, sanction card, then substitution
                // minute and icon. This puts the substitution next to the picture.
                if (playerData.injured) PlayerEventIcon(
                    "try"
                )
                // The start padding reaches only the card image, so no gap appears when the player
                // has no card.
                PlayerSanctionCardType(modifier = Modifier.padding(start = 10.dp),playerData.cardInfo?.cardType)
                // A substitution shows its minute with a prime (minute 63 gives 63'), followed by
                // the icon for its type. Nothing is shown when substitution is null.
                playerData.substitution?.let { playerField ->
                    Text(
                        text = "${playerField.minute}'",
                        modifier = Modifier.padding(start = 10.dp, end = 4.dp),
                        color = getColors().onSurface,
                        style = getTypography().small
                    )
                    PlayerSubstitutionIcon(playerField.substitutionType)
                }
            }
            // FillWidthToParentEnd anchors the picture to the parent's end and vertically to the
            // parent, with 10dp kept on its right.
            PickPlayer(
                modifier = Modifier
                    .constrainAs(imagePosicion, FillWidthToParentEnd.fillWidthToParentEnd)
                    .padding(end = 10.dp),
                data = playerData.image,
                size = getSpacings().small
            )
            // The captain badge appears only for the CAPTAIN role. It is pinned to the picture's
            // top-end corner and moved 5dp left and 5dp up so it overlaps the picture, and zIndex
            // keeps it drawn above.
            if (playerData.role == PlayerRole.CAPTAIN) {
                PlayerEventImage(
                    modifier = Modifier
                        .constrainAs(player) {
                            top.linkTo(imagePosicion.top)
                            end.linkTo(imagePosicion.end)
                        }
                        .offset(x = (-5).dp, y = (-5).dp)
                        .zIndex(1f),
                    R.drawable.captain
                )
            }
        }
    }
}

/**
 * Maps a card type to its image, and null or any other value emits nothing inside the Box. The
 * given modifier goes to the image, not to the wrapping Box, so padding exists only when a card is
 * drawn.
 */
@Composable
fun PlayerSanctionCardType (
    modifier: Modifier = Modifier,
    card: CardType? = null) {
    return Box(
        modifier = Modifier
    ) {
        when (card) {
            CardType.YELLOW_CARD -> {
                PlayerEventImage(
                    modifier = modifier,
                    R.drawable.yellow_card,
                )
            }
            CardType.RED_CARD -> {
                PlayerEventImage(
                    modifier = modifier,
                    R.drawable.red_card,
                )
            }
            CardType.DOUBLE_CARD -> {
                PlayerEventImage(
                    modifier = modifier,
                    R.drawable.double_card,
                )
            }
            else -> { null }
        }
    }

}

/**
 * Away-side player block that mirrors PlayerMatchDataLeft, with the picture on the left and the
 * start-aligned name and markers to its right.
 */
@OptIn(ExperimentalStdlibApi::class)
@Composable
fun PlayerMatchDataRight(
    rivalData: Player2
) {
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .padding(vertical = 10.dp)
    ) {
        ConstraintLayout {
            val (playerTextName, row, imagePosicion, captain) = createRefs()
            // The captain badge is declared before the picture, so without zIndex 1 the later
            // picture would draw over it. It sits on the picture's top-start corner, moved 5dp
            // right and 5dp up.
            if (rivalData.role == PlayerRole.CAPTAIN)
                PlayerEventImage(
                    modifier = Modifier
                        .constrainAs(captain) {
                            top.linkTo(imagePosicion.top)
                            start.linkTo(imagePosicion.start)
                        }
                        .offset(x = 5.dp, y = (-5).dp)
                        .zIndex(1f),
                    imageRes = R.drawable.captain
                )

            // FillWidthToParentStart anchors the picture to the parent's start and vertically to
            // the parent, with 10dp kept on its left.
            PickPlayer(
                modifier = Modifier
                    .constrainAs(imagePosicion, FillWidthToParentStart.fillWidthToParentStart)
                    .padding(start = 10.dp),
                data = rivalData.image,
                size = getSpacings().small
            )

            // The name spans from the picture's end to the parent's end, start-aligned and
            // wrapping to two lines. As on the home side, it stacks vertically with the marker row
            // through links in both directions.
            Text(
                text =rivalData.name,
                modifier = Modifier
                    .constrainAs(playerTextName) {
                        top.linkTo(parent.top)
                        start.linkTo(imagePosicion.end)
                        bottom.linkTo(row.top)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .padding(horizontal = getSpacings().extraSmall),
                color = getColors().onSurface,
                textAlign = TextAlign.Start,
                softWrap = true,
                maxLines = 2,
                style = getTypography().body
            )
            Row(
                modifier = Modifier
                    .constrainAs(row) {
                        start.linkTo(imagePosicion.end)
                        top.linkTo(playerTextName.bottom)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .padding(horizontal = getSpacings().extraSmall),
                horizontalArrangement = Arrangement.Start
            ) {
                // Markers run in the reverse of the home side's order (substitution icon then
                // minute, card, injury), so the substitution again lies next to the picture.
                rivalData.substitution?.let { playerField ->
                    PlayerSubstitutionIcon(playerField.substitutionType)
                    Text(
                        text = "${playerField.minute}'",
                        modifier = Modifier.padding(start = 4.dp, end = 10.dp),
                        color = getColors().onSurface,
                        style = getTypography().small
                    )
                }
                // The end padding is applied only to the card image, so it disappears along with
                // the card.
                PlayerSanctionCardType(modifier = Modifier.padding(end = 10.dp),card =  rivalData.cardInfo?.cardType)

                if (rivalData.injured) {
                    PlayerEventIcon(
                        "try"
                    )
                }
            }

        }
    }

}
