/*
 * Opens the football match layout for a clicked match, passing the match id plus its competition's
 * id and source. Without a controller the click is ignored.
 */
package app.module

import androidx.navigation.NavController
import app.match.Match
import app.navigation4.AppNavigation
import content.ContentType2

class MatchNavigation(
    private val controller: NavController?
) : (Match) -> Unit {
    override fun invoke(match: Match) {
        controller?.let {
            AppNavigation.navigateToLayout(
                it,
                ContentType2.FOOTBALL_MATCH.type,
                match.id,
                competitionId = match.competition.id,
                from = match.competition.source
            )
        }
    }
}
