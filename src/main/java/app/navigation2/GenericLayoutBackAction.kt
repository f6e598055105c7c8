/*
 * Pops the top entry from the NavController when invoked as a callback.
 */
package app.navigation2

import androidx.navigation.NavController

internal class GenericLayoutBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
