package peltarel.content

import androidx.navigation.NavController
import app.carousel.matches.GamesItem
import app.navigation4.AppNavigation
import content.ContentType2

class OpenMatchOnClick(
    private val navController: NavController?,
) : (GamesItem) -> Unit {
    override fun invoke(gamesItem: GamesItem) {
        val controller = navController
        // Without a NavController the click does nothing. Live stream id stays null; competition
        // id and source come from the game.
        if (controller != null) {
            AppNavigation.navigateToLayout(
                controller = controller,
                type = ContentType2.FOOTBALL_MATCH.type,
                gameId = gamesItem.id,
                liveStreamId = null,
                competitionId = gamesItem.competition.id,
                source = gamesItem.competition.source,
            )
        }
    }
}
