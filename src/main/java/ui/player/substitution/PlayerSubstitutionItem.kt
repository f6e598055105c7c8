/*
 * Renders one row of a substitution list: a numbered badge, the player's picture at 56 dp, then
 * the name and, when a substitution is present, its icon and minute. The three composables hold no
 * state and only pass values from Player2 downward. Taps on the row are reported through
 * onItemClicked.
 */
package ui.player.substitution

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.ColorHelper
import app.ui.substitution.PlayerSubstitutionIcon
import rugby.pickplayer.ui.PickPlayer
import app.rugby.position.Player2
import ui.theme.colors
import ui.theme.typography

@Composable
fun PlayerSubstitutionItem(
    data: Player2,
    modifier: Modifier = Modifier,
    onItemClicked: () -> Unit,
) {
    // Padding comes before clickable, so the 4 dp vertical padding lies outside the tap and ripple
    // area.
    Row(
        modifier =
            modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth()
                .clickable(onClick = onItemClicked),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SectionPlayerNumber(
            playerNumber = data.number,
            modifier = Modifier,
        )
        Spacer(modifier = Modifier.width(16.dp))
        PickPlayer(data = data.image, size = 56.dp)
        // The weight gives the name column whatever width is left after the 24 dp badge, the 16 dp
        // spacer and the 56 dp picture, so long names shrink to fit instead of pushing the row
        // wider.
        SectionPlayerNameAndSubstitutionInfo(
            name = data.name,
            position = data.substitution,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
fun SectionPlayerNameAndSubstitutionInfo(
    name: String,
    position: Player2.PlayerPosition?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A long name wraps to at most two lines, then ends in an ellipsis.
        Text(
            text = name,
            color = ColorHelper.textColor(),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = typography.nameStyle,
        )
        // A null position means no substitution, so only the name is shown and the column has a
        // single line.
        position?.let {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PlayerSubstitutionIcon(it.substitutionType)
                Spacer(Modifier.width(4.dp))
                Text(
                    text = it.minute,
                    color = ColorHelper.textColor(),
                    style = typography.infoStyle,
                )
            }
        }
    }
}

@Composable
fun SectionPlayerNumber(
    playerNumber: String,
    modifier: Modifier = Modifier,
) {
    // The badge is a fixed 24 dp square, and its background and text colours both come from the
    // same theme badge pair.
    Box(
        modifier =
            modifier
                .background(colors.badge().background, shape = RoundedCornerShape(4.dp))
                .size(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = playerNumber,
            color = colors.badge().content,
            textAlign = TextAlign.Center,
            style = typography.numberStyle,
        )
    }
}
