/*
 * Match-click callback that opens the FOOTBALL_MATCH layout through
 * AppNavigation.navigateToLayout, passing the item's id, the matchArg fixed at construction, and
 * the item's competition id and source.
 */
package app.navigation2

import androidx.navigation.NavController
import app.carousel.matches.GamesItem
import app.navigation4.AppNavigation
import content.ContentType2

class NavigateToMatchAction(val navController: NavController, val matchArg: String) : (GamesItem) -> Unit {

    override fun invoke(match: GamesItem) {
        AppNavigation.navigateToLayout(
            navController,
            ContentType2.FOOTBALL_MATCH.getType(),
            match.id,
            matchArg,
            match.competition.id,
            match.competition.source
        )
    }
}
