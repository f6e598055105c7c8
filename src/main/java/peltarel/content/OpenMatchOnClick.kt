/*
 * Click handler that opens the football match layout for the tapped game, using the game's id as
 * the layout id.
 */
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
        // Without a NavController the click does nothing. Competition
        // id and source come from the game.
        if (controller != null) {
            // The id is passed on without being checked, so a game with an empty id still triggers
            // navigation to the match layout.
            AppNavigation.navigateToLayout(
                navController = controller,
                layoutType = ContentType2.FOOTBALL_MATCH.type,
                layoutId = gamesItem.id,
                competitionId = gamesItem.competition.id,
                from = gamesItem.competition.source,
            )
        }
    }
}
