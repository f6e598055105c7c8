/*
 * Builds the news detail header as one edge-to-edge card whose column stacks a cropped image,
 * optional campaign sponsors, optional category, title and date. Content comes from the News and
 * optional Campaign arguments, while colors, spacing and text styles come from
 * NewsColor.detailNews and the theme objects, so no state is kept here.
 */
package news.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.campaign.Campaign
import app.football.model.Sponsor
import app.sponsors.bigSponsorDrawer
import app.styles.colors.NewsColor
import app.ui.components.customCard
import forms.backgroundColor
import news.News
import ui.theme.spacings
import ui.theme.typography

/**
 * Variant B: full-width image on top, followed in a vertical layout by
 * sponsors, category, title and date.
 */
@Composable
fun HeaderDetailVariantB(
    news: News,
    campaign: Campaign?
) {
    // A zero-radius shape keeps the card square-cornered across the full width.
    customCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
        enabled = false
    ) {
        // IntrinsicSize.Min sizes the column to the minimum intrinsic height its children need, so
        // the header background covers exactly the stacked content.
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .backgroundColor(NewsColor.detailNews.headerBg),
            verticalArrangement = Arrangement.Top
        ) {
            // The image takes the card's width and three quarters of it as height, e.g. 360dp wide
            // gives 270dp tall.
            ImageHeader(
                modifier = Modifier
                    .aspectRatio(4f / 3f),
                news = news
            )
            // Sponsors are drawn only when both the campaign and its sponsors are non-null.
            campaign?.sponsors?.let { sponsors ->
                bigSponsorDrawer(
                    modifier = Modifier.padding(start = spacings.medium, top = spacings.medium),
                    sponsors = sponsors
                )
            }
            // An empty category name skips the row and its padding, so no gap is left above the
            // title.
            if (news.mainCategory.name.isNotEmpty()) {
                Text(
                    modifier = Modifier.padding(start = spacings.medium, top = spacings.medium, end = spacings.small),
                    text = news.mainCategory.name,
                    style = typography.categoryStyle,
                    color = NewsColor.detailNews.headerBCategoryColor!!,
                )
            }
            // Title and date are always shown, whatever the sponsors and category; the title stops
            // at three lines with an ellipsis.
            Text(
                modifier = Modifier.padding(start = spacings.medium, top = spacings.large, end = spacings.medium),
                text = news.title,
                style = typography.titleStyle,
                color = NewsColor.detailNews.headerBTitleColor!!,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                modifier = Modifier.padding(horizontal = spacings.medium, vertical = spacings.small),
                text = news.date,
                style = typography.dateStyle,
                color = NewsColor.detailNews.headerBDateColor!!
            )
        }
    }
}
