package app.module

import androidx.navigation.NavController
import app.carousel.matches.GamesItem
import app.carousel.state.Module
import app.navigation4.AppNavigation
import content.ContentType2

class OpenMatchForListItem(
    private val navController: NavController?,
    private val screenState: Module
) : (GamesItem) -> Unit {
    override fun invoke(it: GamesItem) {
        // A null controller makes this a no-op. The team id always comes from the screen
        // preset.
        navController?.let { nav ->
            AppNavigation.navigateToLayout(
                nav,
                ContentType2.FOOTBALL_MATCH.type,
                it.id,
                screenState.preset.teamId,
                it.competition.id,
                it.competition.source
            )
        }
    }
}
