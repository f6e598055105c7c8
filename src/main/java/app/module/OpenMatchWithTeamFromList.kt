package app.module

import androidx.navigation.NavController
import app.carousel.matches.GamesItem
import app.carousel.state.MetadataCollection
import app.navigation4.AppNavigation
import content.ContentType2

/**
 * Opens a match, passing the team of the first metadata entry when it targets a team.
 */
class OpenMatchWithTeamFromList(
    private val items: List<MetadataCollection>,
    private val navController: NavController?
) : (GamesItem) -> Unit {
    override fun invoke(it: GamesItem) {
        // Only the first metadata entry is used. An empty list means no navigation.
        val metadata = items.firstOrNull() ?: return
        val match = it
        // A match with an empty id never navigates.
        if (match.id.isNotEmpty()) {
            val nav = navController ?: return
            val competition = match.competition
            // A team id is passed only when the entry's targetEntity is exactly "team". Otherwise
            // the team id is an empty string.
            val teamId = if (metadata.targetEntity == "team") metadata.targetEntityId else ""
            AppNavigation.navigateToLayout(
                nav,
                ContentType2.FOOTBALL_MATCH.type,
                match.id,
                teamId,
                competition.id,
                competition.source
            )
        }
    }
}
