/*
 * Pops two back-stack entries per call, skipping the screen beneath the current one.
 */
package app.navigation2

import androidx.navigation.NavController

internal class DoubleBackAction(
    val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
        navController.popBackStack()
    }
}
