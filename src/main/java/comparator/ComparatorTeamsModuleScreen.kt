/*
 * Renders the two-team comparison card of a carousel module. Each team becomes a logo path and a
 * name, which go with theme colours and the click callback to ComparatorTeamsDrawer inside a
 * padded column.
 */
package comparator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.carousel.state.Module
import app.football.model.WallpaperSize
import images.resolveImageUrl
import app.ui.components.ComparatorTeamsDrawer
import ui.theme.colors
import ui.theme.spacings

@Composable
fun ShowTeamsModule(module: Module, onClick: () -> Unit) {

    Column(
        modifier = Modifier.padding(horizontal = spacings.horizontal, vertical = spacings.vertical),
        verticalArrangement = Arrangement.Top
    ) {
        // Uses the secondary accent of the player-list palette, where the players card uses the
        // primary.
        val primaryColor = colors.playerList().accent.secondary
        val secondaryColor = colors.surface().value()

        val team1 = module.data.team
        val team2 = module.data.team2
        // A non-null shieldUrl wins; otherwise the image is resolved at WallpaperSize.LARGE, and
        // with neither present the logo path is empty.
        val team1LogoPath = team1?.shieldUrl ?: team1?.image?.let { resolveImageUrl(it, WallpaperSize.LARGE) } ?: ""
        val team2LogoPath =  team2?.shieldUrl ?: team2?.image?.let { resolveImageUrl(it, WallpaperSize.LARGE) } ?: ""

        val team1Name = team1?.name ?: ""
        val team2Name = team2?.name ?: ""

        ComparatorTeamsDrawer(
            context = primaryColor,
            accent = secondaryColor,
            team1Logo = team1LogoPath,
            team2Logo = team2LogoPath,
            team1Name = team1Name,
            team2Name = team2Name,
            onClick = onClick
        )
    }
}
