/*
 * Renders the two-player comparison card of a carousel module. It reads both players from the
 * module data and reduces each to plain strings for flag, display name, uppercased position and
 * image. These go, with two theme colours and the click callback, to ComparatorPlayersDrawer
 * inside a padded column. A missing player yields empty strings for all its fields instead of
 * skipping the drawer.
 */
package comparator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.carousel.state.Module
import app.ui.components.ComparatorPlayersDrawer
import ui.theme.colors
import ui.theme.spacings

@Composable
fun ShowPlayersModule(module: Module, onClick: () -> Unit) {

    Column(
        modifier = Modifier.padding(horizontal = spacings.horizontal, vertical = spacings.vertical),
        verticalArrangement = Arrangement.Top
    ) {
        // The primary accent is passed as the drawer's context argument and the surface colour as
        // its accent, so the two roles swap names at the call.
        val primaryColor = colors.playerList().accent.primary
        val secondaryColor = colors.surface().value()

        val player = module.data.player
        val player2 = module.data.player2

        val player1Flag = player?.flag ?: ""
        val player2Flag = player2?.flag ?: ""

        // Falls back to the name when the nickname is empty
        val player1Nickname = player?.let { it.nickname.ifEmpty { it.name } } ?: ""
        val player2Nickname = player2?.let { it.nickname.ifEmpty { it.name } } ?: ""

        // A position of "forward" becomes "FORWARD"; a null player or position gives an empty
        // string.
        val player1Position = player?.position?.uppercase() ?: ""
        val player2Position = player2?.position?.uppercase() ?: ""

        val player1Image = player?.image ?: ""
        val player2Image = player2?.image ?: ""

        ComparatorPlayersDrawer(
            context = primaryColor,
            accent = secondaryColor,
            player1Flag = player1Flag,
            player2Flag = player2Flag,
            player1Nickname = player1Nickname,
            player2Nickname = player2Nickname,
            player1Position = player1Position,
            player2Position = player2Position,
            player1Image = player1Image,
            player2Image = player2Image,
            onClick = onClick,
        )
    }
}
