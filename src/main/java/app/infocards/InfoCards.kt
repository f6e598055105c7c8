package app.infocards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.stadium.model.StadiumData
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import ui.theme.getObjectStyle

/**
 * WHAT THIS DOES:
 * - Displays a grid of stadium information cards
 * - Shows inauguration year, dimensions, capacity, VIP boxes
 * - Uses responsive width calculation (2 cards per row)
 *
 * CARDS DISPLAYED:
 * - Inauguration year (if available)
 * - Stadium dimensions (if available)
 * - Seating capacity (if available)
 * - VIP boxes (if available)
 *
 * LAYOUT:
 * - FlowRow for automatic wrapping
 * - Two cards per row with proper spacing
 * - Responsive card width based on screen size
 * - Consistent vertical and horizontal spacing
 *
 * ICONS:
 * - Uses theme-based icon selection
 * - Celebration icon for inauguration
 * - Stadium icon for dimensions
 * - People icon for capacity
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun InfoCards(stadiumData: StadiumData) {

    // Reading the configuration during composition lets the card width be recalculated when the
    // screen width changes, such as on rotation.
    val configuration = LocalConfiguration.current
    // Each card takes half the screen minus 30dp. On a 360dp screen a card is 150dp, so two cards
    // use 300dp of the 320dp left after 32dp row padding and 8dp spacing. No lower bound is
    // applied to the result.
    val screenWidth = configuration.screenWidthDp
    // Calculate width for 2 cards per row with minimal spacing
    val cardWidth = (screenWidth / 2f - 30).dp

    // Create a flow layout for the info cards
    // This automatically wraps cards to new lines when needed
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        // Cards start at the beginning of each row, 8dp apart, with 8dp between rows.
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Inauguration year card (only if year is provided)
        if (stadiumData.inaugurationYear != 0) {
            // A year of 0 counts as absent. Each card is checked on its own, so the cards that
            // remain shift forward to fill the rows.
            InfoCard(
                modifier = Modifier.width(cardWidth), // Set specific width for 2-column layout
                title = stringResource(id = R.string.inauguration),
                subtitle = stadiumData.inaugurationYear.toString(),
                icon = IconUtils.getIconResourceId("celebration", getObjectStyle().iconType)
            )
        }

        // Dimensions card (only if both width and length are provided)
        if (stadiumData.width.isNotEmpty() && stadiumData.length.isNotEmpty()) {
            // Both strings are inserted as given with no units, so "68" and "105" produce
            // "68x105". The card is hidden if either string is empty.
            InfoCard(
                modifier = Modifier.width(cardWidth),
                title = stringResource(id = R.string.dimensions),
                subtitle = "${stadiumData.width}x${stadiumData.length}", // Format as "WIDTHxLENGTH"
                icon = IconUtils.getIconResourceId("stadium", getObjectStyle().iconType)
            )
        }
        // Capacity card (only if capacity is provided)
        if (stadiumData.capacity != 0) {
            // Only an exact 0 hides this card, so any non-zero value, including a negative one, is
            // shown.
            InfoCard(
                modifier = Modifier.width(cardWidth),
                title = stringResource(id = R.string.capacity),
                subtitle = stadiumData.capacity.toString(),
                icon = IconUtils.getIconResourceId("people", getObjectStyle().iconType)
            )
        }
        // VIP boxes card (only if boxes count is provided)
        if (stadiumData.boxes != 0) {
            InfoCard(
                modifier = Modifier.width(cardWidth),
                title = stringResource(id = R.string.vip_boxes),
                subtitle = stadiumData.boxes.toString(),
                icon = IconUtils.getIconResourceId("vip", getObjectStyle().iconType)
            )
        }
    }
}
