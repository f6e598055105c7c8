/*
 * Renders the stadium map screen as a padded, top-aligned column: an optional embedded map, a
 * themed vertical gap, then a card given the full stadium data.
 */
package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.stadium.model.StadiumData
import ui.theme.getSpacings

@Composable
fun MapScreen(
    stadiumData: StadiumData
) {
    val location = stadiumData.location

    Column(modifier = Modifier.padding(getSpacings().screenPadding), verticalArrangement = Arrangement.Top) {
        // The map is skipped when the location is disabled or its iframe string is empty; the
        // spacer still renders, leaving a gap above the card.
        if (location.enabled && location.iframe.isNotEmpty()) {
            MapIframe(location.iframe)
        }
        Spacer(modifier = Modifier.height(getSpacings().verticalSpacing))
        MapCard(stadiumData)
    }
}
