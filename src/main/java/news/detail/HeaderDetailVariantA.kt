/*
 * Draws a 3:4 header card for a news item. The item's image fills the card, a dark vertical
 * gradient covers it, and a bottom-aligned column stacks optional sponsors, an optional category
 * label, the title and the date. All three layers are siblings in one Box, so their order decides
 * which paints on top. Text colours come from NewsColor.detailNews and getDetailNewsColors, and
 * each one must be non-null or its !! throws while composing.
 */
package news.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.campaign.Campaign
import app.styles.colors.NewsColor
import app.styles.colors.getDetailNewsColors
import app.sponsors.bigSponsorDrawer
import app.ui.components.CustomCard
import news.News
import ui.theme.LocalTypography
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun HeaderDetailVariantA(news: News, campaign: Campaign?) {
    // Zero-radius corners make the card square-edged so the image runs to its edges.
    CustomCard(
        modifier = Modifier
            .aspectRatio(ratio = 3f / 4f)
            .padding(bottom = 16.dp),
        shape = RoundedCornerShape(0.dp),
        enabled = false
    ) {
        // Children of this Box paint in order: the image first, then the gradient over it, then
        // the text column above both.
        Box(modifier = Modifier.fillMaxSize()) {
            ImageHeader(
                news = news,
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(3f / 4f)
            )
            // startY is in pixels, not dp. Above 300 px the first colour is held, so the top stays
            // at 20% black. From there it deepens to 90% black at the bottom, behind the text.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Black.copy(alpha = 0.2f),
                                Color.Black.copy(alpha = 0.9f)
                            ),
                            startY = 300f
                        )
                    )
            )
            // BottomStart pins the column to the lower-left corner. Any spare height ends up above
            // the sponsors rather than below the date.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomStart
            ) {
                Column(
                    modifier = Modifier.padding(vertical = 16.dp, horizontal = 0.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Nothing is drawn for sponsors when either the campaign or its sponsors are
                    // null.
                    campaign?.sponsors?.let {
                        bigSponsorDrawer(
                            modifier = Modifier.padding(
                                start = getSpacings().large,
                                top = getSpacings().large
                            ),
                            it
                        )
                    }
                    // An empty category name drops the label together with its 8.dp top padding,
                    // so the title moves up.
                    if (news.mainCategory.name.isNotEmpty())
                        Text(
                            modifier = Modifier.padding(
                                top = 8.dp,
                                start = 16.dp,
                                end = 4.dp,
                                bottom = 0.dp
                            ),
                            text = news.mainCategory.name,
                            style = LocalTypography.current.label,
                            color = NewsColor.detailNews.headerACategoryColor!!
                        )
                    // The title is always shown, even when it is empty. It is capped at three
                    // lines and ends in an ellipsis beyond that.
                    Text(
                        modifier = Modifier.padding(
                            top = 8.dp,
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        ),
                        text = news.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = getTypography().headline,
                        color = getDetailNewsColors().headerATitleColor!!
                    )
                    // The date string is shown exactly as the news item holds it, with no
                    // formatting here.
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp, horizontal = 16.dp),
                        text = news.date,
                        style = getTypography().caption,
                        color = getDetailNewsColors().headerADateColor!!
                    )
                }
            }
        }
    }
}
