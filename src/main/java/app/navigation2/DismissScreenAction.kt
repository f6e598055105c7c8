/*
 * Pops the top back stack entry and ignores the returned success flag.
 */
package app.navigation2

import androidx.navigation.NavController

class DismissScreenAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
