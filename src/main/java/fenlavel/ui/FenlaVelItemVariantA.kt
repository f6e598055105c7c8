/*
 * Renders one FenlaVel record as a rounded card, with an image on the left and a column on the
 * right holding the title, tag chips, contact lines and a row of social network icons. Each
 * optional row appears only when its source field is non-empty, non-zero or non-null, so the
 * card's height follows the data. The card holds no state of its own, and social network clicks
 * are handed to the caller through onSocialNetworkClick. Several colors from fansColors are
 * force-unwrapped, so a null color throws while the card composes. drawSocialNetworkIcon draws a
 * single tinted, clickable icon for one network.
 */
package fenlavel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldaria.maker.common.R
import app.football.model.SocialNetwork
import app.football.model.WallpaperSize
import app.mappers.DtoMappers.buildCompleteAddress
import app.navigation4.resolveImageUrl
import app.styles.FansColor.fansColors
import app.ui.components.customCard
import app.ui.utils.IconUtils.getIconResourceId
import app.ui.utils.IconUtils.getIconResourceIdOrNull
import app.ui.utils.ImageLoaderUtils.loadGifImage
import forms.backgroundColor
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography
import fenlavel.model.FenlaVel

/**
 * Builds the whole card from a single FenlaVel and calls onSocialNetworkClick with the chosen
 * SocialNetwork; it has no return value beyond the emitted UI.
 */
