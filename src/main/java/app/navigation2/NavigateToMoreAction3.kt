package app.navigation2

import androidx.navigation.NavController

class NavigateToMoreAction3(val navController: NavController) : () -> Unit {

    /**
     * Navigation options come from PopUpToMoreInclusiveBuilder, and "more" must exist in the graph.
     */
    override fun invoke() = navController.navigate(
        "more",
        PopUpToMoreInclusiveBuilder
    )
}
