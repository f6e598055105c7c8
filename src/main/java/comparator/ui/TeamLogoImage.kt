/*
 * Draws a team's shield as a 36 dp image loaded from the team's image URL, with a theme-dependent
 * shield placeholder.
 */
package comparator.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.football.players.TeamEdition
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils

@Composable
fun TeamLogoImage(selectedTeam: TeamEdition) {
    // ContentScale.Fit scales the whole logo to fit inside the square without cropping.
    ImageLoaderUtils.loadGifImage(
        modifier = Modifier.size(36.dp),
        url = selectedTeam.team.imageUrl(),
        contentScale = ContentScale.Fit,
        placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
    )
}
