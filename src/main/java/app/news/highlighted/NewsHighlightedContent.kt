/*
 * Renders a highlighted news item as a tappable 3:4 card and reports taps with the tapped News.
 * The card layers its content in one Box: a cropped image, a top-right row of badges, a vertical
 * gradient, and a bottom-anchored column of category, title, subtitle and date. Colours come from
 * NewsColor.highLightItemNew, and corner radius and elevation come from AppTheme.LocalObjectStyle.
 * The image is drawn by HighlightedNewsImageContentA, which uses the same aspect ratio as the
 * card.
 */
package app.news.highlighted

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.sponsors.SponsorComponent
import app.styles.colors.NewsColor
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.displayExclusiveContentTag
import forms.backgroundColor
import news.News
import ui.theme.AppTheme
import ui.theme.spacings
import ui.theme.typography

/**
 * Draws one News as a card; onClick may be null, in which case the card still takes taps but
 * nothing is reported.
 */
@Composable
@Suppress("LongMethod")
fun NewsHighlightedContentVariantA(
    modifier: Modifier = Modifier,
    new: News,
    onClick: ((News) -> Unit)?
) {
    // An aspect ratio of 0.75 is width over height, so a card 300dp wide is laid out 400dp tall.
    customCard(
        modifier = modifier
            .aspectRatio(0.75f)
            .clickable { onClick?.invoke(new) },
        shape = RoundedCornerShape(AppTheme.LocalObjectStyle.current.borderRadius.cornerRadius()),
        enabled = true
    ) {
        // Box children are drawn in source order, so each later child paints over the earlier
        // ones: image, badge row, gradient, then text.
        Box(
            modifier = Modifier
                    .fillMaxSize()
                    .shadow(
                        elevation = AppTheme.LocalObjectStyle.current.shadows.elevation(),
                        shape = RoundedCornerShape(AppTheme.LocalObjectStyle.current.borderRadius.cornerRadius())
                    )
                    .backgroundColor(NewsColor.highLightItemNew.cardBgColorA)
        ) {
            HighlightedNewsImageContentA(news = new)

            // Aligned to the top-right corner and inset by the theme's content padding; its badges
            // sit side by side and are centred vertically.
            Row(
                modifier = Modifier
                    .padding(spacings.contentPadding)
                    .align(Alignment.TopEnd),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The exclusive tag is shown only when exclusiveContent is true.
                if (new.exclusiveContent) {
                    displayExclusiveContentTag(alignment = Alignment.Center)
                }
                // The sponsor badge is shown only when the news has a campaign, and it is given
                // the news id together with that campaign.
                new.campaign?.let {
                    SponsorComponent(
                        campaign = it,
                        id = new.id
                    )
                }
            }

            // Each `!!` throws if that colour is null. The gradient starts 300 px down and runs to
            // the Box's bottom edge, and the area above 300 px is filled with the start colour.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                NewsColor.highLightItemNew.gradientStartA!!,
                                NewsColor.highLightItemNew.gradientEndA!!
                            ),
                            startY = 300f
                        )
                    ),
                content = {}
            )

            // Anchors the text column to the bottom-left, so extra text grows the column upward
            // over the image.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomStart,
                content = {
                    Column(
                        modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The category line is skipped for an empty name, and a name such as
                        // "Transfers" is shown as "TRANSFERS".
                        if (new.mainCategory.name.isNotEmpty()) {
                            Text(
                                text = new.mainCategory.name.uppercase(),
                                color = NewsColor.highLightItemNew.categoryColorA!!,
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 8.dp,
                                    end = 4.dp,
                                    bottom = 0.dp
                                ),
                                style = typography.categoryStyle
                            )
                        }

                        // The title is cut to three lines and the subtitle below it to two, each
                        // ending in an ellipsis when it overflows.
                        Text(
                            text = new.title,
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 8.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            ),
                            color = NewsColor.highLightItemNew.titleColorA!!,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = typography.titleStyle
                        )

                        Text(
                            text = new.subTitle,
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 8.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            ),
                            color = NewsColor.highLightItemNew.descriptionColorA!!,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = typography.subTitleStyle
                        )

                        // The date string is shown as stored, without formatting or a line limit.
                        Text(
                            text = new.date,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                            color = NewsColor.highLightItemNew.dateColorA!!,
                            style = typography.dateStyle
                        )
                    }
                }
            )
        }
    }
}

/**
 * Loads the LARGE-size URL of the news image through the GIF-capable loader. The image is cropped
 * to fill the same 0.75 ratio as the card, and top-centre alignment keeps the image's top edge
 * visible when its height is trimmed.
 */
@Composable
fun HighlightedNewsImageContentA(news: News) =
    ImageLoaderUtils.loadGifImage(
        url = news.image.resolveImageUrl(size = WallpaperSize.LARGE),
        modifier = Modifier.fillMaxSize().aspectRatio(0.75f),
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter
    )
