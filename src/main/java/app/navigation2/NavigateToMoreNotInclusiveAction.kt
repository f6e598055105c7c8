package app.navigation2

import androidx.navigation.NavController

class NavigateToMoreNotInclusiveAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Opens "more", with back stack trimming applied by PopUpToMoreTab.
        navController.navigate("more", PopUpToMoreTab)
    }
}
