/*
 * Back callback that pops one back stack entry per call.
 */
package app.navigation2

import androidx.navigation.NavController

class PopBackStackHandler(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
