/*
 * Composable header that shows the two teams of a match on one row, with the home shield and short
 * name on the left and the away short name and shield on the right. It reads theme spacings once
 * and uses them for padding and the middle gap. It only lays out the given TeamMatch values and
 * holds no state of its own.
 */
package stats

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import app.match.TeamMatch
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ui.theme.getSpacings
import unnamed.ColorHelper

@Composable
fun statHeader(teamHome: TeamMatch, teamAway: TeamMatch) {
    val spacings = getSpacings()

    // Vertical centering keeps the 24dp shields and the text lines on one axis.
    Row(
        modifier = Modifier
            .padding(vertical = spacings.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The theme-based placeholder shield shows while the image loads, or when it does not
        // load.
        ImageLoaderUtils.loadGifImage(
            url = teamHome.shieldLabel,
            modifier =  Modifier.size(24.dp),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )
        // Both names take weight 0.5, so after the shields, paddings and spacer the remaining
        // width is split evenly and a long name cannot push the other team off the row.
        Text(
            modifier = Modifier
                .padding(start = spacings.small)
                .weight(0.5f),
            text = teamHome.shortName,
            color = ColorHelper.textColor(),
            textAlign = TextAlign.Start,
        )
        // The fixed gap keeps the two names apart even when both fill their halves.
        Spacer(modifier = Modifier.width(spacings.small))
        // End alignment pushes the away name against its shield, mirroring the home side.
        Text(
            modifier = Modifier
                .padding(end = spacings.small)
                .weight(0.5f),
            text = teamAway.shortName,
            color = ColorHelper.textColor(),
            textAlign = TextAlign.End,
        )
        ImageLoaderUtils.loadGifImage(
            url = teamAway.shieldLabel,
            modifier =  Modifier.size(24.dp),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )

    }

}
