package app.module

import androidx.navigation.NavController
import app.carousel.matches.GamesItem
import app.carousel.state.Module
import app.navigation4.AppNavigation
import content.ContentType2

class OpenMatchForGameCard(
    private val navController: NavController?,
    private val screenState: Module
) : (GamesItem) -> Unit {
    override fun invoke(gamesItem: GamesItem) {
        // A null controller makes this a no-op. The team id always comes from the screen
        // preset.
        navController?.let {
            AppNavigation.navigateToLayout(
                it,
                ContentType2.FOOTBALL_MATCH.type,
                gamesItem.id,
                screenState.preset.teamId,
                gamesItem.competition.id,
                gamesItem.competition.source
            )
        }
    }
}
