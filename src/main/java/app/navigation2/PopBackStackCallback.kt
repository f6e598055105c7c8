/*
 * Pops the current destination; when nothing can be popped, the stack is left as it is.
 */
package app.navigation2

import androidx.navigation.NavController

class PopBackStackCallback(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
