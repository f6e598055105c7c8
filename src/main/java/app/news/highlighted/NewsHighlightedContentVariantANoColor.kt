/*
 * Draws one news item as a tappable card with a 3:4 shape: the article image fills it, a darkening
 * gradient sits on top, exclusive and sponsor tags sit in the top-end corner, and the category,
 * title, subtitle and date sit at the bottom-start. Everything is stacked inside one full-size
 * Box, where each later child is drawn over the earlier ones. Only the click path takes outside
 * action, by handing the same News back to the caller.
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.sponsors.SponsorComponent
import app.ui.components.CustomCard
import app.ui.utils.displayExclusiveContentTag
import news.News
import ui.theme.Theme
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun NewsHighlightedContentVariantANoColor(
    modifier: Modifier = Modifier,
    new: News,
    onClick: ((News) -> Unit)?
) {
    val objectStyle = Theme.objectStyle
    // The corner radius comes from the theme's object style, so the same shape is passed to the
    // card for its outline.
    val shape = RoundedCornerShape(objectStyle.borderRadius.toDp())
    CustomCard(
        modifier = modifier
            .aspectRatio(
                ratio = 0.75f,
            )
            .clickable {
                // With a null callback the card still takes taps, but a tap does nothing.
                onClick?.invoke(new)
            },
        shape = shape,
        enabled = true
    ) {
        // Dark overlay so the texts stay readable over the image
        val colors = listOf(Color.Black.copy(alpha = 0.2f), Color.Black.copy(alpha = 0.9f))
        // The palette background is painted first and shows only where the image does not cover
        // it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = getColors().palette.background
                )
        ) {
            HighlightedNewsImageContentA(news = new)
            // The gradient runs from 20% to 90% black, starting 10 pixels from the top and ending
            // at the bottom of the box by default, so the lower text area is darkest.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = colors,
                            startY = 10.toFloat()
                        )
                    )
            )
            // Declared after the gradient, so the tags are drawn above it rather than dimmed by
            // it.
            Row(
                modifier = Modifier
                    .padding(
                        all = getSpacings().medium
                    )
                    .align(
                        alignment = Alignment.TopEnd
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When both tags apply, the exclusive tag comes first, left of the sponsor tag.
                if (new.exclusiveContent) {
                    displayExclusiveContentTag()
                }
                if (new.campaign != null) {
                    // Runs only when the campaign was found non-null just above.
                    SponsorComponent(new.campaign!!, id = new.id)
                }
            }
            // A second full-size layer whose bottom-start alignment lets the text column grow
            // upward from the card's bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.BottomStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 16.dp)
                ) {
                    // An empty category name drops the label entirely, so its top padding is not
                    // left as a gap.
                    if (new.mainCategory.name.isNotEmpty()) {
                        Text(
                            text = new.mainCategory.name.uppercase(),
                            style = getTypography().overline,
                            color = getColors().palette.onBackground,
                            modifier = Modifier
                                .padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 0.dp)
                        )
                    }
                    // Title and subtitle are capped at three and two lines with an ellipsis, so
                    // long text cannot push the column past the card.
                    Text(
                        text = new.title,
                        style = getTypography().title,
                        color = getColors().palette.onSurface,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
                    )
                    Text(
                        text = new.subTitle,
                        style = getTypography().subtitle,
                        color = getColors().palette.onBackground,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
                    )
                    // The date string is shown exactly as stored, with no formatting here.
                    Text(
                        text = new.date,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        style = getTypography().caption,
                        color = getColors().palette.onBackground
                    )
                }
            }
        }
    }
}
