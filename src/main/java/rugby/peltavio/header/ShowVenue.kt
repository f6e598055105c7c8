/*
 * Shows the venue name beside a stadium icon, centered in a full-width column with medium top
 * padding. If the name is null or empty, the column stays empty. A tap on the row calls
 * onStadiumClick with the venue id only when that id is non-empty.
 */
package rugby.peltavio.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.utils.IconUtils.getIconResourceId
import ui.theme.objectStyle
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography

@Composable
fun ShowVenue(
    venueName: String?,
    venueId: String?,
    onStadiumClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = spacings.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // "== true" makes a null name fail the test the same way an empty one does.
        if (venueName?.isNotEmpty() == true) {
            Row(
                modifier = Modifier.clickable {
                    // The row stays clickable even without an id, and such taps do nothing.
                    if (venueId?.isNotEmpty() == true) {
                        onStadiumClick(venueId)
                    }
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The 18dp size includes the small end padding, so the icon itself is drawn
                // narrower than 18dp. The !! on contentColor throws a NullPointerException if the
                // theme leaves it null.
                Icon(
                    painter = painterResource(id = getIconResourceId("rugby_stadium", objectStyle.iconBaseName)),
                    contentDescription = "ArrowForward",
                    modifier = Modifier.size(18.dp).padding(end = spacings.small),
                    tint = colors.contentColor!!
                )
                // Uses the same content color as the icon tint, so the text and icon match.
                TextTemplatePeltaVio(
                    text = venueName,
                    style = typography.body,
                    color = colors.contentColor!!
                )
            }
        }
    }
}
