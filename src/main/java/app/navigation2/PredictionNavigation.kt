/*
 * Navigates to the LegalBasesDestination route with the prediction id added as a path segment. For
 * example, id 42 gives route + "/42".
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation5.Destination

class PredictionNavigation( private val navController: NavController) : Function1<String, Unit> {
    override fun invoke(predictionId: String) {
        navController.navigate(
            Destination.LegalBasesDestination.route + "/" + predictionId,
        )
    }
}
