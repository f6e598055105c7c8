/*
 * Pops the top back-stack entry each time it is invoked.
 */
package app.navigation2

import androidx.navigation.NavController

internal class BackPressAction(
    val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
