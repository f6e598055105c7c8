/*
 * Pops one back stack entry each time it is invoked.
 */
package app.navigation2

import androidx.navigation.NavController

class NavigateBackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
