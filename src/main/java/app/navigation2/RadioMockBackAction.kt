/*
 * A zero-argument action that pops one entry off the held controller's back stack.
 */
package app.navigation2

import androidx.navigation.NavController

internal class RadioMockBackAction(private val navController: NavController) : Function0<Unit> {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
