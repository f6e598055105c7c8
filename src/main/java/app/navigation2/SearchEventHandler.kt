/*
 * Routes a clicked search result by its runtime type. Matches open news, lineups open the filter
 * screen, predictions open the video screen and radio streams open the default player.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation
import app.match.ui.MatchItem
import lineup.LineupBase
import prediction.detail.PredictionDetail
import model.RadioStream

internal class SearchEventHandler(private val navController: NavController) :
    (Any) -> Unit {
    
    override fun invoke(element: Any) {
        val navController: NavController = this.navController
        // Only the first matching branch runs and there is no else branch, so an element of any
        // other type is ignored without navigating.
        when (element) {
            is MatchItem -> {
                AppNavigation.navigateToNews(navController, element.id, "")
            }

            is LineupBase -> {
                AppNavigation.navigateToFilter(navController, element.id)
            }

            is PredictionDetail -> {
                AppNavigation.navigateToVideo(navController, element.id)
            }

            is RadioStream -> {
                AppNavigation.navigateToPlayerDefault(navController, element.title)
            }
        }
    }
}
