/*
 * Callback popping the controller's back stack once, like PopBackStackAction6.
 */
package app.navigation2

import androidx.navigation.NavController

class ReturnToPreviousAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
