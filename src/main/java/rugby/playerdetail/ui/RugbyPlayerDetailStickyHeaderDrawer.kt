/*
 * Draws a fixed-height player header band as a single ConstraintLayout. The player photo sits at
 * the left, and the name, surname and position are stacked in a column to its right. The number
 * text is centred vertically on the right edge, and the nationality image is placed over that same
 * right-hand column. Both images go through ImageLoaderUtils.loadGifImage with theme placeholders,
 * and every text colour comes in from the caller.
 */
package rugby.playerdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils.getPlaceholderRugbyPlayerByTheme
import app.ui.utils.PlaceholderUtils.getPlaceholderShieldByTheme
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun RugbyPlayerDetailStickyHeaderDrawer(
    labelName: String,
    labelSurname: String,
    labelPosition: String,
    labelNumber: String,
    labelNationality: String?,
    labelPlayerPhoto: String?,
    labelPlayerHeight: String?,
    labelPlayerProfession: String?,
    labelPlayerDateOfBirth: String?,
    backgroundColor:Color,
    textColor:Color,
    secondaryTextColor:Color,
    borderColor:Color,
    alternativeContentColor:Color,
    alternativeBackgroundColor:Color
) {

    // Every child is laid out inside this 120dp-tall, full-width band, so vertical links to
    // parent.top and parent.bottom measure against 120dp.
    val modifier = Modifier
        .background(color = alternativeBackgroundColor)
        .height(120.dp)
        .fillMaxWidth()


    ConstraintLayout(
                modifier = modifier
            ) {
                val spacings = getSpacings()
                // The photo and the name both hang from this guideline, so their top edges line up
                // at spacings.medium below the band's top.
                val guidelineStart = createGuidelineFromTop(spacings.medium)

                // Each reference must be bound by exactly one constrainAs below. textTeam is used
                // for the position label.
                val (
                    textName,
                    textTeam,
                    textNumber,
                    imageNationality,
                    imagePlayer,
                    textSurname
                ) = createRefs()



                // A null photo URL is passed on as an empty string rather than skipping the call,
                // and the shield placeholder is supplied alongside it.
                ImageLoaderUtils.loadGifImage(
                    url = labelPlayerPhoto ?: "",
                    modifier = Modifier
                        .size(60.dp)
                        .constrainAs(imagePlayer) {
                            top.linkTo(guidelineStart)
                            // The photo is a 60dp square, 24dp in from the start. Its end edge is
                            // the start anchor, plus 8dp, for the name, surname and position
                            // texts.
                            start.linkTo(parent.start, margin = 24.dp)
                        },
                    placeholder = getPlaceholderShieldByTheme(),
                    contentScale = ContentScale.Inside,
                    alignment = Alignment.TopCenter,
                )

                // The 130dp width is fixed, so its start edge sets where the name column stops. On
                // a 360dp-wide screen the name gets 360 − 24 − 60 − 8 − 8 − 130 − 12 = 118dp.
                Text(
                    text = labelNumber,
                    modifier = Modifier
                        .width(130.dp)
                        .constrainAs(textNumber) {
                            // Linking both top and bottom to the parent centres this text
                            // vertically in the 120dp band, independent of the guideline.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end, margin = 12.dp)
                        },
                    style = getTypography().playerName,
                    textAlign = TextAlign.Center,
                    color = borderColor,
                )

                // NAME
                Text(
                    text = labelName.uppercase(),
                    modifier = Modifier
                        .constrainAs(textName) {
                            // Start and end anchors plus fillToConstraints let the name width
                            // shrink with the screen. That is why a single line with an ellipsis
                            // is enough to keep long names inside.
                            top.linkTo(guidelineStart)
                            start.linkTo(
                                anchor = imagePlayer.end,
                                margin = 8.dp
                            )
                            end.linkTo(
                                anchor = textNumber.start,
                                margin = 8.dp
                            )
                            // Without fillToConstraints the text would wrap its content, and the
                            // ellipsis would not trigger at the number column's edge.
                            width = Dimension.fillToConstraints
                        },
                    color = backgroundColor,
                    style = getTypography().playerName,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )


                // SURNAME
                Text(
                    text = labelSurname.uppercase(),
                    modifier = Modifier
                        .zIndex(1f)
                        .constrainAs(textSurname) {
                            // The surname sits directly under the name with no gap. Its zIndex(1f)
                            // makes it draw above any siblings left at the default zIndex of 0
                            // wherever they overlap.
                            top.linkTo(
                                anchor = textName.bottom
                            )
                            start.linkTo(
                                anchor = imagePlayer.end,
                                margin = 8.dp
                            )
                            end.linkTo(
                                anchor = textNumber.start,
                                margin = 8.dp
                            )
                            // The surname uses the same horizontal span as the name, so both
                            // columns truncate at the same point.
                            width = Dimension.fillToConstraints
                        },
                    style = getTypography().positionStyle,
                    textAlign = TextAlign.Start,
                    color = textColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )


                // Only top and start are linked here, with a 4dp gap under the surname. The
                // position text therefore takes its own wrapped width instead of ending at the
                // number column.
                Text(
                    text = labelPosition.uppercase(),
                    modifier = Modifier
                        .constrainAs(textTeam) {
                            top.linkTo(
                                anchor = textSurname.bottom,
                                margin = 4.dp
                            )
                            start.linkTo(
                                anchor = imagePlayer.end,
                                margin = 8.dp
                            )

                        },
                    style = getTypography().playerNumber,
                    textAlign = TextAlign.Start,
                    color = secondaryTextColor,
                )

                // This image is composed after the number text and has no zIndex set, so it draws
                // over the number where the two overlap.
                ImageLoaderUtils.loadGifImage(
                    url = labelNationality ?: "",
                    modifier = Modifier
                        .width(90.dp)
                        .constrainAs(imageNationality) {
                            // The image spans from 12dp below the top down to the bottom, which
                            // gives 108dp of height in the 120dp band.
                            top.linkTo(parent.top, margin = 12.dp)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(
                                anchor = textNumber.end,
                                margin = 12.dp
                            )
                            // With both start and end linked inside the 130dp number column and a
                            // fixed 90dp width, the image is centred in the 106dp left after the
                            // margins.
                            start.linkTo(
                                anchor = textNumber.start,
                                margin = 12.dp
                            )
                            // Crop scaling fills that 90 by 108dp box, trimming whichever side of
                            // the image overflows.
                            height = Dimension.fillToConstraints
                        },
                    contentScale = ContentScale.Crop,
                    placeholder = getPlaceholderRugbyPlayerByTheme(),
                )

            }

}
