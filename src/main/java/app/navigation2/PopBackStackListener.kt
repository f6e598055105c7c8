/*
 * Listener form of a back action: each call pops one entry.
 */
package app.navigation2

import androidx.navigation.NavController

class PopBackStackListener(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
