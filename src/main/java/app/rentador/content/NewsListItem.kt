/*
 * Renders one news entry as a fixed-height row with two parts: a square image tile on the left,
 * with an optional exclusive tag and sponsor badge drawn over it, and a text column on the right
 * holding the title, category and date. NewsListItem turns the card style into a boolean flag.
 * NewsListItemContent uses that flag to decide whether InnerContent is wrapped in RoundCard, and
 * the same flag is passed down to choose background colors and the tile's corner shape. A tap
 * anywhere on the row hands the news object to the optional onClick callback.
 */
package app.rentador.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.customCard
import app.ui.utils.displayExclusiveContentTag
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.sponsors.SponsorComponent
import app.navigation4.resolveImageUrl
import app.styles.colors.NewsColor
import app.styles.colors.newsItemColors
import ui.theme.AppTheme
import ui.theme.spacings
import ui.theme.typography
import app.football.model.WallpaperSize
import app.news.NewsCardStyle
import news.News

@Composable
public fun NewsListItem(
    news: News,
    newsVariant: NewsCardStyle,
    onClick: ((News) -> Unit)? = null
) {
    // The ALPHA variant is drawn inside a rounded card
    NewsListItemContent(news, (newsVariant == NewsCardStyle.A), onClick)
}

/**
 * The flag is true only when the style equals NewsCardStyle.A, and every other style renders flat
 * with no surrounding card.
 */
@Composable
public fun NewsListItemContent(newsItem: News, isMaker: Boolean, onClick: ((News) -> Unit)?) {
    // Both branches pass the same cardRadius to InnerContent, so the only difference is whether
    // RoundCard wraps the row.
    if (isMaker) {
        RoundCard(RoundedCornerShape(AppTheme.objectStyle.borderRadius.cardRadius)) {
            InnerContent(AppTheme.objectStyle.borderRadius.cardRadius, newsItem, isMaker, onClick)
        }
    } else {
        InnerContent(
            AppTheme.objectStyle.borderRadius.cardRadius,
            newsItem, isMaker, onClick
        )
    }
}

@Composable
public fun RoundCard(shapeToApply: RoundedCornerShape, content: @Composable () -> Unit) {
    // The !! means a null cardBgColor throws as soon as the card is composed.
    val newsColor = NewsColor.newsColors.cardBgColor!!
    customCard(
        colors = CardDefaults.cardColors(containerColor = newsColor),
        shape = shapeToApply,
        enabled = true,
    ) {
        content()
    }
}

@Composable
public fun InnerContent(cornerRadius: Dp, news: News, isMaker: Boolean, onClick: ((News) -> Unit)?) {
    // When flagged, the row reuses RoundCard's background color so the two blend. Otherwise it
    // uses a fully transparent copy of the theme background, which lets the parent show through.
    val bgColor = if (isMaker) NewsColor.newsColors.cardBgColor!! else AppTheme.colors.backgroundColor.copy(alpha = 0f)
    Row(
        modifier = Modifier
            .height(120.dp)
            .background(bgColor)
            .clickable {
                // The clickable modifier is attached even when onClick is null, so the row still
                // reacts to taps but invokes nothing.
                onClick?.invoke(news)
            },

        horizontalArrangement = Arrangement.Start
    ) {
        // The fixed 120dp width combined with the outer 120dp height makes the tile square,
        // matching the image's aspectRatio(1f).
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.width(120.dp),
        ) {
            customCard(
                colors = CardDefaults.cardColors(containerColor = AppTheme.colors.backgroundColor),
                // Inside a round card only the leading corners are rounded
                shape = if (isMaker) RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = cornerRadius
                ) else RoundedCornerShape(cornerRadius),
                enabled = false,
            ) {
                // Box children draw in order, so the image sits underneath and the tag and sponsor
                // badge are layered on top of it.
                Box(modifier = Modifier.fillMaxSize()) {
                    NewsImageContent(news, isMaker, bgColor)
                    if (news.exclusiveContent) {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                            displayExclusiveContentTag(false)
                        }
                    }
                    // The sponsor badge appears only when campaign is non-null, inset by size20
                    // from the tile's bottom-start corner.
                    news.campaign?.let { sponsor ->
                        SponsorComponent(
                            sponsor,
                            id = news.id,
                            modifier = Modifier.padding(AppTheme.spacings.size20)
                                .align(Alignment.BottomStart)
                        )
                    }
                }
            }
        }
        // The text column is laid out after the fixed-width tile, so it receives whatever width
        // remains in the row.
        NewsTextColumn(news)
    }
}

@Composable
public fun NewsTextColumn(news: News) {
    Row(modifier = Modifier.fillMaxHeight()) {
        // SpaceBetween pins the title to the top and the category and date line to the bottom of
        // the full height.
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .padding(spacings.size30)
                .fillMaxHeight()
        ) {
            Text(
                text = news.title,
                style = typography.headline,
                overflow = TextOverflow.Ellipsis,
                color = newsItemColors.regularTitleColor!!,
                maxLines = 3
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                // An empty category name removes both the label and its 8dp end padding, so the
                // date then starts at the left edge.
                if (news.mainCategory.name.isNotEmpty()) {
                    Text(
                        text = news.mainCategory.name,
                        color = newsItemColors.regularCategoryColor!!,
                        style = typography.label,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                }
                // The date is kept to one ellipsized line so a long value cannot wrap and push the
                // bottom line taller.
                Text(
                    text = news.date,
                    color = newsItemColors.regularDateColor!!,
                    style = typography.caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
public fun NewsImageContent(news: News, isMaker: Boolean, bgColor: Color) {
    // The background is transparent unless the flag is set, in which case it matches the row's
    // card color.
    Box(
        modifier = Modifier
            .background(if (isMaker) bgColor else Color.Transparent)
    ) {
        // Loads the LARGE size of the image URL. Crop scaling fills the square tile, and TopCenter
        // alignment keeps the top of a tall image visible while trimming the bottom.
        loadGifImage(
            news.image.resolveImageUrl(WallpaperSize.LARGE),
            Modifier.aspectRatio(1f).fillMaxSize(),
            ContentScale.Crop,
            alignment = Alignment.TopCenter
        )
    }
}
