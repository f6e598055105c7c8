/*
 * A no-argument callback that opens the team's twitterUrl through the given UriHandler when
 * invoked.
 */
package app.teamdetail

import androidx.compose.ui.platform.UriHandler
import app.football.players.Team

class OpenSocialLinkAction(
    private val uriHandler: UriHandler,
    private val detail: Team
): ( ) -> Unit {
    override fun invoke() {
        uriHandler.openUri(detail.twitterUrl)
    }
}
