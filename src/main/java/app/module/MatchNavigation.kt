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
            // Matches open the layout screen typed as a football match, carrying the competition
            // id and source with the match id.
            AppNavigation.navigateToLayout(
                controller = it,
                layoutType = ContentType2.FOOTBALL_MATCH.type,
                itemId = match.id,
                competitionId = match.competition.id,
                source = match.competition.source
            )
        }
    }
}
