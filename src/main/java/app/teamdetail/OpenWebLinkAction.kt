/*
 * A no-argument callback that opens the team's instagramUrl through the given UriHandler when
 * invoked.
 */
package app.teamdetail

import androidx.compose.ui.platform.UriHandler
import app.football.players.Team

class OpenWebLinkAction(
    private val uriHandler: UriHandler,
    private val detail: Team
): ( ) -> Unit {
    override fun invoke() {
        uriHandler.openUri(detail.instagramUrl)
    }
}
