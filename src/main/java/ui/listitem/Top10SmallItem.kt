/*
 * Renders one row of a ranked statistics list: a rank label, a 32dp image, a name block and a
 * right-aligned stat value, with an optional divider underneath. The isTeam flag picks both the
 * image source and the name layout. Team rows show only nameTeam, while player rows show
 * namePlayer with nameTeam below it. All text takes its color from textColor() and its style from
 * getTypography().
 */
package ui.listitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import rugby.pickplayer.ui.ImageSource
import rugby.pickplayer.ui.PickPlayer
import ui.theme.getTypography
import unnamed.NodeSetter
import unnamed.textColor

/**
 * hideDivider defaults to false, so every row draws a divider unless the caller passes true.
 */
@Composable
fun SmallItem(
    isTeam: Boolean,
    valueStat: String,
    image: String,
    namePlayer: String,
    nameTeam: String,
    ranking: String,
    clickable: Boolean,
    hideDivider: Boolean = false
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .clickable(
                    enabled = clickable,
                    onClick = {}),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.padding(end = 8.dp),
                text = ranking,
                color = textColor(),
                style = getTypography().rankingStyle,
            )
            // Team rows load the given image URL through loadGifImage, sized to match the 32dp
            // player image, and pass the shield placeholder from PlaceholderUtils.
            if (isTeam) {
                ImageLoaderUtils.loadGifImage(
                    url = image,
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.Fit,
                    placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                )
            } else {
                // Players are shown with a fixed image, not with the given one
                PickPlayer(
                    data = ImageSource.PickPlayerImageData("https://static.wikia.nocookie.net/rickandmorty/images/4/41/Pickle_rick_transparent_edgetrimmed.png/revision/latest?cb=20220105043415"),
                    size = 32.dp
                )
            }
            // weight(1f) gives this column the width left after the rank, image and 68dp stat are
            // measured, so long names shrink here instead of pushing the value off the row.
            Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                Text(
                    text = if (isTeam) nameTeam else namePlayer,
                    color = textColor(),
                    style = getTypography().titleStyle
                )
                if (!isTeam) {
                    Text(
                        text = nameTeam,
                        color = textColor(),
                        style = getTypography().subtitleStyle
                    )
                }
            }
            // A fixed width with end alignment lines up values on the right edge across rows,
            // whatever the length of the names beside them.
            Text(
                modifier = Modifier.width(68.dp),
                text = valueStat,
                color = textColor(),
                textAlign = TextAlign.End,
                style = getTypography().statValueStyle
            )
        }
        // The divider sits in the outer column, so it shares the 16dp horizontal inset rather than
        // spanning the full width.
        if (!hideDivider) {
            HorizontalDivider(
                color = NodeSetter.dividerColor()
            )
        }
    }
}
