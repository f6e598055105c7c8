/*
 * Renders one search result as a clickable card of fixed height, with an image pane on the left
 * and a text column on the right showing the entry's name, a tag and a formatted date. The public
 * composable builds the card and the row layout, and hands the image pane to the private helper.
 * The helper stacks the image and optional overlays in a Box. A click anywhere on the card passes
 * the same entry back through the callback.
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
import app.mapping2.DateFormatter
import app.navigation4.resolveImageUrl
import app.sponsors.SponsorComponent
import app.ui.components.CustomCard
import app.ui.item.ListEntry
import app.ui.utils.displayExclusiveContentTag
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.colors.search.getSearchColors
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

@Composable
fun <T: ListEntry> displaySearchCommonElement(
    element: T,
    onElementClick: (T) -> Unit
) {
    val shape = RoundedCornerShape(objectStyle.borderRadius.toDp())
    // The search palette colors are nullable, and each use here asserts non-null with !!, so a
    // missing color throws during composition.
    val colors = CardDefaults.cardColors(containerColor = getSearchColors().searchBgColor!!)
    // The clickable modifier covers the whole 120dp card, so any tap calls onElementClick with
    // this element.
    CustomCard.customCard(
        modifier = Modifier.fillMaxWidth().height(120.dp)
            .clickable(onClick = { onElementClick(element) }),
        colors = colors,
        shape = shape,
        false,
        content = {
            Row(
                Modifier,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weights split the row width: 0.6 / (0.6 + 1.2) gives the image pane one
                // third and the text column two thirds.
                showImageSearch(element, Modifier.weight(0.6f))
                // SpaceBetween keeps the title at the top and the tag and date row at the bottom
                // of the padded column.
                Column(
                    modifier = Modifier.fillMaxSize().padding(12.dp)
                        .weight(1.2f),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // Three lines with an ellipsis keep long names inside the fixed card height.
                    Text(
                        text = element.name,
                        color = getSearchColors().titleBgColor!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = typography.titleStyle
                    )
                    Row(
                        Modifier,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = element.icon.name,
                            color = getSearchColors().tagColor!!,
                            style = typography.tagStyle
                        )
                        Spacer(Modifier.width(8.dp))
                        // The label is read as an ISO date-time string, and a null result from the
                        // formatter throws here.
                        Text(
                            text = DateFormatter.formatIsoDateTime(element.label)!!,
                            color = getSearchColors().dateColor!!,
                            style = typography.dateStyle
                        )
                    }

                }
            }
        }
    )
}

@Composable
private fun showImageSearch(element: ListEntry, modifier: Modifier) {
    Box(
        modifier = modifier
    ) {
        val url = element.kind.resolveImageUrl(WallpaperSize.LARGE)
        // Crop scales the image to fill the pane, cutting off whatever overflows.
        loadGifImage(
            url = url,
            modifier = Modifier,
            contentScale = ContentScale.Crop
        )

        // Box children are drawn in order, so this tag and the sponsor overlay appear on top of
        // the image.
        if(element.enabled) {
            displayExclusiveContentTag(false)
        }

        // The sponsor overlay is shown only when the entry has a url, pinned to the bottom-start
        // corner. Inside this block the lambda's url shadows the image url.
        element.url?.also { url ->
            SponsorComponent(campaign = url, id = element.id, modifier = Modifier.padding(spacings.size20).align(Alignment.BottomStart))
        }
    }
}
