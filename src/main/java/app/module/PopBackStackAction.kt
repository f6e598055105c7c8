/*
 * Back callback over a non-null NavController. The Boolean result of popBackStack is ignored.
 */
package app.module

import androidx.navigation.NavController

/**
 * Pops the back stack.
 */
class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
