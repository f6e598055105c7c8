/*
 * Pops the single top back-stack entry, the same as BackPressAction.
 */
package app.navigation2

import androidx.navigation.NavController

internal class RugbyPeltaVioBackAction(
    val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
