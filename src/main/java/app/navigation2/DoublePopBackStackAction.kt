/*
 * Makes the same two consecutive popBackStack calls as DoubleBackAction, going two screens back
 * per invocation.
 */
package app.navigation2

import androidx.navigation.NavController

internal class DoublePopBackStackAction(
    val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
        navController.popBackStack()
    }
}
