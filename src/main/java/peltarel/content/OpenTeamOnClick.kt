/*
 * Click handler that opens a team within a competition. It picks the competition id and the source
 * to send from the optional competition that comes with the click, and falls back to a fixed
 * competition when none is given.
 */
package peltarel.content

import androidx.navigation.NavController
import app.carousel.matches.Competition
import app.navigation4.AppNavigation

class OpenTeamOnClick(
    private val navController: NavController?,
    private val fallbackTeam: Competition,
) : (String, Competition?) -> Unit {
    override fun invoke(teamId: String, competition: Competition?) {
        val controller = navController
        if (controller != null) {
            // A null competition makes the source "client".
            val source = competition?.source ?: "client"
            // Prefer the master competition, then the competition itself, then the fallback
            val competitionForTeam = competition?.competitionMaster
                ?.takeIf { it.isNotEmpty() }
                ?: competition?.id
                ?: fallbackTeam.id
            // Example: a competitionMaster of "" and an id of "7" send "7". A null competition
            // sends fallbackTeam.id.
            AppNavigation.navigateToTeamCompetition(
                navController = controller,
                from = source,
                teamId = teamId,
                competitionId = competitionForTeam,
            )
        }
    }
}
