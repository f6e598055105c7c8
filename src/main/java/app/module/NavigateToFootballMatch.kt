package app.module

import androidx.navigation.NavController
import app.carousel.matches.GamesItem
import app.carousel.state.Module
import app.navigation4.AppNavigation
import content.ContentType

class NavigateToFootballMatch(
    private val navController: NavController?,
    private val state: Module
): (GamesItem) -> Unit{
    override fun invoke(gamesItem: GamesItem) {
        if (navController != null) {
            // The section id comes from the module preset, and the competition id and source come
            // from the match.
            AppNavigation.navigateToLayout(
                navController = navController,
                type = ContentType.FOOTBALL_MATCH.type,
                id = gamesItem.id,
                sectionId = state.preset.sectionId,
                competitionId = gamesItem.competition.id,
                source = gamesItem.competition.source
            )
        }
    }
}
