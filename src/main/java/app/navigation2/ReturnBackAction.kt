/*
 * A zero-argument action that pops one entry off the back stack.
 */
package app.navigation2

import androidx.navigation.NavController

class ReturnBackAction(
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
