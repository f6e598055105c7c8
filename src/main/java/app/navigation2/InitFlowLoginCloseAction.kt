/*
 * Close callback for the first-run login; it pops the current back stack entry.
 */
package app.navigation2

import androidx.navigation.NavController

class InitFlowLoginCloseAction(val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
