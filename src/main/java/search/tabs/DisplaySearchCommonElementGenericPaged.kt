/*
 * Renders one search result as a fixed-height, clickable card with an image area on the left and a
 * text column on the right. The public composable builds the card, the row and the text. It hands
 * the image area to the private helper, which stacks the image, an optional tag and an optional
 * sponsor overlay in one Box. A click passes the same element back through the callback, and every
 * search color read here must be non-null.
 */
package search.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.mapping2.formatIsoDateTime
import app.navigation4.resolveImageUrl
import app.sponsors.SponsorComponent
import app.ui.components.CustomCard
import app.ui.item.ListEntry
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.ui.utils.displayExclusiveContentTag
import ui.colors.search.getSearchColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Being generic over any ListEntry subtype lets the click callback receive the caller's own type T
 * without a cast.
 */
@Composable
fun <T : ListEntry> DisplaySearchCommonElementGenericPaged(
    element: T,
    onElementClick: (T) -> Unit
) {
    // The height stays at 120 dp whatever the text length, and the whole card is the click target.
    // A null color in the search palette makes any of the !! reads here or below throw during
    // composition.
    CustomCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .clickable { onElementClick(element) },
        colors = CardDefaults.cardColors(containerColor = getSearchColors().searchBgColor!!),
        shape = RoundedCornerShape(getObjectStyle().borderRadius.cornerRadius()),
        false,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            // The weights 0.6 and 1.2 give the image one third of the row width and the text two
            // thirds, so a 270 dp row splits into 90 dp and 180 dp.
            showImageSearch(
                element = element, Modifier.weight(0.6f)
            )

            // SpaceBetween pins the title to the top and the tag-and-date row to the bottom,
            // inside the 12 dp padding.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(12.dp)
                    .weight(1.2F),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // The title is cut with an ellipsis after three lines, so a long name cannot push
                // the date row out of the card.
                Text(
                    text = element.name,
                    color = getSearchColors().titleBgColor!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = getTypography().titleStyle,
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = element.icon.name,
                        color = getSearchColors().tagColor!!,
                        style = getTypography().tagStyle,
                    )
                    Spacer(Modifier.width(8.dp))
                    // The formatted label must not be null, or the !! throws.
                    Text(
                        text = element.label.formatIsoDateTime()!!,
                        color = getSearchColors().dateColor!!,
                        style = getTypography().dateStyle,
                    )
                }
            }
        }
    }
}

/**
 * The Box draws its children in order, so the tag and the sponsor overlay paint on top of the
 * image.
 */
@Composable
private fun showImageSearch(element: ListEntry, modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        loadGifImage(
            url = element.kind.resolveImageUrl(WallpaperSize.LARGE),
            modifier = Modifier,
            contentScale = ContentScale.Crop,
        )

        // The tag appears only when enabled is true.
        if (element.enabled) {
            displayExclusiveContentTag(
                isLarge = false
            )
        }

        // The sponsor overlay appears only for a non-null url, anchored bottom-left with the
        // theme's padding, and it receives the entry's id as well.
        element.url?.let { urlPopup ->
            SponsorComponent(
                campaign = urlPopup,
                id = element.id,
                modifier = Modifier
                    .padding(getSpacings().size20)
                    .align(Alignment.BottomStart)
            )
        }
    }
}
