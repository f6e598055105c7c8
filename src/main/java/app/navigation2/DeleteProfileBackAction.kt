/*
 * A back handler that pops the current destination off the navigation back stack.
 */
package app.navigation2

import androidx.navigation.NavController

class DeleteProfileBackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
