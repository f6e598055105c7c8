package app.module

import androidx.navigation.NavController
import app.carousel.matches.GamesItem
import app.carousel.state.Module
import app.navigation4.AppNavigation
import content.ContentType2

class NavigateToFootballMatch(
    private val navController: NavController?,
    private val state: Module
): (GamesItem) -> Unit{
    override fun invoke(gamesItem: GamesItem) {
        if (navController != null) {
            // The team id comes from the module preset, and the competition id and source come
            // from the match.
            AppNavigation.navigateToLayout(
                navController,
                ContentType2.FOOTBALL_MATCH.type,
                gamesItem.id,
                state.preset.teamId,
                gamesItem.competition.id,
                gamesItem.competition.source
            )
        }
    }
}
