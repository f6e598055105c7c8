package app.navigation2

import androidx.navigation.NavController

internal class NavigateBackAction2(
    val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        // Pops one entry; same behaviour as PopBackStackAction5.
        navController.popBackStack()
    }
}
