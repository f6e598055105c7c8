package app.navigation2

import androidx.navigation.NavController

class NavigateBackAction5(val navController: NavController) : () -> Unit {

    /**
     * Pops one entry and ignores whether anything was actually popped.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
