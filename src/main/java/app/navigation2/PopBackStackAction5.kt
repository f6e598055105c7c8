package app.navigation2

import androidx.navigation.NavController

internal class PopBackStackAction5(
    val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        // Removes only the current top entry from the back stack.
        navController.popBackStack()
    }
}
