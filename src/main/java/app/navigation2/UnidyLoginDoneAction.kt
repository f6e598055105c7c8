/*
 * Callback for a finished login that pops the current back stack entry.
 */
package app.navigation2

import androidx.navigation.NavController

class UnidyLoginDoneAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
