/*
 * Draws the "B" highlighted news card: a cropped 4:3 image with an overlay row for the exclusive
 * tag and sponsor, then the category, title, subtitle and date stacked beneath it.
 * HighlightedNewsImageContentB supplies the image, and NewsHighlightedContentVariantB wraps
 * everything in a themed card whose column forwards clicks with the shown News. Every text and
 * background colour comes from NewsColor.highLightItemNew and is read with !!, so those B colours
 * must be set before this card composes.
 */
package app.news.highlighted

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.sponsors.SponsorComponent
import app.styles.colors.NewsColor
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.displayExclusiveContentTag
import news.News
import ui.theme.AppTheme
import ui.theme.spacings
import ui.theme.typography

/**
 * Loads the large wallpaper size of the news image, which may be a GIF, at a fixed 4:3 ratio, so a
 * 360dp-wide card gets a 270dp-tall image.
 */
@Composable
fun HighlightedNewsImageContentB(news: News) {
    // Crop fills the whole 4:3 box, and TopCenter alignment trims from the bottom and the sides,
    // so the top of the picture stays visible.
    ImageLoaderUtils.loadGifImage(
        url = news.image.resolveImageUrl(WallpaperSize.LARGE),
        modifier = Modifier
            .aspectRatio(1.3333334f), // Keep aspect ratio
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter
    )
}

/**
 * onClick may be null; the column is still clickable then, but a tap does nothing.
 */
@Composable
fun NewsHighlightedContentVariantB(
    modifier: Modifier = Modifier,
    news: News,
    onClick: ((News) -> Unit)?,
) {
    // Corner radius follows the object style that AppTheme provides at this point in the
    // composition.
    val objectStyle = AppTheme.LocalObjectStyle.current

    CustomCard(
        modifier = modifier,
        shape = RoundedCornerShape(objectStyle.borderRadius.toDp()),
        enabled = true
    ) {
        Box {
            // IntrinsicSize.Min sizes the column to its children's minimum intrinsic height, and
            // the click area covers the background colour and all five sections.
            Column(
                modifier = Modifier
                    .background(NewsColor.highLightItemNew.cardBgColorB!!)
                    .height(IntrinsicSize.Min)
                    .clickable( onClick = {
                        onClick?.invoke(news)
                    }),
                verticalArrangement = Arrangement.Top
            ) {
                // Section 1: Image
                Box {
                    // The image comes before the row in this Box, so the row is drawn on top of
                    // the image.
                    HighlightedNewsImageContentB(news)
                    // Pinned to the image's top-end corner and inset by medium spacing; the
                    // exclusive tag comes first, so when both show, the sponsor sits to its right.
                    Row(
                        Modifier
                            .padding(spacings.medium)
                            .align(Alignment.TopEnd),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shown only for exclusive content; when the flag is false and there is no
                        // campaign, the row is empty.
                        if (news.exclusiveContent) {
                            displayExclusiveContentTag(
                                alignment = Alignment.Center
                            )
                        }
                        // The sponsor is drawn only when the news has a campaign, and it gets the
                        // news id along with it.
                        news.campaign?.let { campaign ->
                            SponsorComponent(campaign = campaign, id = news.id)
                        }
                    }
                }

                // Section 2: Category
                if (news.mainCategory.name.isNotEmpty()) {
                    // Skipped entirely when the category name is empty, so the title moves up
                    // under the image; otherwise it is upper-cased, for example "football" becomes
                    // "FOOTBALL".
                    Text(
                        modifier = Modifier.padding(
                            start = spacings.large,
                            end = spacings.small,
                            top = spacings.xSmall
                        ),
                        text = news.mainCategory.name.uppercase(),
                        style = typography.categoryStyle,
                        color = NewsColor.highLightItemNew.categoryColorB!!
                    )
                }

                // Section 3: Title
                Text(
                    modifier = Modifier.padding(
                        start = spacings.large,
                        end = spacings.large,
                        top = spacings.xSmall
                    ),
                    text = news.title,
                    style = typography.titleStyle,
                    color = NewsColor.highLightItemNew.titleColorB!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                // Section 4: Subtitle
                Text(
                    modifier = Modifier.padding(top = 8.dp, start = 16.dp, end = 16.dp),
                    text = news.subTitle,
                    style = typography.subTitleStyle,
                    color = NewsColor.highLightItemNew.descriptionColorB!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // Section 5: Date
                Text(
                    modifier = Modifier.padding(horizontal = spacings.large, vertical = spacings.small),
                    text = news.date,
                    style = typography.dateStyle,
                    color = NewsColor.highLightItemNew.dateColorB!!
                )
            }
        }
    }
}
