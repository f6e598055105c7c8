/*
 * Only the first metadata entry is used. Its source becomes the competition id, and its
 * targetEntityId is passed as the team name.
 */
package app.module

import androidx.navigation.NavController
import app.carousel.state.MetadataCollection
import app.navigation4.AppNavigation.navigateToTeamCompetition

// Opens the team's competition page using the first metadata entry.
class OpenTeamFromList(
    private val items: List<MetadataCollection>,
    private val navController: NavController?
) : (String) -> Unit {

    override fun invoke(teamId: String) {
        // An empty items list means no navigation.
        val metadata = items.firstOrNull() ?: return
        // Both values must be non-empty. For example, a teamId of "" returns without navigating.
        if (metadata.source.isNotEmpty() && teamId.isNotEmpty()) {
            val nav = navController ?: return
            val teamName = metadata.targetEntityId
            val competitionId = metadata.source
            navigateToTeamCompetition(nav, competitionId, teamId, teamName)
        }
    }
}
