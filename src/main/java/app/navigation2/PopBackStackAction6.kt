/*
 * Callback that pops one entry off the given controller's back stack.
 */
package app.navigation2

import androidx.navigation.NavController

class PopBackStackAction6(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
