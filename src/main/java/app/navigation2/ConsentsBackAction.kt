/*
 * A back handler that pops the top entry of the navigation back stack.
 */
package app.navigation2

import androidx.navigation.NavController

class ConsentsBackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
