/*
 * Renders a titled row of special-event cards that scrolls sideways, built from a stadium's event
 * list. SpecialEvents reads stadiumData.specialEvents and the screen width and works out one card
 * width for the whole row. It passes each event, that width and the shared onClick to
 * EventCardItem, which lays out the image and text inside a themed card.
 */
package app.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.layout.ContentScale
import ads.AppColors
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.theme.getObjectStyle
import unnamed.ColorHelper
import app.stadium.model.SpecialEvents
import app.stadium.model.StadiumData
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun SpecialEvents(
    stadiumData: StadiumData,
    specialEventsTitle: String,
    onClick: (SpecialEvents) -> Unit
) {
    val sections = stadiumData.specialEvents
    // Screen width in dp. With a width of 400, a single event gets a 368dp card. With more events,
    // each card is 320dp, and every card in the row uses that same width.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // A single card takes almost the whole screen width
    val itemWidth = if (sections.size == 1) screenWidth * 0.92f else screenWidth * 0.8f

    Column(
        Modifier
            .padding(bottom = 24.dp)
    ) {
        // ifEmpty uses the localized default only when the title is an empty string, so a title
        // made of spaces is shown as it is. The title is kept to one line and ellipsized.
        Text(
            text = specialEventsTitle.ifEmpty { stringResource(R.string.special_events) },
            style = getTypography().titleStyle,
            color = getColors().text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .padding(
                    horizontal = getSpacings().large,
                    vertical = getSpacings().medium
                )
        )
        // The medium spacing sets both the gap between cards and the padding at each end of the
        // row.
        LazyRow(
            contentPadding = PaddingValues(horizontal = getSpacings().medium),
            horizontalArrangement = Arrangement.spacedBy(getSpacings().medium)
        ) {
            // With an empty event list, the title still shows above an empty row.
            items(sections) {
                EventCardItem(it, itemWidth, onClick)
            }
        }
    }
}

/** One event: its image over the title, date and description; a tap hands the event on. */
@Composable
private fun EventCardItem(event: SpecialEvents, width: Float, onClick: (SpecialEvents) -> Unit) {
    // The whole card is the click target, built from onClick and this event through
    // BoundFunctionAction. The width is the float dp value that SpecialEvents works out.
    customCard(
        modifier = Modifier.width(width.dp).clickable(onClick = BoundFunctionAction(onClick, event)),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground()),
        shape = RoundedCornerShape(getObjectStyle().corners.radius()),
    ) {
        Column {
            // The image spans the card width at 16:9 and is cropped to fill, so a 320dp card gets
            // an image 180dp high.
            loadGifImage(
                url = event.image.resolveImageUrl(WallpaperSize.MEDIUM),
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
            )
            Column(modifier = Modifier.padding(getSpacings().medium)) {
                Text(text = event.title, color = getColors().text.primary, style = getTypography().cardTitle, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // The date sets no overflow, so a long date is cut off at one line without an
                // ellipsis.
                Text(text = event.date, color = ColorHelper.secondaryTextColor(), style = getTypography().cardBody, maxLines = 1)
                // The description may take two lines before it is ellipsized.
                Text(text = event.description, color = ColorHelper.secondaryTextColor(), style = getTypography().cardBody, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
