/*
 * Renders a clickable hero item as a column of two rounded cards that share one container color:
 * an image card above and a text card below. The image card shows a cropped 16:9 image from
 * ImageHeroB, with an exclusive-content tag laid over its top end when isExclusive is set. The
 * text card shows the sponsors when given, then a label and subtitle row or a fixed gap, then the
 * title. The three heroConfig strings control the layout: HeroAlignmentMapper turns them into the
 * column's horizontal alignment and each text's alignment, and sizedTextStyle turns the font size
 * string into the title's style.
 */
package app.hero.items

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.football.model.Sponsor
import app.navigation.args.sizedTextStyle
import app.sponsors.bigSponsorDrawer
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.displayExclusiveContentTag
import dorlavo.getDorlaVo
import ui.hero.variants.HeroAlignmentMapper
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import unnamed.ColorHelper

@Composable
fun HeroItemVariantB(
    title: String,
    label: String?,
    imageUrl: String?,
    imageAlt: String?,
    subtitle: String = "",
    isExclusive: Boolean = false,
    sponsors: List<Sponsor>? = null,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: () -> Unit
) {
    // clickable comes after padding, so taps on the outer 12dp margin are not handled; only the
    // padded inner area calls onClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp)
            .clickable(
                onClick = {
                    onClick()
                }
            ),
        verticalArrangement = Arrangement.Top
    ) {

        // The !! throws if getDorlaVo() has no c value; both cards use this same container
        // color.
        val newContainerColor = getDorlaVo().cardColor!!
        // Both cards get the same colors object built from the color read below.
        val colorsPositive = CardDefaults.cardColors(
            containerColor = newContainerColor
        )
        customCard(
            modifier = Modifier.fillMaxWidth(),
            colors = colorsPositive,
            shape = RoundedCornerShape(getObjectStyle().shape.large()),
            true,
            content = {
                Box(modifier = Modifier) {
                    // The Box stacks its children in order, so the tag drawn after the image
                    // appears on top of it.
                    ImageHeroB(imageUrl = imageUrl, imageAlt = imageAlt)
                    if (isExclusive) {
                        // Filling the width and aligning TopEnd puts the tag in the image's top
                        // corner at the end side, not at the Box's start.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopEnd
                        ) {
                            displayExclusiveContentTag()
                        }
                    }
                }
            }
        )
        val contentContainerColor = getDorlaVo().cardColor!!
        val colorsContent = CardDefaults.cardColors(
            containerColor = contentContainerColor
        )
        // The 8dp top padding sets the gap between the image card and this text card.
        customCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            colors = colorsContent,
            shape = RoundedCornerShape(getObjectStyle().shape.large()),
            true,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = getSpacings().horizontalPadding,
                            vertical = getSpacings().itemSpacing
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = HeroAlignmentMapper.toHorizontalAlignment(
                        heroConfigContentDirection,
                        heroConfigContentAlignment
                    )
                ) {
                    // Any non-null list, even an empty one, still calls bigSponsorDrawer and adds
                    // the itemSpacing gap; only null skips both.
                    sponsors?.let{
                        bigSponsorDrawer(sponsors = sponsors)
                        Spacer(modifier = Modifier.height(getSpacings().itemSpacing))
                    }
                    // The row is dropped only when the label is null or empty and the subtitle is
                    // also empty. For example, label null with subtitle "" gives the 12dp spacer,
                    // while label "" with subtitle "Live" gives the row.
                    if ((label == null || label.isEmpty()) && subtitle.isEmpty() == true) {
                        Spacer(modifier = Modifier.height(12.dp))
                    } else {
                        Row(
                            horizontalArrangement = Arrangement.Start // Aligns the contents of this Row to the start
                        ) {
                            // A null label shows as empty text, so the subtitle still sits at its
                            // usual place in the row. The label is uppercased and cut to one line
                            // with an ellipsis.
                            Text(
                                text = label?.uppercase() ?: "",
                                style = getTypography().labelStyle,
                                color = ColorHelper.textColor(),
                                textAlign = HeroAlignmentMapper.toTextAlign(alignment = heroConfigContentAlignment),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            // The subtitle always gets startPadding before it, even when the label
                            // beside it is empty.
                            Text(
                                text = subtitle,
                                modifier = Modifier.padding(start = getSpacings().startPadding),
                                style = getTypography().subtitleStyle,
                                color = ColorHelper.textColor(),
                                textAlign = HeroAlignmentMapper.toTextAlign(alignment = heroConfigContentAlignment),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }


                    // The title is drawn in every case, even when empty. It uses the style that
                    // sizedTextStyle gives for heroConfigFontSize and is cut with an ellipsis
                    // after four lines.
                    Text(
                        text = title,
                        style = sizedTextStyle(heroConfigFontSize),
                        color = ColorHelper.textColor(),
                        textAlign = HeroAlignmentMapper.toTextAlign(alignment = heroConfigContentAlignment),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                    )
                }
            }
        )
    }
}

@Composable
fun ImageHeroB(imageUrl: String?, imageAlt: String?) {
    // The image height follows from its width: with a 16:9 ratio, a 360dp width gives a height of
    // 360 × 9 / 16 = 202.5dp.
    val aspectRatio = 16f / 9f

    // A null url is passed on as an empty string. Crop fills the whole 16:9 box and trims whatever
    // part of the image falls outside it.
    ImageLoaderUtils.loadGifImage(
        url = imageUrl ?: "",
        contentScale = ContentScale.Crop,
        modifier = Modifier.aspectRatio(aspectRatio),
    )
}
