/*
 * Click handler that opens the football match layout for a tapped game and passes the game's
 * competition id and source along.
 */
package peltarel.content

import androidx.navigation.NavController
import app.carousel.matches.GamesItem
import app.navigation4.AppNavigation
import content.ContentType2

class OpenMatchIfIdOnClick(
    private val navController: NavController?,
) : (GamesItem) -> Unit {
    override fun invoke(gamesItem: GamesItem) {
        // A game with an empty id is ignored. Any click is also ignored when no NavController was
        // supplied.
        if (gamesItem.id.isNotEmpty()) {
            val controller = navController
            if (controller != null) {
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
}
