/*
 * Renders one row of a top-ten ranking list: a position label, a small image with a shield
 * placeholder, one or two name lines and a right-aligned ranking value, then a divider. A tap
 * calls itemClicked with idItem and filter, but only when enabled is true. The filter string also
 * picks the layout: "teams" shows only the team name, and any other value shows the player name
 * above the team name.
 */
package top10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.ColorHelper
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ui.theme.getColors as appColors
import ui.theme.getTypography as appTypography

/**
 * Every value arrives as a display-ready string, and index and ranking are shown exactly as given.
 */
@Composable
fun Top10SmallItem(
    idItem: String,
    index: String,
    image: String,
    namePlayer: String,
    nameTeam: String,
    ranking: String,
    filter: String,
    enabled: Boolean,
    itemClicked: (String, String) -> Unit
) {

    // The 16dp horizontal padding is set on the outer column, so the row and the divider share the
    // same inset.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // clickable comes after padding, so the 8dp vertical padding is inside the touch area.
        // When enabled is false, taps are ignored but the row still looks the same.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clickable(enabled = enabled, onClick = {
                itemClicked(idItem, filter)
            }),
            verticalAlignment = Alignment.CenterVertically) {
            // The fixed 16dp size keeps the image and names starting at the same x in every row.
            Text(text = index, color = appColors().text.secondary, modifier = Modifier.size(16.dp), style = appTypography().numberLabel)
            ImageLoaderUtils.loadGifImage(
                image,
                placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                alignment = androidx.compose.ui.Alignment.TopCenter,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(32.dp)
                    .padding(4.dp)
            )
            // weight(1f) gives the names whatever width is left after the fixed-size index, image
            // and 68dp ranking.
            Column(modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp)) {
                // In the teams ranking the team name is the main label and no second line is shown
                androidx.compose.material3.Text(
                    text = if (filter == "teams") nameTeam else namePlayer,
                    color = ColorHelper.titleColor(),
                    style = appTypography().titleText
                )
                // This test must match the one that chooses the main label, or the team name would
                // show twice or not at all.
                if (filter != "teams") {
                    androidx.compose.material3.Text(
                        text = nameTeam,
                        color = appColors().text.secondary,
                        style = appTypography().subtitle
                    )
                }
            }
            // The fixed width and end alignment line the ranking values up in a right-hand column
            // across rows.
            androidx.compose.material3.Text(
                text = ranking,
                color = appColors().text.secondary,
                modifier = Modifier.width(68.dp),
                textAlign = TextAlign.End,
                style = appTypography().value
            )
        }


        // The divider sits outside the clickable row, so taps on it do nothing.
        androidx.compose.material3.HorizontalDivider(
            color = appColors().lines.divider
        )
    }
}