@Composable
fun FenlaVelItemVariantA(
    fenlaVel: FenlaVel,
    onSocialNetworkClick: (SocialNetwork) -> Unit,
) {
    // The same large-radius shape is given to customCard, so the card's outline and its clip use
    // one radius.
    val cardRadius = RoundedCornerShape(objectStyle.radius.large())

    customCard(
        modifier = Modifier.padding(spacings.large),
        shape = cardRadius,
        enabled = true
    ) {
        Box(
            modifier = Modifier.fillMaxSize().backgroundColor(fansColors.cardABgColor),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null image becomes an empty string rather than skipping the image call, so
                // loadGifImage is always invoked. Because padding follows size in the modifier
                // chain, the padding is taken from inside the 88 dp square rather than added
                // outside it.
                val imageUrl =  fenlaVel.image?.let { it.resolveImageUrl(WallpaperSize.LARGE) } ?: ""
                loadGifImage(
                    imageUrl,
                    modifier = Modifier
                        .size(88.dp)
                        .aspectRatio(1f)
                        .padding(start = spacings.medium, top = spacings.medium),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopCenter,
                )

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = fenlaVel.title,
                        style = typography.titleText,
                        color = fansColors.cardATitleColor!!,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(start = spacings.large, top = spacings.medium, end = spacings.medium, bottom = spacings.small)
                    )

                    Spacer(modifier = Modifier.height(spacings.small))

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.padding(start = spacings.large)
                    ) {
                        // The count chip appears only for a positive count, so zero or a negative
                        // count hides it.
                        if (fenlaVel.count > 0) {
                            Box(
                                modifier = Modifier.padding(end = spacings.small)
                                    .clip(RoundedCornerShape(objectStyle.radius.medium()))
                                    .backgroundColor(
                                        fansColors.cardABgTagColor
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = fenlaVel.count.toString(),
                                    color = fansColors.cardATagColor!!,
                                    fontSize = 10.sp,
                                    modifier = Modifier.padding(horizontal = spacings.medium, vertical = spacings.small)
                                )
                            }
                        }

                        // memberCount is compared as text, so only the exact string "0" hides this
                        // chip; any other string, including an empty one, still shows it.
                        if (fenlaVel.memberCount != "0") {
                            Box(
                                modifier = Modifier.padding(end = spacings.small)
                                    .clip(RoundedCornerShape(objectStyle.radius.medium()))
                                    .backgroundColor(
                                        fansColors.cardABgTagColor
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // Only the exact text "1" picks the singular resource. For
                                // example, "1" renders as "1 member" and "12" renders as "12
                                // members".
                                val member = if (fenlaVel.memberCount == "1") {
                                    LocalContext.current.resources.getString(R.string.member)
                                } else {
                                    LocalContext.current.resources.getString(R.string.members)
                                }

                                Text(
                                    text = "${fenlaVel.memberCount} $member",
                                    color = fansColors.cardATagColor!!,
                                    fontSize = 10.sp,
                                    modifier = Modifier.padding(horizontal = spacings.medium, vertical = spacings.small)
                                )
                            }
                        }
                    }

                    // Below this spacer the contact lines follow in a fixed order: address, main
                    // telephone, secondary telephone, email and website. Each has its own color
                    // and shares the same side and bottom padding.
                    Spacer(modifier = Modifier.height(spacings.medium))

                    // The address line is shown only when the joined fields give non-empty text.
                    // buildCompleteAddress runs again below to supply that text.
                    if (buildCompleteAddress(fenlaVel).isNotEmpty()) {
                        Text(
                            text = buildCompleteAddress(fenlaVel),
                            color = fansColors.cardACompleteAddressColor!!,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(start = spacings.large, end = spacings.medium, bottom = spacings.extraSmall)
                        )
                    }

                    // Each contact line is skipped when its string is empty, so absent fields
                    // leave no blank gap apart from the fixed spacers around the block.
                    if (fenlaVel.mainTelephone.isNotEmpty()) {
                        Text(
                            text = fenlaVel.mainTelephone,
                            color = fansColors.cardAMainTelephoneColor!!,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(start = spacings.large, end = spacings.medium, bottom = spacings.extraSmall)
                        )
                    }

                    if (fenlaVel.secondaryTelephone.isNotEmpty()) {
                        Text(
                            text = fenlaVel.secondaryTelephone,
                            color = fansColors.cardASecondaryTelephoneColor!!,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(start = spacings.large, end = spacings.medium, bottom = spacings.extraSmall)
                        )
                    }

                    if (fenlaVel.email.isNotEmpty()) {
                        Text(
                            text = fenlaVel.email,
                            color = fansColors.cardAEmailColor!!,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(start = spacings.large, end = spacings.medium, bottom = spacings.extraSmall)
                        )
                    }

                    if (fenlaVel.website.isNotEmpty()) {
                        Text(
                            text = fenlaVel.website,
                            color = fansColors.cardAWebsiteColor!!,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(start = spacings.large, end = spacings.medium, bottom = spacings.extraSmall)
                        )
                    }
                    // This spacer is always drawn, so the gap before the icon row stays even when
                    // there are no contact lines.
                    Spacer(modifier = Modifier.height(spacings.large))

                    // A null or empty socialNetworks list skips the LazyRow entirely, which also
                    // drops its extraLarge bottom padding. In that case the card ends at the
                    // preceding spacer.
                    if (!fenlaVel.socialNetworks.isNullOrEmpty()) {
                        LazyRow(
                            content = FanRowContentBuilder(fenlaVel, onSocialNetworkClick),
                            modifier = Modifier.fillMaxWidth().padding(bottom = spacings.extraLarge),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one social network icon. Here type selects the drawable, name serves as its content
 * description, and onClick runs when the icon is tapped.
 */
@Composable
fun drawSocialNetworkIcon(
    name: String,
    type: String,
    onClick: () -> Unit,
) {
    // Every icon is tinted with the same theme color, whatever the drawable's own colors are, and
    // a null theme color throws here.
    val colorFilter = ColorFilter.tint(fansColors.cardAIconsRrSsColor!!)
    // Falls back to the generic link icon when the network type has no icon of its own
    val iconRes = getIconResourceIdOrNull(type, objectStyle.iconSet)
        ?: getIconResourceId("link", objectStyle.iconSet)

    // Padding comes before clickable in the chain, so the 30 dp start gap lies outside the
    // tappable area and only the icon itself responds to taps.
    Image(
        painter = painterResource(iconRes),
        contentDescription = name,
        modifier = Modifier
            .padding(start = 30.dp)
            .clickable { onClick() },
        colorFilter = colorFilter
    )
}
