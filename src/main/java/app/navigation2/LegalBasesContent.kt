package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import predictions.LegalBasesScreen

/** The legal bases route: the terms of the prediction named by the predictionId argument. */
class LegalBasesContent(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        LegalBasesScreen(
            predictionId = entry.arguments?.getString("predictionId") ?: "",
            onBack = PopBackStackAction6(navController)
        )
    }
}
