/*
 * Back action that pops one entry off the given NavController's stack.
 */
package app.navigation2

import androidx.navigation.NavController

internal class CalroLioBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
