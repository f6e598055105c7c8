/*
 * Renders one FenlaVel as a rounded card, stacked top to bottom: a cropped image, the name,
 * optional count tags, up to five optional text lines, and a horizontally scrolling row of
 * social-network entries. Data flows only from the fenlaVel parameter into the layout. The click
 * callback is not invoked here; it is handed to FanRowContentFactory together with the item.
 * Spacing, shapes, typography and colors are read from the theme helpers on each composition, and
 * the card keeps no remembered state of its own. Each optional section is skipped when its source
 * value is zero or empty, so only the fixed spacers remain in its place.
 */
package fenlavel.ui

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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.football.model.SocialNetwork
import app.football.model.WallpaperSize
import app.mappers.DtoMappers
import app.navigation4.resolveImageUrl
import app.styles.FansColor.fansColors
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import forms.backgroundColor
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import fenlavel.model.FenlaVel
import com.weldaria.maker.common.R

/**
 * Takes the item to display and a (SocialNetwork) -> Unit callback, which is forwarded unchanged
 * to the social-network row. The card itself is created with enabled = true and gets no click
 * handler of its own.
 */
@Composable
fun FenlaVelItemVariantB(
    fenlaVel: FenlaVel,
    onSocialNetworkClick: (SocialNetwork) -> Unit
) {

    // Corner radius comes from the theme's medium shape and is used as the card outline.
    val shape = RoundedCornerShape(getObjectStyle().shapes.medium)

    CustomCard.customCard(
        modifier = Modifier.padding(getSpacings().large),
        shape = shape,
        enabled = true
    ) {
        // This background fills the card, so areas with no content of their own still show
        // white inside the rounded shape.
        Box(
            modifier = Modifier.fillMaxSize().backgroundColor(fansColors.cardBBgColor)
        ) {
            // Every child fills the card width, so each section's horizontal position comes from
            // its own start and end padding, not from this column.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                // This column centers the image horizontally and paints the card background again
                // behind it, so the image area matches the surrounding box.
                Column(
                    modifier = Modifier.fillMaxWidth().backgroundColor(fansColors.cardBBgColor),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The image is resolved at WallpaperSize.LARGE only when fenlaVel.image is
                    // non-null; otherwise the loader is still called, with the elvis fallback as
                    // its URL. The size is set before the top padding, so the padding shrinks the
                    // drawn area inside the 188 square. For example, with a medium spacing of
                    // 8.dp, the image is cropped into 188 by 180 and anchored at the top center.
                    ImageLoaderUtils.loadGifImage(
                        url = fenlaVel.image?.let { img ->
                            img.resolveImageUrl(WallpaperSize.LARGE)
                        } ?: "",
                        modifier = Modifier.size(188.dp).aspectRatio(1f)
                            .padding(top = getSpacings().medium),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.TopCenter,
                    )
                }
                // The large start padding lines the name up with the tag row and the detail lines
                // below it. cardBTitleColor must be non-null in the active fansColors, because !!
                // throws otherwise.
                Text(
                    text = fenlaVel.name,
                    modifier = Modifier.padding(
                        start = getSpacings().large,
                        top = getSpacings().large,
                        end = getSpacings().medium
                    ),
                    color = fansColors.cardBTitleColor!!,
                    fontSize = 16.sp,
                    style = getTypography().labelStyle
                )
                Spacer(modifier = Modifier.height(getSpacings().small))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = getSpacings().large),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The badge tag appears only for positive values, so zero and negative badges
                    // emit nothing. A badge of 3 shows the text "3".
                    if (fenlaVel.badge > 0) {
                        Box(
                            modifier = Modifier
                                .padding(end = getSpacings().small)
                                .clip(RoundedCornerShape(getObjectStyle().shapes.small))
                                .backgroundColor(fansColors.cardBBgTagColor)
                        ) {
                            Text(
                                text = fenlaVel.badge.toString(),
                                modifier = Modifier.padding(
                                    horizontal = getSpacings().medium,
                                    vertical = getSpacings().small
                                ),
                                color = fansColors.cardBTagColor!!,
                                fontSize = 10.sp
                            )
                        }
                    }
                    // The count is compared as text, so the tag is hidden only when memberCount is
                    // exactly the string "0". The tag shares the badge's shape, background and end
                    // gap, so the two tags read as a pair.
                    if (fenlaVel.memberCount != "0") {
                        Box(
                            modifier = Modifier
                                .padding(end = getSpacings().small)
                                .clip(RoundedCornerShape(getObjectStyle().shapes.small))
                                .backgroundColor(fansColors.cardBBgTagColor)
                        ) {
                            // The singular resource is chosen only for the exact text "1". For
                            // example, "1" gives "1 " plus the member string, and "12" gives "12 "
                            // plus the members string.
                            val membersText = if(fenlaVel.memberCount == "1") {
                                LocalContext.current.resources.getString(
                                    R.string.member)
                            } else {
                                LocalContext.current.resources.getString(
                                    R.string.members)
                            }

                            // The count and the label are joined with one space, count first, by
                            // string concatenation rather than a format resource.
                            val membersTextFormat = fenlaVel.memberCount + " " + membersText

                            Text(
                                text = membersTextFormat,
                                modifier = Modifier.padding(
                                    horizontal = getSpacings().medium,
                                    vertical = getSpacings().small
                                ),
                                color = fansColors.cardBTagColor!!,
                                fontSize = 10.sp
                            )
                        }
                    }
                }
                // This spacer separates the tags from the text lines. It is emitted even when both
                // tags are hidden.
                Spacer(modifier = Modifier.height(getSpacings().medium))
                // buildCompleteAddress runs twice per composition, once for this emptiness check and once
                // for the text. Both calls must return the same value.
                if (DtoMappers.buildCompleteAddress(fenlaVel).length > 0) {
                    // The address text uses the same start and end padding and the same xSmall
                    // bottom gap as the detail lines that follow.
                    Text(
                        text = DtoMappers.buildCompleteAddress(fenlaVel),
                        modifier = Modifier.padding(
                            start = getSpacings().large,
                            end = getSpacings().medium,
                            bottom = getSpacings().xSmall
                        ),
                        color = fansColors.cardBCompleteAddressColor!!,
                        fontSize = 12.sp,
                    )
                }
                // detail1 through detail4 follow one pattern: each is shown only when non-empty,
                // with 12.sp text, an xSmall bottom gap and its own fansColors entry, which must
                // be non-null.
                if (fenlaVel.detail1.length > 0) {
                    Text(
                        text = fenlaVel.detail1,
                        modifier = Modifier.padding(
                            start = getSpacings().large,
                            end = getSpacings().medium,
                            bottom = getSpacings().xSmall
                        ),
                        color = fansColors.cardBMainTelephoneColor!!,
                        fontSize = 12.sp,
                    )
                }
                // Each detail line is checked on its own, so an empty detail1 does not hide
                // detail2.
                if (fenlaVel.detail2.length > 0) {
                    Text(
                        text = fenlaVel.detail2,
                        modifier = Modifier.padding(
                            start = getSpacings().large,
                            end = getSpacings().medium,
                            bottom = getSpacings().xSmall
                        ),
                        color = fansColors.cardBSecondaryTelephoneColor!!,
                        fontSize = 12.sp,
                    )
                }
                // Same rule as above: this line is shown only when detail3 is non-empty.
                if (fenlaVel.detail3.length > 0) {
                    Text(
                        text = fenlaVel.detail3,
                        modifier = Modifier.padding(
                            start = getSpacings().large,
                            end = getSpacings().medium,
                            bottom = getSpacings().xSmall
                        ),
                        color = fansColors.cardBEmailColor!!,
                        fontSize = 12.sp,
                    )
                }
                // detail4 is the last optional text line before the spacer and the social-network
                // row.
                if (fenlaVel.detail4.length > 0) {
                    Text(
                        text = fenlaVel.detail4,
                        modifier = Modifier.padding(
                            start = getSpacings().large,
                            end = getSpacings().medium,
                            bottom = getSpacings().xSmall
                        ),
                        color = fansColors.cardBWebsiteColor!!,
                        fontSize = 12.sp,
                    )
                }
                // The large spacer is emitted whether or not a social-network row follows.
                Spacer(modifier = Modifier.height(getSpacings().large))
                // The row is composed only when socialNetworks is non-null and has at least one
                // entry. A null list and an empty list both skip it.
                fenlaVel.socialNetworks?.let { items ->
                    if (items.size > 0) {
                        // The row spans the full card width with a fixed 21.dp bottom gap instead
                        // of a theme spacing value.
                        LazyRow(
                            modifier = Modifier.fillMaxWidth()
                                .padding(bottom = 21.dp),
                        ) {
                            // This runs inside the LazyRow scope, so the items it emits scroll
                            // horizontally. It receives the whole fenlaVel, not just the list
                            // checked above.
                            FanRowContentFactory(fenlaVel, onSocialNetworkClick)(this)
                        }
                    }
                }
            }
        }
    }
}
