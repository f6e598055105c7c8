package app.module

import androidx.navigation.NavController
import app.carousel.matches.GamesItem
import app.carousel.state.Module
import app.navigation4.AppNavigation.navigateToLayout
import content.ContentType2

class OpenMatchForGamesItem(
    private val navController: NavController?,
    private val screenState: Module
) : (GamesItem) -> Unit {
    override fun invoke(gamesItem: GamesItem) {
        // A null controller makes this a no-op. The line-up type always comes from the screen
        // preset's main value.
        navController?.navigateToLayout(
            type = ContentType2.FOOTBALL_MATCH.type,
            source = gamesItem.id,
            lineUpType = screenState.preset.main,
            targetEntityId = gamesItem.competition.id,
            layoutType = gamesItem.competition.source
        )
    }
}
